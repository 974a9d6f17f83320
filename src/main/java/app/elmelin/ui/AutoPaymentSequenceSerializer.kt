/*
 * Builds a JSON array from a list of adapter items, with one DsvaAutoPaymentSequenceData per item
 * whose model is a DSVACreditCardData, carrying its payment method id, type and 1-based position.
 * The shared Gson instance serializes it, and any exception is logged and turns into an empty
 * string.
 */
package app.elmelin.ui

import com.calrevo.ffts.payment.model.local.management.dsva.elmelin.ElmeLinPayMethodObj
import com.calrevo.ffts.payment.model.local.management.dsva.elmelin.DSVACreditCardData
import com.calrevo.ffts.payment.model.local.management.dsva.fastadapter.BaseModelElmeLinItem
import com.calrevo.ffts.payment.model.remote.dsva.DsvaAutoPaymentSequenceData
import app.log.Logger
import ui.NavigationHelper
import com.mikepenz.fastadapter.IItem

object AutoPaymentSequenceSerializer {
    fun buildSequenceJson(sourceData: MutableList<IItem<*>>): String {
        val sequenceData = mutableListOf<DsvaAutoPaymentSequenceData>()

        // The position comes from the index in the whole list, not among kept entries: if items 0
        // and 2 are cards and item 1 is not, the sequences are "1" and "3".
        sourceData.forEachIndexed { index, item ->
            if (item is BaseModelElmeLinItem<*, *>) {
                // This cast throws ClassCastException if an item's model is not an
                // ElmeLinPayMethodObj.
                val data = item.model as ElmeLinPayMethodObj
                if (data is DSVACreditCardData) {
                    sequenceData.add(
                        DsvaAutoPaymentSequenceData(
                            data.data.payment_method_id,
                            data.data.payment_method_type,
                            (index + 1).toString()
                        )
                    )
                }
            }
        }

        return try {
            NavigationHelper.getGson().toJson(sequenceData)
        } catch (e: java.lang.Exception) {
            Logger.root.error(e)
            ""
        }
    }
}
