/*
 * Drives a language picker screen. initialize bumps a persisted open counter and parses two JSON
 * remote-config strings. getLanguageList turns the parsed screen config into LanguageModel
 * entries, marks a prior selection or a hand hint, and publishes the flattened LanguageItem rows.
 * Tap handlers rebuild copies of languageData rather than changing entries in place, then
 * re-publish through getLanguageItemData, which keeps languageData and the language LiveData in
 * step. Call initialize before getLanguageList, and getLanguageList before any selection call,
 * because the select handlers and getters read only languageData.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.ui.common.language.viewModel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import com.google.gson.GsonBuilder
import com.dranevex.videodownloader.downloadmovie.hdvideo.R
import com.dranevex.videodownloader.downloadmovie.hdvideo.adsDefault.model.adModel.NativeModel
import com.dranevex.videodownloader.downloadmovie.hdvideo.adsDefault.model.screen.Position
import com.dranevex.videodownloader.downloadmovie.hdvideo.adsDefault.model.screen.ScreenLanguageStart
import com.dranevex.videodownloader.downloadmovie.hdvideo.adsDefault.remote.RemoteConfigurableImpl
import com.dranevex.videodownloader.downloadmovie.hdvideo.ui.common.language.model.LanguageItem
import com.dranevex.videodownloader.downloadmovie.hdvideo.ui.common.language.model.LanguageModel
import com.dranevex.videodownloader.downloadmovie.hdvideo.ui.common.language.model.RegionModel
import com.dranevex.videodownloader.downloadmovie.hdvideo.utils.SharePreferenceUtils
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class LanguageViewModel @Inject constructor(private val configRepository: RemoteConfigurableImpl) :
    ViewModel() {

    // LiveData for UI binding
    private val _language = MutableLiveData<List<LanguageItem>>()
    /**
     * Holds the itemId of the last selected row that is not a Parent; it starts as an empty string
     * until a selection is made.
     */
    private val _selectedRegion = MutableLiveData<String>("")

    // Public LiveData properties for Activity/Fragment
    val language: LiveData<List<LanguageItem>> get() = _language
    /**
     * Each read of this getter calls distinctUntilChanged again and returns a new LiveData that
     * skips a value equal to the previous one, so observe one fetched instance rather than
     * re-reading the property.
     */
    val selectedRegion: LiveData<String> get() = _selectedRegion.distinctUntilChanged()

    /**
     * The model list behind the published rows; getLanguageItemData replaces it wholesale, and
     * every selection handler and getter reads it.
     */
    private val languageData = arrayListOf<LanguageModel>()
    private var screenLanguageConfig : ScreenLanguageStart? = null
    private var nativeLanguageConfig : NativeModel? = null
    /**
     * Stays 0 until initialize runs, so isFirstOpen is false before then, while getHandPosition
     * treats 0 as a first open.
     */
    private var currentScreenOpenCount = 0
    fun initialize( context: Context, ) {
        // Update screen open count
        currentScreenOpenCount = SharePreferenceUtils.getInt(context, "COUNT_APP") + 1
        SharePreferenceUtils.setInt(context, "COUNT_APP", currentScreenOpenCount)

        // Load configuration
        screenLanguageConfig = configRepository.getRemoteConfigString("screen_language_start")
            .takeIf { it.isNotEmpty() }
            ?.let { jsonString ->
                try {
                    // An empty config string skips parsing and leaves the field null, and
                    // malformed JSON is caught here and also yields null, so every getter below
                    // falls back to its default.
                    GsonBuilder().run { create() }
                        .fromJson(jsonString, ScreenLanguageStart::class.java)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            }
        nativeLanguageConfig = configRepository.getRemoteConfigString("native_language")
            .takeIf { it.isNotEmpty() }
            ?.let { jsonString ->
                try {
                    GsonBuilder().run { create() }
                        .fromJson(jsonString, NativeModel::class.java)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            }
    }

    /**
     * True only when transPopup exists, isUse is explicitly true and delayTime is above zero; a
     * null config or a delay of 0 gives false.
     */
    fun shouldShowTranslatingDialog(): Boolean {
        return screenLanguageConfig?.transPopup?.run {
            isUse == true && (delayTime ?: 0) > 0
        } ?: false
    }

    fun getDialogDisplayDuration(): Long {
        // delayTime is in seconds, so 3 gives 3000 ms; a missing popup gives 0.
        return (screenLanguageConfig?.transPopup?.delayTime ?: 0) * 1000L
    }

    fun calculateButtonVisibilityDelay(): Long {
        // delayTimeShowBtnNext is fractional seconds: 1.5 becomes 1500 ms, and 0.0004 truncates to
        // 0 through toLong.
        return ((screenLanguageConfig?.clicked?.delayTimeShowBtnNext ?: 0f) * 1000).toLong()
    }

    fun getNextButtonPosition(): Position? = screenLanguageConfig?.btnNext?.pos

    /**
     * DEFAULT_POSITION_HAND_ANIMATE is the 1-based row used when the config gives no hand
     * position; INVALID_POSITION means no hand is shown.
     */
    companion object {
        private const val DEFAULT_POSITION_HAND_ANIMATE = 2
        private const val INVALID_POSITION = -1
    }

    fun isFirstOpen(): Boolean {
        return currentScreenOpenCount == 1
    }

    // Language list management
    fun getLanguageList(
        selectedCode: String? = null,
        selectedRegionName: String? = null
    ) {
        // With enableLanguageDrop, all eight languages are kept in fixed order with extra regions
        // attached and langSort is ignored; otherwise the list follows langSort and carries no
        // extra regions.
        val allLangList = if (screenLanguageConfig?.enableLanguageDrop == true)
            getAllLangWithExtraRegion()
        else
            getAllLangFollowRemoteConfig(screenLanguageConfig)

        val setupListLanged = setupListLang(
            screenOpenCount = currentScreenOpenCount,
            selectedCode = selectedCode,
            selectedRegionName = selectedRegionName,
            listLang = allLangList,
            screenLanguageStart = screenLanguageConfig
        )
        getLanguageItemData(setupListLanged)
    }

    fun selectLang(model: LanguageItem) {
        when (model) {
            is LanguageItem.ParentWithoutChild -> selectParentWithoutChild(model)
            is LanguageItem.Parent -> selectParent(model)
            is LanguageItem.Child -> selectChild(model)
        }
        // A Parent tap only toggles expansion, so the selected region stays as it was;
        // ParentWithoutChild and Child taps publish their itemId.
        if (model is LanguageItem.Parent) {
            return
        }

        // Đảm bảo luôn cập nhật
        _selectedRegion.value = model.itemId
    }

    fun getSelectedCode() = getSelectedItem()?.code

    /**
     * A selected main region takes precedence over extra regions; the result is null when no
     * language has any selected flag.
     */
    fun getSelectedRegionName(): String? {
        getSelectedItem()?.let {
            if (it.mainRegion.isSelected)
                return it.mainRegion.regionName
            return it.extraRegion.firstOrNull { extra -> extra.isSelected }?.regionName
        }
        return null
    }

    private fun selectParentWithoutChild(model: LanguageItem.ParentWithoutChild) {
        // Selects the main region of the language whose id matches, clears every other main region
        // and all extra regions, and removes the hand hint from every row.
        val list = languageData.map { lang ->
            val isSelected = lang.id == model.id
            val mainRegion = lang.mainRegion.copy(isSelected = isSelected)
            val extraRegion = lang.extraRegion.map {
                // Khi có mainRegion được chọn thì tất cả ExtraRegion đều không được chọn
                val childSelected = false
                it.copy(isSelected = childSelected)
            }
            lang.copy(mainRegion = mainRegion, extraRegion = extraRegion, showHand = false)
        }
        getLanguageItemData(list)
    }

    private fun selectParent(model: LanguageItem.Parent) {
        // Toggles isExpanded only for the matching language; selection flags are kept, and the
        // hand hint is cleared on all rows.
        val list = languageData.map {
            if (it.id == model.id) {
                it.copy(isExpanded = !it.isExpanded, showHand = false)
            } else {
                it.copy(showHand = false)
            }
        }
        getLanguageItemData(list)
    }

    private fun selectChild(model: LanguageItem.Child) {
        // Selects extra regions whose id equals the tapped child's id across every language and
        // clears all main regions, so choosing a child deselects a previously chosen language that
        // has no children.
        val list = languageData.map { lang ->
            var extraRegion = lang.extraRegion
            if (extraRegion.isNotEmpty()) {
                extraRegion = lang.extraRegion.map {
                    it.copy(isSelected = it.id == model.id)
                }
            }
            val mainRegion = lang.mainRegion.copy(isSelected = false)
            lang.copy(mainRegion = mainRegion, extraRegion = extraRegion, showHand = false)
        }
        getLanguageItemData(list)
    }

    private fun getLanguageItemData(originalData: List<LanguageModel>) {
        // languageData is replaced before flattening; every select handler maps over languageData,
        // so this list is what the next tap starts from.
        languageData.run {
            clear()
            addAll(originalData)
        }
        _language.value = originalData.flatMap { it.toItemModel() }
    }

    private fun getSelectedItem(): LanguageModel? {
        // Returns the first language with either its main region or any extra region selected.
        return languageData.find { it.mainRegion.isSelected || it.extraRegion.any { extra -> extra.isSelected } }
    }

    // Helper functions
    private fun getAllLang() = listOf(
        LanguageModel(
            name = "Spanish",
            code = "es",
            mainRegion = RegionModel(
                regionName = "Española",
                imageFlagResId = R.drawable.ic_language_es
            )
        ),
        LanguageModel(
            name = "Portuguese",
            code = "pt",
            mainRegion = RegionModel(
                regionName = "Português",
                imageFlagResId = R.drawable.ic_language_pt
            )
        ),
        LanguageModel(
            name = "Japanese",
            code = "ja",
            mainRegion = RegionModel(
                regionName = "日本語",
                imageFlagResId = R.drawable.ic_language_jp
            )
        ),
        LanguageModel(
            name = "Korean",
            code = "ko",
            mainRegion = RegionModel(
                regionName = "한국인",
                imageFlagResId = R.drawable.ic_language_ko
            )
        ),
        LanguageModel(
            name = "Hindi",
            code = "hi",
            mainRegion = RegionModel(
                regionName = "हिन्दी",
                imageFlagResId = R.drawable.ic_language_hi
            )
        ),
        LanguageModel(
            name = "French",
            code = "fr",
            mainRegion = RegionModel(
                regionName = "Français",
                imageFlagResId = R.drawable.ic_language_fr
            )
        ),
        LanguageModel(
            name = "German",
            code = "de",
            mainRegion = RegionModel(
                regionName = "Deutsch",
                imageFlagResId = R.drawable.ic_language_de
            )
        ),
        LanguageModel(
            name = "English",
            code = "en",
            mainRegion = RegionModel(
                regionName = "English",
                imageFlagResId = R.drawable.ic_language_en
            )
        )
    )

    /**
     * Example: langSort "EN,fr,xx" lowercases to en, fr and xx; xx matches nothing and is dropped,
     * giving [English, French]. Codes are compared exactly, so " fr" with a space does not match,
     * and a repeated code adds that language twice. A null or empty langSort splits to one empty
     * entry, matches nothing, and the full list of eight is returned.
     */
    private fun getAllLangFollowRemoteConfig(screenLanguageStart: ScreenLanguageStart?): MutableList<LanguageModel> {
        val allLang = getAllLang()
        val langSortString = screenLanguageStart?.langSort ?: ""
        val sortedList = langSortString.lowercase().split(",")
        val filteredList = mutableListOf<LanguageModel>()
        for (code in sortedList) {
            val lang = allLang.find { it.code == code }
            lang?.let { filteredList.add(it) }
        }
        return filteredList.ifEmpty { allLang.toMutableList() }
    }

    private fun getAllLangWithExtraRegion() =
        getAllLang().map { model ->
            model.copy(extraRegion = RegionHelper.getRegionsByLanguage(model.code))
        }.toMutableList()

    /**
     * A selectedCode found in the list takes precedence: the hand position is computed but not
     * used, and the list is reordered. Otherwise no row is selected and the hand hint is placed.
     */
    private fun setupListLang(
        screenOpenCount: Int = DEFAULT_POSITION_HAND_ANIMATE,
        selectedCode: String? = null,
        selectedRegionName: String? = null,
        listLang: MutableList<LanguageModel>,
        screenLanguageStart: ScreenLanguageStart? = null,
    ): List<LanguageModel> {
        // Logic Hand Animate
        val posHandAnimate = getHandPosition(screenOpenCount, screenLanguageStart)

        // Logic Select Language
        val selectedPos = listLang.indexOfFirst { it.code == selectedCode }
        if (selectedCode != null && selectedPos >= 0) {
            // Found current selected lang
            val model = listLang[selectedPos]

            // A language without extra regions selects its main region. With extra regions, only
            // extras whose regionName equals selectedRegionName are selected and the group is
            // expanded, so a null or unmatched name leaves nothing selected.
            val newModel = if (model.extraRegion.isEmpty()) {
                val mainRegion = model.mainRegion.copy(isSelected = true)
                model.copy(mainRegion = mainRegion)
            } else {
                val extraRegion = model.extraRegion.map {
                    // In case extraRegion model, we only check for equal regionName
                    it.copy(isSelected = it.regionName == selectedRegionName)
                }
                model.copy(extraRegion = extraRegion, isExpanded = true)
            }

            listLang[selectedPos] = newModel
            return getListLangSorted(listLang)
        }
        // Set hand animate
        return getListLangWithHand(posHandAnimate, listLang)
    }

    /**
     * Example: with isUse true and firstOnly true, a count of 1 returns pos (2 if pos is missing)
     * and a count of 3 returns -1. With firstOnly not true the count is ignored, and with isUse
     * not true the result is -1.
     */
    private fun getHandPosition(
        screenOpenCount: Int,
        screenLanguageStart: ScreenLanguageStart?,
    ): Int {
        val posHandAnimate = screenLanguageStart?.handAnimate?.pos ?: DEFAULT_POSITION_HAND_ANIMATE
        val isFirstTimeOpen =
            screenLanguageStart?.handAnimate?.firstOnly == true && screenOpenCount <= 1
        val handFirstOnlyTemp = screenLanguageStart?.handAnimate?.firstOnly == true
        val handPosIsNotFirstOnly = !handFirstOnlyTemp || isFirstTimeOpen
        val isEnableShowHandConfig = screenLanguageStart?.handAnimate?.isUse == true
        val enableShowHand = isEnableShowHandConfig && handPosIsNotFirstOnly
        return if (enableShowHand) posHandAnimate else INVALID_POSITION
    }

    private fun getListLangSorted(listLang: List<LanguageModel>): List<LanguageModel> {
        // sortedBy puts false before true and is stable, then reversed flips the whole list: [A,
        // B, C*, D] becomes [A, B, D, C*] and then [C*, D, B, A], so the selected language leads
        // and the rest appear in reverse of their input order.
        return listLang.sortedBy {
            it.mainRegion.isSelected || it.extraRegion.any { extra -> extra.isSelected }
        }.reversed().toList()
    }

    private fun getListLangWithHand(
        posHandAnimate: Int,
        listLang: MutableList<LanguageModel>,
    ): List<LanguageModel> {
        // Convert position from config to position of listLang
        if (posHandAnimate > 0 && posHandAnimate <= listLang.size) {
            // pos is 1-based, so 2 marks index 1; -1, 0 or a value above the list size leaves
            // every row without a hand.
            val posOfListLang = posHandAnimate - 1
            listLang[posOfListLang] = listLang[posOfListLang].copy(showHand = true)
        }
        return listLang.toList()
    }


}
