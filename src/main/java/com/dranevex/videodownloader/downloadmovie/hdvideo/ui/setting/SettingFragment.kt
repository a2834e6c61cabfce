/*
 * Runs the settings screen: it shows the app version and the stored search engine name, and sends
 * row taps to other screens or to SettingHelper, logging an analytics event for most of them.
 * Clearing the cache goes through an activity-scoped SettingViewmodel, and its statusDelete result
 * drives the host's loading dialog and a toast. onResume refreshes the locale, the rate row, the
 * search engine name and the ads each time the screen returns. This means choices made in
 * SearchEngineActivity or the language screen show up on return.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.ui.setting

import com.dranevex.videodownloader.downloadmovie.hdvideo.base.BaseFragment
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.activityViewModels
import com.example.domain.utils.Resource
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.dranevex.videodownloader.downloadmovie.hdvideo.R
import com.dranevex.videodownloader.downloadmovie.hdvideo.databinding.FragmentSettingBinding
import com.dranevex.videodownloader.downloadmovie.hdvideo.ui.common.language.LanguageSettingActivity
import com.dranevex.videodownloader.downloadmovie.hdvideo.ui.home.interfaces.AdVisibilityController
import com.dranevex.videodownloader.downloadmovie.hdvideo.ui.home.interfaces.HomeCallback
import com.dranevex.videodownloader.downloadmovie.hdvideo.ui.search.SearchEngineActivity
import com.dranevex.videodownloader.downloadmovie.hdvideo.utils.SettingHelper
import com.dranevex.videodownloader.downloadmovie.hdvideo.utils.SharePreferenceUtils
import com.dranevex.videodownloader.downloadmovie.hdvideo.utils.ToastUtils
import com.dranevex.videodownloader.downloadmovie.hdvideo.utils.ext.gone
import com.dranevex.videodownloader.downloadmovie.hdvideo.utils.ext.tap
import com.dranevex.videodownloader.downloadmovie.hdvideo.viewmodel.SettingViewmodel
import com.orhanobut.hawk.Hawk
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseFragment::class)
class SettingFragment : Hilt_SettingFragment<FragmentSettingBinding, HomeCallback>() {

    companion object {
        fun newInstance() = SettingFragment()
    }
    /**
     * Scoped to the host activity, so this fragment shares the instance, and its clear-cache
     * state, with that activity.
     */
    private val settingViewmodel by activityViewModels<SettingViewmodel>()

    override fun inflateViewBinding(): FragmentSettingBinding =
        FragmentSettingBinding.inflate(layoutInflater)

    override fun initView() {
        super.initView()
        getVersionApp()
    }

    override fun bindView() {
        super.bindView()
        setupClickListeners()
    }


    override fun bindViewModel() {
        super.bindViewModel()
        settingViewmodel.statusDelete.observe(viewLifecycleOwner) {
            // Loading shows the host's dialog. DataError and Success both hide it before their
            // toast, so the dialog does not stay up once a result arrives. If callback is null, no
            // dialog is shown, but the toast still appears.
            when(it) {
                is Resource.Loading -> {
                    callback?.onShowLoadingDialog()
                }

                is Resource.DataError -> {
                    callback?.onHideLoadingDialog()
                    ToastUtils.showClearCacheStatus(requireContext(), getString(R.string.cache_clearing_failed), ToastUtils.Type.ERROR)
                }

                is Resource.Success -> {
                    callback?.onHideLoadingDialog()
                    ToastUtils.showClearCacheStatus(requireContext(), getString(R.string.cache_cleared_successfully), ToastUtils.Type.SUCCESS)
                }
            }

        }
    }

    private fun getNameSearch() {
       // Falls back to "Google" when nothing is stored under the key. It is called from onResume
       // so that a choice made in SearchEngineActivity appears when the user comes back.
       binding.tvCurrentSearch.text =  Hawk.get("KEY_SEARCH_ENGINE", "Google")
    }

    private fun getVersionApp() {
        // The version shown is this literal, so it changes only when this line is edited.
        binding.tvVersionNumber.text = "1.0.2"
    }

    private fun setupClickListeners() {
        binding.clSearchEngine.tap {
            // The context?.let guard makes a tap that lands after the fragment has detached do
            // nothing.
            context?.let {
                SearchEngineActivity.start(it)
            }
        }
        binding.clClearCache.tap {
            // Each analytics call is wrapped so that an exception there is only printed and the
            // row's own action still runs.
            try {
                Firebase.analytics.logEvent("setting_clear_cache_click", Bundle())
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // The outcome is not returned here. It comes back later through the statusDelete
            // observer in bindViewModel.
            clearCache()
        }
        binding.clLanguage.tap {
            try {
                Firebase.analytics.logEvent("setting_language_click", Bundle())
            } catch (e: Exception) {
                e.printStackTrace()
            }
            context?.let {
                startActivity(Intent(it, LanguageSettingActivity::class.java))
            }
        }
        binding.clRate.tap {
            try {
                Firebase.analytics.logEvent("setting_rate_click", Bundle())
            } catch (e: Exception) {
                e.printStackTrace()
            }
            handleRate()
        }
        binding.clShare.tap {
            try {
                Firebase.analytics.logEvent("setting_share_click", Bundle())
            } catch (e: Exception) {
                e.printStackTrace()
            }
            handleShare()
        }
        binding.clFeedback.tap {
            try {
                Firebase.analytics.logEvent("setting_feedback_click", Bundle())
            } catch (e: Exception) {
                e.printStackTrace()
            }
            handleFeedback()
        }
        binding.clPolicy.tap {
            try {
                Firebase.analytics.logEvent("setting_privacy_policy_click", Bundle())
            } catch (e: Exception) {
                e.printStackTrace()
            }
            handlePrivacyPolicy()
        }
    }

    private fun clearCache() {
        settingViewmodel.clearCache()
    }

    private fun handleFeedback() {
        SettingHelper.showFeedback(childFragmentManager)
    }

    private fun handleShare() {
        context?.let {
            SettingHelper.showShareApp(it)
        }
    }

    private fun handleRate() {
        activity?.let { act ->
            SettingHelper.showRateApp(act) {
                if (SharePreferenceUtils.isRated(act)) {
                    binding.clRate.gone()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // The rated check is repeated here because a recreated view shows the rate row again until
        // it is hidden.
        context?.let {
            SharePreferenceUtils.setLocale(it)
            if(SharePreferenceUtils.isRated(it)) {
                binding.clRate.gone()
            }
        }
        getNameSearch()
        showAdsInSetting()
        try {
            Firebase.analytics.logEvent("setting_view", Bundle())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun handlePrivacyPolicy() {
        context?.let {
            SettingHelper.showPolicy(it)
        }
    }

    private fun showAdsInSetting() {
        (activity as? AdVisibilityController)?.showAdsSetting()
    }
}
