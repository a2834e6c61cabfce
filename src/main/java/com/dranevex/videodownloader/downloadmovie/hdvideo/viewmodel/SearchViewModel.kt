/*
 * Offers a fixed list of six search engines through LiveData and tracks which one is selected. The
 * list is filled once when the view model is built, with the first entry marked selected, and
 * updateStatus moves the selection by name.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dranevex.videodownloader.downloadmovie.hdvideo.R
import com.dranevex.videodownloader.downloadmovie.hdvideo.base.BaseViewModel
import com.dranevex.videodownloader.downloadmovie.hdvideo.dto.SearchModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class SearchViewModel @Inject constructor() : BaseViewModel()  {
    private val _listSearch = MutableLiveData<List<SearchModel>>()
    val listSearch: LiveData<List<SearchModel>> get() = _listSearch

    init {
        loadListSearch()
    }

    /**
     * Google starts as the only selected entry; ids run from 1 to 6 in display order.
     */
    private fun loadListSearch(){
        val list = listOf(
            SearchModel(1, "Google", R.drawable.icon_google, true),
            SearchModel(2, "Bing", R.drawable.icon_bing, false),
            SearchModel(3, "Yahoo", R.drawable.icon_yahoo, false),
            SearchModel(4, "Baidu", R.drawable.icon_baidu, false),
            SearchModel(5, "Yandex", R.drawable.icon_yandex, false),
            SearchModel(6, "DuckDuckGo", R.drawable.icon_duck_duck_go, false),
        )
        _listSearch.value = list
    }

    /**
     * Exact, case-sensitive name match: the matching entry becomes selected and every other entry
     * is cleared. An unknown name clears all of them, and a repeated name would select each match.
     */
    fun updateStatus(name: String) {
        // Before init fills the list this returns without change; in practice init always sets it
        // first.
        val currentList = _listSearch.value ?: return
        val updatedList = currentList.map { model ->
            if (model.name == name) {
                model.copy(isSelected = true)
            } else {
                model.copy(isSelected = false)
            }
        }
        // Set only when it changes, as the screen calls this again on each list it is given.
        if (updatedList != currentList) _listSearch.value = updatedList
    }
}
