/*
 * Compares two lists of payment-method adapter items position by position and returns true on the
 * first difference it finds. A size change counts as a difference at once. Otherwise each pair is
 * compared by typeEnum, then by a check chosen from newItem.type: Bank and CreditCard rows and
 * OneTimeTopUp rows use isSameData, and AddButton rows compare typeEnum. Neither list is modified.
 */
package app.elmelin.ui

import com.calrevo.ffts.payment.model.local.management.dsva.elmelin.ElmeLinPayMethodObj
import com.calrevo.ffts.payment.model.local.management.dsva.elmelin.DSVACreditCardData
import com.calrevo.ffts.payment.model.local.management.dsva.elmelin.DSVAOneTimeTopUpData
import com.calrevo.ffts.payment.model.local.management.dsva.fastadapter.BaseModelElmeLinItem
import com.calrevo.ffts.payment.ui.management.dsva.TopUpPreferenceItemViewType
import app.log.Logger
import com.mikepenz.fastadapter.IItem

object ElmeLinDiffer {
    fun hasDataSequenceUpdate(
        newDataList: MutableList<IItem<*>>,
        oldDataList: MutableList<IItem<*>>
    ): Boolean {

        Logger.root.info(
            "hasDataSequenceUpdate(), itemAdapter.adapterItemCount: ${newDataList.size}, oldDataList.size: ${oldDataList.size}"
        )

        // A size mismatch returns before the loop, which also keeps oldDataList[index] below from
        // going out of bounds.
        if (newDataList.size != oldDataList.size) {
            return true
        }

        // Every item in both lists must be a BaseModelElmeLinItem whose model is an
        // ElmeLinPayMethodObj. Otherwise the casts below throw ClassCastException.
        newDataList.forEachIndexed { index, newItem ->
            val oldItem = oldDataList[index]

            // A differing typeEnum is reported before any of the view-type-specific casts below
            // are tried.
            if (((newItem as BaseModelElmeLinItem<*, *>).model as ElmeLinPayMethodObj).typeEnum != ((oldItem as BaseModelElmeLinItem<*, *>).model as ElmeLinPayMethodObj).typeEnum) {
                return true
            }

            // The branch is chosen only from newItem's view type, matched against
            // TopUpPreferenceItemViewType ordinals. oldItem is cast to the same model class, so a
            // mismatched old item would throw here.
            if (newItem.type == TopUpPreferenceItemViewType.Bank.ordinal || newItem.type == TopUpPreferenceItemViewType.CreditCard.ordinal) {
                val newModel = (newItem as BaseModelElmeLinItem<*, *>).model as DSVACreditCardData
                val oldModel = (oldItem as BaseModelElmeLinItem<*, *>).model as DSVACreditCardData
                // These two log lines record id, number, status and priority of the new and old
                // model, so a reported difference can be traced to its fields.
                Logger.root.info(
                    "hasDataSequenceUpdate(), index: $index, type: ${newItem.type}, isSameData: ${newModel.isSameData(oldModel)}, id: ${newModel.data.payment_method_id}, number: ${newModel.data.number}, status: ${newModel.data.status}, priority: ${newModel.data.priority}"
                )
                Logger.root.info(
                    "hasDataSequenceUpdate()2, index: $index, type: ${newItem.type}, isSameData: ${newModel.isSameData(oldModel)}, oldModel.id: ${oldModel.data.payment_method_id}, number: ${oldModel.data.number}, status: ${oldModel.data.status}, priority: ${oldModel.data.priority}"
                )
                if (!newModel.isSameData(oldModel)) {
                    return true
                }
            } else if (newItem.type == TopUpPreferenceItemViewType.AddButton.ordinal) {
                val newModel = (newItem as BaseModelElmeLinItem<*, *>).model as ElmeLinPayMethodObj
                val oldModel = (oldItem as BaseModelElmeLinItem<*, *>).model as ElmeLinPayMethodObj
                Logger.root.info("hasDataSequenceUpdate(), index: $index, type: ${newItem.type}")
                if (newModel.typeEnum != oldModel.typeEnum) {
                    return true
                }
            } else if (newItem.type == TopUpPreferenceItemViewType.OneTimeTopUp.ordinal) {
                val newModel = (newItem as BaseModelElmeLinItem<*, *>).model as DSVAOneTimeTopUpData
                val oldModel = (oldItem as BaseModelElmeLinItem<*, *>).model as DSVAOneTimeTopUpData
                Logger.root.info(
                    "hasDataSequenceUpdate(), index: $index, type: ${newItem.type}, isSameData: ${newModel.isSameData(oldModel)}, lowBalanceLevelNotification: ${newModel.lowBalanceLevelNotification}"
                )
                if (!newModel.isSameData(oldModel)) {
                    return true
                }
            } else {
                // This returns from the whole function, so positions after an item of any other
                // view type are never compared. For example, with such an item at index 1, a
                // difference at index 3 is not reported.
                return false
            }
        }

        // Reached only when every position passed its check, or the lists are both empty.
        return false
    }
}
