/*
 * Serves as the base for bottom-sheet dialogs with view binding. onCreateDialog builds a dialog
 * that lays out edge-to-edge and pads its sheet container by the keyboard height alone.
 * onCreateView inflates the binding through setViewBinding, then calls initView and listener.
 * onViewCreated applies the locale and sets the window's size, animation and dim, and the
 * constructor flag decides whether the sheet can be cancelled.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.base

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dranevex.videodownloader.downloadmovie.hdvideo.R
import com.dranevex.videodownloader.downloadmovie.hdvideo.utils.SystemUtil

/**
 * isCancel is applied through isCancelable, which governs dismissal by both the back press and a
 * touch outside the sheet.
 */
abstract class BaseBottomSheetDialog<VB : ViewBinding>(private val isCancel : Boolean) : BottomSheetDialogFragment() {
    /**
     * binding is set in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: VB
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return object : BottomSheetDialog(requireContext(), theme) {
            /**
             * Window setup waits until the dialog is attached, when the Material container and
             * coordinator views can be found.
             */
            override fun onAttachedToWindow() {
                super.onAttachedToWindow()
                window?.apply {
                    WindowCompat.setDecorFitsSystemWindows(this, false)
                    findViewById<View>(com.google.android.material.R.id.container)?.apply {
                        fitsSystemWindows = false
                        ViewCompat.setOnApplyWindowInsetsListener(this) { view, windowInsets ->
                            val imeInsets = windowInsets.getInsets(WindowInsetsCompat.Type.ime())
                            val systemBarInsets = windowInsets.getInsets(WindowInsetsCompat.Type.navigationBars())
                            // Bottom padding equals the keyboard height while the keyboard is
                            // shown and 0 otherwise; for example, a 700 px IME inset gives 700 px
                            // of padding. The existing side and top padding are kept.
                            val bottomPadding = if (imeInsets.bottom > 0) imeInsets.bottom else 0
                            view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, bottomPadding)
                            // Consuming the insets stops them from reaching the sheet's children,
                            // so the children are not padded a second time.
                            WindowInsetsCompat.CONSUMED
                        }
                    }
                    findViewById<View>(com.google.android.material.R.id.coordinator)?.apply {
                        fitsSystemWindows = false
                    }
                }
            }
        }
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = setViewBinding(inflater, container)
        // This is set before initView, so a subclass can still change isCancelable there.
        isCancelable = isCancel
        initView()
        listener()
        return binding.root
    }


    open fun initView() {}
    open fun listener() {}
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        context?.let { SystemUtil.setLocale(it) }
        setupWindowDisplay()
    }
    override fun getTheme(): Int = R.style.BaseBottomSheetDialog
    protected abstract fun setViewBinding(inflater: LayoutInflater, container: ViewGroup?): VB

    /**
     * The dialog is dismissed when the fragment detaches, before super.onDetach runs.
     */
    override fun onDetach() {
        dialog?.dismiss()
        super.onDetach()
    }
    private fun setupWindowDisplay() {
        try {
            // Makes the window full width and as tall as its content, with a transparent
            // background and a 30 percent dim behind it; resize mode lets the keyboard shrink the
            // window. Any exception here is printed and ignored.
            dialog?.window?.apply {
                setWindowAnimations(R.style.AnimationDialog)
                setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                setBackgroundDrawable(android.graphics.drawable.ColorDrawable(Color.TRANSPARENT))
                setDimAmount(0.3f)

                addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)

                setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
