/*
 * Groups two integer title references with the list of checkable items a selection dialog shows.
 */
package com.calrevo.ffts.model.local.transaction

import java.util.ArrayList

class SelectionDialogData(
    val titleIconRes: Int,
    val strTitleRes: Int,
    val dataList: ArrayList<SpinnerItem>
)
