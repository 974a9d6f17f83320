/*
 * Describes a landing card entry: its LandingCardEnum id plus an optional icon, title and image
 * URL.
 */
package com.calrevo.ffts.model.local.account

import androidx.annotation.DrawableRes
import com.calrevo.ffts.model.constant.landing.LandingCardEnum

class LandingSortCutData(
    val id: LandingCardEnum,
    @DrawableRes val iconRes: Int = 0,
    val strTitle: String = "",
    val imageUrl: String? = ""
)
