/*
 * Decides whether two FastAdapter item lists differ in payment-method order by walking them
 * position by position. At each index, the old and new items must be the same supported kind (both
 * card items or both DSVA items), and their priority values must be equal. The first mismatch in
 * kind or priority returns true. Only the old list's length is walked, so newDataList must be at
 * least that long.
 */
package app.payment.management

import app.log.Logger
import com.calrevo.ffts.payment.model.local.management.fastadapter.ModelAutoPayCreditCardItem
import com.calrevo.ffts.payment.model.local.management.fastadapter.ModelAutoPayDSVAItem
import com.calrevo.ffts.payment.model.local.management.topup.AutoPayDSVAData
import com.calrevo.ffts.payment.model.local.management.topup.AutoPayOtherMethodData
import com.mikepenz.fastadapter.IItem

object OrderChangeChecker {

    /**
     * @param oldDataList MutableList<IItem<*>>
     */
    @Suppress("UNCHECKED_CAST")
    fun hasOrderChanged(oldDataList: MutableList<*>, newDataList: MutableList<*>): Boolean {

        Logger.debug("isOrderChanged(), OldList: \n ${oldDataList}")
        Logger.debug("isOrderChanged(), newDataList: \n ${newDataList}")

        // The loop runs over the old list's size only. Indexing newDataList throws
        // IndexOutOfBoundsException when it is shorter, and any extra new items are never looked
        // at.
        val dataListSize: Int = oldDataList.size
        var isOldItemCreditCard = false
        var isOldItemDSVA = false

        for (index in 0 until dataListSize) {

            // Every element must be an IItem, or this cast throws ClassCastException.
            val oldDataItem: IItem<*> = oldDataList[index] as IItem<*>
            val newDataItem: IItem<*> = newDataList[index] as IItem<*>

            // Both flags are set again from the current old item on each pass, so they never carry
            // over between indices.
            isOldItemCreditCard = oldDataItem is ModelAutoPayCreditCardItem
            isOldItemDSVA = oldDataItem is ModelAutoPayDSVAItem
            Logger.debug("isOrderChanged(), oldItem is type: ${isOldItemCreditCard}, ${isOldItemDSVA}")

            // Example: old [card p1, DSVA p2] against new [DSVA p2, card p1] fails both this check
            // and the DSVA check at index 0, so the final else returns true at once.
            if (isOldItemCreditCard && newDataItem is ModelAutoPayCreditCardItem) {
                // for ModelAutoPayCreditCardItem
                val oldModel = oldDataItem as ModelAutoPayCreditCardItem
                val newModel = newDataItem as ModelAutoPayCreditCardItem
                val oldData: AutoPayOtherMethodData = oldModel.model as AutoPayOtherMethodData
                val newData: AutoPayOtherMethodData = newModel.model as AutoPayOtherMethodData

                val oldPriority: Int? = oldData.elmeLinPaymentMethodRemoteData.priority
                val newPriority: Int? = newData.elmeLinPaymentMethodRemoteData.priority
                Logger.debug("isOrderChanged(), ModelAutoPayCreditCardItem, oldModel.data.priority: ${oldPriority}, ${newPriority}")

                // Priorities are nullable. Two nulls compare equal and count as unchanged, while
                // null against a number counts as a change.
                if (oldData.elmeLinPaymentMethodRemoteData.priority
                        !=
                        newData.elmeLinPaymentMethodRemoteData.priority
                ) {
                    return true
                }


            } else if (isOldItemDSVA && newDataItem is ModelAutoPayDSVAItem) {
                // for ModelAutoPayDSVAItem
                val oldModel = oldDataItem as ModelAutoPayDSVAItem
                val newModel = newDataItem as ModelAutoPayDSVAItem
                val oldData: AutoPayDSVAData = oldModel.model as AutoPayDSVAData
                val newData: AutoPayDSVAData = newModel.model as AutoPayDSVAData

                Logger.debug("isOrderChanged(), ModelAutoPayDSVAItem, oldModel.data.priority: ${oldData}.data.priority")

                if (oldData.data.priority
                        !=
                        newData.data.priority
                ) {
                    return true
                }

            } else {
                // Item types differ or are not supported
                return true
            }

        }

        // Reached when every compared position has the same kind and priority, including when
        // oldDataList is empty.
        return false
    }


}
