/*
 * Spinner option for a language, labelled with the string resource of its LanguageEnum.
 */
package com.calrevo.ffts.model.local

import android.content.Context
import com.calrevo.ffts.service.ConstantUtils.LanguageEnum
import com.veldevex.core.model.locale.BaseSpinnerModel

class LanguageData(context: Context, id: Int, val language: LanguageEnum) :
    BaseSpinnerModel(id, context.getString(language.resId))
