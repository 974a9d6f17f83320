/*
 * Typed navigation directions for the pay-all action to the transaction payment screen. The
 * companion factory wraps both arguments in a private NavDirections data class. Its actionId names
 * the navigation action, and its arguments getter builds a new Bundle on each access. In that
 * Bundle the list is stored as a parcelable array under "transactionList" and may be null.
 * TransactionPayAll goes in as either a Parcelable or a Serializable, depending on a runtime
 * check.
 */
package com.calrevo.ffts.ui.main.accounthome.fragment.payalltoll

import android.os.Bundle
import android.os.Parcelable
import com.calrevo.ffts.model.remote.payment.transaction.TransactionData
import com.calrevo.ffts.model.remote.payment.transaction.TransactionPayAll
import java.io.Serializable
import androidx.navigation.NavDirections

public class PayAllTollFragmentDirections private constructor() {
  /**
   * As a data class holding an Array, its generated equality compares transactionList by
   * reference, not by contents.
   */
  private data class ActionPayAllTollFragmentToTransactionPaymentNavigation(
    public val transactionList: Array<TransactionData>?,
    public val transactionPayAll: TransactionPayAll,
  ) : NavDirections {
    public override val actionId: Int =
        com.calrevo.ffts.R.id.action_payAllTollFragment_to_transactionPayment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putParcelableArray("transactionList", this.transactionList)
        // Parcelable is checked first, so a type implementing both interfaces is stored as a
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(TransactionPayAll::class.java)) {
          result.putParcelable("transactionPayAll", this.transactionPayAll as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TransactionPayAll::class.java)) {
          result.putSerializable("transactionPayAll", this.transactionPayAll as Serializable)
        } else {
          // Thrown on every read of arguments, not at construction, when TransactionPayAll
          // implements neither interface.
          throw UnsupportedOperationException(TransactionPayAll::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    /**
     * The only way to create these directions, since the outer class's constructor is private.
     */
    public fun actionToTransactionPayment(transactionList: Array<TransactionData>?,
        transactionPayAll: TransactionPayAll): NavDirections =
        ActionPayAllTollFragmentToTransactionPaymentNavigation(transactionList, transactionPayAll)
  }
}
