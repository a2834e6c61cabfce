/*
 * Lets the user choose a search engine from a list and stores the chosen name in Hawk under
 * "KEY_SEARCH_ENGINE". keySearch holds the current choice: initView loads the stored value, and a
 * tap on an item replaces it. Each list emitted by SearchViewModel is submitted to the adapter.
 * Once that list is applied, keySearch is passed back to the view model so the selection matches
 * it. The Done button writes the value, and a bottom banner ad is loaded.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.ui.search

import com.dranevex.videodownloader.downloadmovie.hdvideo.base.BaseActivity
import android.content.Context
import android.content.Intent
import androidx.activity.viewModels
import com.dranevex.videodownloader.downloadmovie.hdvideo.adsDefault.manager.AdBannerManager
import com.dranevex.videodownloader.downloadmovie.hdvideo.ui.search.adapter.SearchEngineAdapter
import com.dranevex.videodownloader.downloadmovie.hdvideo.utils.ext.tap
import com.dranevex.videodownloader.downloadmovie.hdvideo.viewmodel.SearchViewModel
import com.orhanobut.hawk.Hawk
import dagger.hilt.android.AndroidEntryPoint
import com.dranevex.videodownloader.downloadmovie.hdvideo.databinding.ActivitySearchEngineBinding

@AndroidEntryPoint(BaseActivity::class)
class SearchEngineActivity :
    Hilt_SearchEngineActivity<ActivitySearchEngineBinding>(ActivitySearchEngineBinding::inflate) {
    private val viewmodel: SearchViewModel by viewModels()
    private val adapter: SearchEngineAdapter by lazy { SearchEngineAdapter() }
    /**
     * Null until initView runs. After that it is never null, because Hawk.get is given "" as its
     * default.
     */
    private var keySearch : String? = null
    override fun initView() {
        super.initView()
        binding.rcvSearch.adapter = adapter
        keySearch = Hawk.get("KEY_SEARCH_ENGINE","")
    }

    override fun bindView() {
        super.bindView()
        // The tapped name becomes the pending choice, and the view model is told to update the
        // selection status. Nothing is stored yet.
        adapter.setOnItemClickListener{
            keySearch = it.name
            viewmodel.updateStatus(it.name)
        }
        binding.run {
            ivBack.tap {
                finish()
            }
            ivDone.tap {
                // The choice is saved only on Done; back leaves the stored value unchanged. If
                // nothing was tapped, the loaded key is written back unless it is blank.
                if (!keySearch.isNullOrBlank()) Hawk.put("KEY_SEARCH_ENGINE",keySearch)
                finish()
            }
        }
    }

    override fun bindViewModel() {
        super.bindViewModel()
        viewmodel.listSearch.observe(this){
            // This runs after the new list has been applied to the adapter. Each emission
            // therefore has the held key reapplied, whether it was loaded at start or tapped
            // later. A blank key, for example the "" default when nothing is stored, is skipped.
            adapter.submitList(it){
                keySearch?.let { key ->
                    if(key.isNotBlank()){
                        viewmodel.updateStatus(key)
                    }
                }
            }
        }
    }

    override fun initAd() {
        super.initAd()
        loadBannerAll()
    }

    private fun loadBannerAll() {
            // The activity's lifecycle is passed so the banner shown in frameAds is bound to it.
            AdBannerManager.loadAndShowBannerAll(
                this,
                lifecycle,
                binding.frameAds
            )

    }

    companion object{
        @JvmStatic
        fun start(context: Context){
            context.startActivity(Intent(context,SearchEngineActivity::class.java))
        }
    }
}
