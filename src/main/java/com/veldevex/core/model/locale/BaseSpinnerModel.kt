package com.veldevex.core.model.locale

import java.io.Serializable

/** One row of a spinner or bottom-sheet list: an id and the text shown. */
open class BaseSpinnerModel(
    open val id: Int = 0,
    open val name: String = "",
    open var isDisable: Boolean = false
) : Serializable
