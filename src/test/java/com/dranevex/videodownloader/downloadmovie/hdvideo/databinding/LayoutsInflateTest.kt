/*
 * Finds every generated binding class in this package on the test classpath and inflates each one
 * with the app theme. It asserts that no inflation throws and that every RecyclerView in the tree
 * has a layout manager. Failures are collected instead of stopping at the first one, so one run
 * reports all of them with their deepest cause.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.databinding

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.dranevex.videodownloader.downloadmovie.hdvideo.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class LayoutsInflateTest {

    /** Each binding finds its views with their types; each list has its layout manager, as no code sets one. */
    @Test
    fun everyBindingInflatesItsLayout() {
        val inflater = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))
        val pkg = javaClass.`package`!!.name
        // getResources may return several roots for one package, so file names are merged and made
        // distinct before loading. File(toURI) needs the classes laid out as directories.
        val bindings = javaClass.classLoader!!.getResources(pkg.replace('.', '/')).toList()
            .flatMap { File(it.toURI()).list()!!.toList() }.distinct()
            .filter { it.endsWith("Binding.class") }.map { Class.forName("$pkg.${it.removeSuffix(".class")}") }
        // A lower bound, so a scan that finds few classes cannot pass with almost nothing checked.
        assertTrue(bindings.size > 80)
        val failures = bindings.mapNotNull { type ->
            runCatching {
                // Reflection calls the static inflate(LayoutInflater, ViewGroup, boolean) with no
                // parent. Errors arrive wrapped, so the message later unwraps to the last cause.
                val root = (type.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java,
                    Boolean::class.java).invoke(null, inflater, null, false) as ViewBinding).root
                // Walks the tree depth first and collects every RecyclerView, including nested
                // ones.
                fun lists(v: View): List<RecyclerView> =
                    listOfNotNull(v as? RecyclerView) + ((v as? ViewGroup)?.children?.flatMap { lists(it) } ?: emptySequence())
                lists(root).forEach { check(it.layoutManager != null) { "no layoutManager on ${it.resources.getResourceEntryName(it.id)}" } }
            }.exceptionOrNull()?.let { e -> "${type.simpleName}: ${generateSequence(e) { it.cause }.last()}" }
        }
        assertTrue(failures.joinToString("\n", "${failures.size} of ${bindings.size} failed:\n"), failures.isEmpty())
    }
}
