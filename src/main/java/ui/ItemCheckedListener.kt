package ui

import android.view.View

/** Told which items a list or sheet has checked: the designated account's vehicle-group sheet hands on its checked groups. */
interface ItemCheckedListener {
    fun onItemChecked(view: View?, data: Any?, isSelected: Boolean)
}
