package selection

import com.calrevo.ffts.ui.pairing.designated.approval.PairingSelectionOptionEnum

/** The approval options a designated account offers when it assigns vehicles to a driver, in the order they are listed. */
object PairingSelectionOptions {
    fun getOptionList(): List<PairingSelectionOptionEnum> = PairingSelectionOptionEnum.values().toList()
}
