/*
 * Pairs a DashBoardSortCutEnum id with a description string for one card.
 */
package com.calrevo.ffts.model.local.account.rvo

import com.calrevo.ffts.model.local.dashboard.DashBoardSortCutEnum

class RVOHomeCardData(
    val id: DashBoardSortCutEnum,
    val strDesc: String
)
