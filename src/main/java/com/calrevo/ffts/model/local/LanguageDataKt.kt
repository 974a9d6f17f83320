/*
 * Maps between the numeric language ids 1 to 3 and LanguageEnum values, building LanguageData
 * items from an id.
 */
@file:JvmName("LanguageDataKt")

package com.calrevo.ffts.model.local

import android.content.Context
import com.calrevo.ffts.service.ConstantUtils.LanguageEnum

fun getLanguageByID(context: Context, id: Int): LanguageData {
    // Any other id, such as 0 or 4, falls back to English with id 1.
    return when (id) {
        1 -> LanguageData(context, 1, LanguageEnum.ENGLISH)
        2 -> LanguageData(context, 2, LanguageEnum.CHINESE_HK)
        3 -> LanguageData(context, 3, LanguageEnum.CHINESE_CN)
        else -> LanguageData(context, 1, LanguageEnum.ENGLISH)
    }
}

/**
 * Inverse of getLanguageByID. The when has no else branch, so a new LanguageEnum value needs its
 * own branch here.
 */
fun getLanguageIndexByEnum(language: LanguageEnum): Int {
    return when (language) {
        LanguageEnum.ENGLISH -> {
            1
        }

        LanguageEnum.CHINESE_HK -> {
            2
        }

        LanguageEnum.CHINESE_CN -> {
            3
        }
    }
}
