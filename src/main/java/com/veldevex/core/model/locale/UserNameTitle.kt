package com.veldevex.core.model.locale

import androidx.annotation.StringRes
import com.calrevo.ffts.R

/** The name titles a user can pick; [value] is the id the backend uses. */
enum class UserNameTitle(val value: Int, @StringRes val nameTitle: Int) {
    Mr(1, R.string.ffts_input_title_mr),
    Mrs(2, R.string.ffts_input_title_mrs),
    Miss(3, R.string.ffts_input_title_miss);

    companion object {
        /** An unknown or null id gives [Mr]. */
        fun getByID(id: Int?): UserNameTitle = values().firstOrNull { it.value == id } ?: Mr
    }
}
