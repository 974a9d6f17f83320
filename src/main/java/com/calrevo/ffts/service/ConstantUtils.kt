/*
 * Groups fixed option sets as enums nested in one holder class. Each constant carries the string
 * resource id of its display label, and the language entries also carry a Locale.
 */
package com.calrevo.ffts.service

import com.calrevo.ffts.R
import java.util.Locale

class ConstantUtils {
    /**
     * VRD photo source actions
     */
    enum class VRDType(val resId: Int, ) {
        TakePhoto(R.string.Flag_VRD_TakePhoto),
        ChooseFromLibrary(R.string.Flag_VRD_ChooseFromLibrary),
    }

    /**
     * TagManagement tabs actions
     */
    enum class TagManagementNormalAction(val resId: Int, ) {
        DisableTag(R.string.Tag_DisableTag_Action),
        ReplaceTag(R.string.Tag_ReplaceTag_Action),
        DisassociateTag(R.string.Tag_DisassociateTag_Action),
        MoveToOtherGroup(R.string.Tag_MoveToOtherGroup_Action),
        RemoveFromGroup(R.string.Tag_RemoveFromGroup_Action),
        RetrieveRVOOutStanding(R.string.Tag_RetrieveRVOOutStanding_Action),
    }


    /**
     * Each entry pairs a label resource with a language-and-region Locale, so one value gives both
     * the text to show and the locale it names.
     */
    enum class LanguageEnum(val resId: Int, val locale: Locale) {
        ENGLISH(R.string.CCI_Lang_en, Locale("en", "US")),
        CHINESE_HK(R.string.CCI_Lang_zh_HK, Locale("zh", "HK")),
        CHINESE_CN(R.string.CCI_Lang_zh_CN, Locale("zh", "CN")),
    }
}
