/*
 * Describes a dashboard shortcut: its DashBoardSortCutEnum id, plus an optional drawable icon,
 * title and image URL.
 */
package com.calrevo.ffts.model.local.account

import androidx.annotation.DrawableRes
import com.calrevo.ffts.model.local.dashboard.DashBoardSortCutEnum

class SortCutData(
    val id: DashBoardSortCutEnum,
    @DrawableRes val iconRes: Int = 0,
    val strTitle: String = "",
    val imageUrl: String? = ""
)
