/*
 * Maps remote auto-pay method records to payment management display items, keeping the input
 * order. Visa/Mastercard and bank-transfer records both become ModelAutoPayCreditCardItem, told
 * apart only by their ItemViewType. DSVA records become ModelAutoPayDSVAItem, the only item that
 * also gets the view model. Records of any other type are dropped, so the result can be shorter
 * than the input or empty. Unlike ElmeLinItemsFactory, no add button or placeholder is appended.
 */
package app.payment.management

import app.log.Logger
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.calrevo.ffts.payment.model.constant.ItemMode
import app.ui.base.BaseFragment
import com.calrevo.ffts.payment.model.constant.auto.AutoPaymentMethodRemoteEnum
import com.calrevo.ffts.payment.model.local.management.fastadapter.ModelAutoPayCreditCardItem
import com.calrevo.ffts.payment.model.local.management.fastadapter.ModelAutoPayDSVAItem
import com.calrevo.ffts.payment.model.local.management.topup.AutoPayDSVAData
import com.calrevo.ffts.payment.model.local.management.topup.AutoPayOtherMethodData
import com.calrevo.ffts.payment.model.remote.autopay.ElmeLinPaymentMethodRemoteData
import com.calrevo.ffts.payment.ui.management.ItemViewType
import com.calrevo.ffts.payment.viewmodel.PaymentManagementViewModel
import com.mikepenz.fastadapter.IItem

/** For Payment Management */
/**
 * Builds items for payment management
 */
object PaymentManagementItemFactory {

    /**
     * @param fragment          BaseFragment
     * @param viewModel         PaymentManagementViewModel
     * @param remoteDataList    ArrayList<ElmeLinPaymentMethodRemoteData>
     */
    fun buildPaymentManagementItems(
            fragment: BaseFragment,
            viewModel: PaymentManagementViewModel,
            itemMode: MutableLiveData<ItemMode>,
            remoteDataList: ArrayList<ElmeLinPaymentMethodRemoteData>,
            onEditListener: View.OnClickListener
    ): ArrayList<IItem<*>> {

        // Filled only inside the loop, so an empty remoteDataList returns an empty list.
        val dataList4Display: ArrayList<IItem<*>> = arrayListOf()

        for (d: ElmeLinPaymentMethodRemoteData in remoteDataList) {

            Logger.debug("providePaymentManagementData(), type: ${d.payment_type?.lowercase()}")
            // Only the remote payment_type is lowercased before comparing, so a match needs
            // methodName to be lowercase. A null payment_type stays null through ?.lowercase() and
            // is compared as null.
            if (d.payment_type?.lowercase() == AutoPaymentMethodRemoteEnum.VISA_MASTERCARD_AUTO.methodName) {

                val item = AutoPayOtherMethodData(ItemViewType.CreditCard, d)
                dataList4Display.add(
                        ModelAutoPayCreditCardItem(
                                fragment,
                                item,
                                itemMode,
                                onEditListener
                        ))

                Logger.debug("providePaymentManagementData(), type: visa ")
            }
            else if (d.payment_type?.lowercase() == AutoPaymentMethodRemoteEnum.BankTransfer.methodName) {

                // Bank records reuse the card item class; the Bank view type is the only
                // difference from the branch above.
                val item = AutoPayOtherMethodData(ItemViewType.Bank, d)
                dataList4Display.add(
                        ModelAutoPayCreditCardItem(
                                fragment,
                                item,
                                itemMode,
                                onEditListener
                        ))
            }
            else if (d.payment_type?.lowercase() == AutoPaymentMethodRemoteEnum.DSVA_Auto.methodName) {

                val dsva = AutoPayDSVAData(ItemViewType.DSVA, d)
                dataList4Display.add(
                        ModelAutoPayDSVAItem(
                                fragment,
                                viewModel,
                                dsva,
                                itemMode,
                                onEditListener
                        ))

                Logger.debug("providePaymentManagementData(), type: dsva ")
            }


        }

        // Logs the number of built items. This is less than remoteDataList.size when some records
        // had types that matched no branch.
        Logger.debug("providePaymentManagementData(), dataList: ${dataList4Display.size}")

        return dataList4Display
    }
}
