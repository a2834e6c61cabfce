/*
 * Checks that resources resolve under Robolectric. A view binding inflates and keeps its container
 * id, the app name string reads back, and an attr and an anim keep the type names their ids were
 * given.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo

import android.view.LayoutInflater
import com.dranevex.videodownloader.downloadmovie.hdvideo.databinding.FragmentBrowserBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ResourcePipelineTest {
    @Test
    fun checkedInBindingInflatesAndCheckedInIdsHold() {
        val context = RuntimeEnvironment.getApplication()
        val binding = FragmentBrowserBinding.inflate(LayoutInflater.from(context))
        assertEquals(R.id.child_fragment_container, binding.childFragmentContainer.id)
        assertEquals("HD Video Downloader", context.getString(R.string.app_name))
        // attr and anim keep their checked-in type ids though aapt v1 wants attr first.
        assertEquals("attr/cornerRadius", context.resources.getResourceName(R.attr.cornerRadius).substringAfter(':'))
        // getResourceName gives package:type/name, and cutting at the colon compares only type and
        // entry. The anim id comes from the ad library's R class but is resolved through the
        // application's resources.
        assertEquals("anim/slide_down",
            context.resources.getResourceName(com.mobile.v1_ad_lib.R.anim.slide_down).substringAfter(':'))
    }
}
