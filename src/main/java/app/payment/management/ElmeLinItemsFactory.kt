/*
 * Turns a list of remote auto top-up payment methods into FastAdapter display items. Credit-card
 * and bank-transfer entries each become a ModelElmeLinByCreditCardItem, in the order they arrive.
 * After the loop, one trailing item may be added. When the remote list is empty, that item is a
 * one-time top-up item. When fewer than two items were built, it is an add-method button. The
 * fragment, itemMode LiveData and listeners are passed into the items without change.
 */
package app.payment.management

import android.view.View
import androidx.lifecycle.MutableLiveData
import com.calrevo.ffts.payment.model.constant.ItemMode
import app.ui.base.BaseFragment
import com.calrevo.ffts.payment.model.constant.auto.DSVAAutoPaymentMethodRemoteEnum
import com.calrevo.ffts.payment.model.local.management.dsva.elmelin.ElmeLinPayMethodObj
import com.calrevo.ffts.payment.model.local.management.dsva.elmelin.DSVACreditCardData
import com.calrevo.ffts.payment.model.local.management.dsva.elmelin.DSVAOneTimeTopUpData
import com.calrevo.ffts.payment.model.local.management.dsva.fastadapter.ModelAddTopUpMethodButtonItem
import com.calrevo.ffts.payment.model.local.management.dsva.fastadapter.ModelElmeLinByCreditCardItem
import com.calrevo.ffts.payment.model.local.management.dsva.fastadapter.ModelOneTimeTopUpDataItem
import com.calrevo.ffts.payment.model.remote.autopay.ElmeLinPaymentMethodRemoteData
import com.calrevo.ffts.payment.ui.management.dsva.TopUpPreferenceItemViewType
import com.mikepenz.fastadapter.IItem

/** For Auto Top Up */
/**
 * Builds items for auto top-up
 */
object ElmeLinItemsFactory {

    /**
     * @param fragment          BaseFragment
     * @param remoteDataList    ArrayList<ElmeLinPaymentMethodRemoteData>
     */
    fun buildElmeLinItems(
            fragment: BaseFragment,
            itemMode: MutableLiveData<ItemMode>,
            remoteDataList: ArrayList<ElmeLinPaymentMethodRemoteData>,
            onEditListener: View.OnClickListener,
            onAddAutoPayMethodListener: View.OnClickListener,
            onElmeLinEnable: View.OnClickListener,
            elmeLinPaymentMethodRemoteData: ArrayList<ElmeLinPaymentMethodRemoteData>
    ): ArrayList<IItem<*>> {
        // Collects items in display order; the size check after the loop depends on how many
        // method items were added here.
        val dataList4Display: ArrayList<IItem<*>> = arrayListOf()

        var creditCardData: DSVACreditCardData? = null

        for (d: ElmeLinPaymentMethodRemoteData in remoteDataList) {
            // payment_type is compared exactly with methodName, with no case folding. Entries of
            // any other type add no item, but they still count toward remoteDataList.size below.
            if (d.payment_type == DSVAAutoPaymentMethodRemoteEnum.CreditCard.methodName) {
                creditCardData = DSVACreditCardData(TopUpPreferenceItemViewType.CreditCard, d)
                dataList4Display.add(
                        ModelElmeLinByCreditCardItem(
                                fragment,
                                creditCardData,
                                itemMode,
                                onEditListener,
                                elmeLinPaymentMethodRemoteData
                        )
                )

            } else if (d.payment_type == DSVAAutoPaymentMethodRemoteEnum.BankTransfer.methodName
            ) {
                // Bank entries reuse the credit-card item class and differ only by the Bank view
                // type. Each card item also gets the whole elmeLinPaymentMethodRemoteData list.
                creditCardData = DSVACreditCardData(TopUpPreferenceItemViewType.Bank, d)
                dataList4Display.add(
                        ModelElmeLinByCreditCardItem(
                                fragment,
                                creditCardData,
                                itemMode,
                                onEditListener,
                                elmeLinPaymentMethodRemoteData
                        )
                )
            }
        }

        // use for setup the card view
        if (remoteDataList.size == 0) {

            // Adding One time top up
            val dataOneTime: DSVAOneTimeTopUpData = DSVAOneTimeTopUpData(100)
            // Reached only when remoteDataList itself is empty. The data object is built with the
            // fixed value 100, and the item gets onElmeLinEnable instead of the add-method
            // listener.
            dataList4Display.add(
                    ModelOneTimeTopUpDataItem(
                            fragment,
                            dataOneTime,
                            itemMode,
                            onEditListener,
                            onElmeLinEnable
                    )
            )

        } else if (dataList4Display.size < 2) {

            // Display one item for adding new
            val addButtonData = ElmeLinPayMethodObj(TopUpPreferenceItemViewType.AddButton)
            // Reached when the remote list is non-empty but produced zero or one item. Example:
            // one credit-card entry gives size 1, so the button is added and two items are shown.
            // Two card or bank entries give size 2 and no button. A non-empty list holding only
            // unknown types gives size 0 and shows just the button, not the one-time item.
            dataList4Display.add(
                    ModelAddTopUpMethodButtonItem(
                            fragment,
                            addButtonData,
                            itemMode,
                            onAddAutoPayMethodListener
                    )
            )
        }

        // The list is never empty: it holds either the one-time item, at least one method item
        // plus the button, or two or more method items.
        return dataList4Display
    }


}
