/*
 * Shows one intro page. getInstance puts an IntroModel into the fragment arguments, and initView
 * reads it back to fill the image, title and body text. Build instances through getInstance,
 * because a plain constructor leaves the arguments empty.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.ui.common.intro

import android.os.Build
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import com.dranevex.videodownloader.downloadmovie.hdvideo.base.BaseFragment
import com.dranevex.videodownloader.downloadmovie.hdvideo.databinding.ItemIntroBinding
import com.dranevex.videodownloader.downloadmovie.hdvideo.ui.common.intro.model.IntroModel

class IntroItemFragment : BaseFragment<ItemIntroBinding, Any>() {

    override fun inflateViewBinding(): ItemIntroBinding {
        return ItemIntroBinding.inflate(layoutInflater)
    }

    companion object {
        private const val KEY_MODEL = "KEY_MODEL"

        /**
         * The model is stored in the arguments bundle, so it is still available when the system
         * recreates the fragment.
         */
        fun getInstance(introModel: IntroModel): IntroItemFragment {
            val args = bundleOf(KEY_MODEL to introModel)
            return IntroItemFragment().also {
                it.arguments = args
            }
        }
    }

    override fun initView() {
        // If there are no arguments or no stored model, the method returns early and the views
        // stay as inflated.
        val introModel = arguments?.let {
            if (Build.VERSION.SDK_INT >= 33) {
                BundleCompat.getParcelable(it, KEY_MODEL, IntroModel::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable<IntroModel>(KEY_MODEL)
            }
        } ?: return
        binding.apply {
            ivIntro.setImageResource(introModel.image)
            tvTitle.text = getString(introModel.title)
            tvContent.text = getString(introModel.content)
        }
    }

}
