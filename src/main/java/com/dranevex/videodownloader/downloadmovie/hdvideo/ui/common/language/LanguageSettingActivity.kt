/*
 * Lets the user pick an app language from a list and apply it. The view model builds the list from
 * the saved language and region, and the adapter sends taps back to it. The done button saves the
 * selected code and region name, opens the home screen and closes this screen and those beneath
 * it. A banner ad is shown in frameAds.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.ui.common.language

import androidx.activity.viewModels
import com.dranevex.videodownloader.downloadmovie.hdvideo.adsDefault.manager.AdBannerManager
import com.dranevex.videodownloader.downloadmovie.hdvideo.base.BaseActivity
import com.dranevex.videodownloader.downloadmovie.hdvideo.databinding.ActivityLanguageSettingBinding
import com.dranevex.videodownloader.downloadmovie.hdvideo.ui.common.language.adapter.LanguageAdapter
import com.dranevex.videodownloader.downloadmovie.hdvideo.ui.common.language.viewModel.LanguageViewModel
import com.dranevex.videodownloader.downloadmovie.hdvideo.ui.home.HomeActivity
import com.dranevex.videodownloader.downloadmovie.hdvideo.utils.SystemUtil
import com.dranevex.videodownloader.downloadmovie.hdvideo.utils.ext.tap
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseActivity::class)
class LanguageSettingActivity :
    Hilt_LanguageSettingActivity<ActivityLanguageSettingBinding>(ActivityLanguageSettingBinding::inflate) {

    private val adapter by lazy { LanguageAdapter() }
    private val viewModel by viewModels<LanguageViewModel>()
    override fun initView() {
        super.initView()
        binding.rvLanguage.adapter = adapter
        // The selection is kept in the view model, where the done button later reads it.
        adapter.setOnItemClick { itemSelected ->
            viewModel.selectLang(itemSelected)
        }
    }

    override fun bindView() {
        super.bindView()
        binding.ivBack.tap {
            onFinish()
        }
        // The code and region name are read at tap time, so they reflect the latest selectLang
        // call. Both are saved before HomeActivity is started.
        binding.ivDone.tap {
            SystemUtil.saveLocale(this, viewModel.getSelectedCode())
            SystemUtil.saveRegionName(this, viewModel.getSelectedRegionName())
            showActivity(HomeActivity::class.java, null)
            finishAffinity()
        }
    }

    override fun bindViewModel() {
        super.bindViewModel()
        viewModel.language.observe(this) { list ->
            adapter.submitList(list)
        }
        // Requests the list using the saved language, converted to a string, and the saved region
        // name.
        viewModel.getLanguageList(
            SystemUtil.getPreLanguage(this).toString(),
            SystemUtil.getRegionName(this)
        )
    }

    override fun initAd() {
        super.initAd()
        loadBannerAll()
    }

    private fun loadBannerAll() {
        AdBannerManager.loadAndShowBannerAll(this, lifecycle, binding.frameAds)
    }


}
