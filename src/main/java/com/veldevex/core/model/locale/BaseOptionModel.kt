package com.veldevex.core.model.locale

import androidx.annotation.StringRes
import java.io.Serializable

/** One row of an option sheet: an id and the string resource of its label. */
open class BaseOptionModel(
    val id: Int,
    @StringRes title: Int,
    var isDisable: Boolean = false
) : Serializable {
    @StringRes
    val nameRes: Int = title
}
