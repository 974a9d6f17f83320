/*
 * Holds a toll tag ID, PIN and password as mutable strings, compared by value.
 */
package com.calrevo.ffts.model.local.signup

data class ActivateTollTagInfo(
    var tagId: String = "",
    var pin: String = "",
    var password: String = ""
)
