/*
 * Builds the NavDirections used to navigate away from the transaction screen. The companion
 * factories hand back small private NavDirections objects that carry an action id and build an
 * argument Bundle each time arguments is read. Each argument goes in under a fixed key, and a
 * runtime interface check on the class decides whether it is stored as Parcelable or Serializable.
 * The class itself cannot be created, so only the companion functions are used.
 */
package com.calrevo.ffts.ui.transaction

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import android.os.Bundle
import android.os.Parcelable
import com.calrevo.ffts.R
import com.calrevo.ffts.model.remote.payment.transaction.TransactionData
import com.calrevo.ffts.model.remote.payment.transaction.TransactionPayAll
import java.io.Serializable
import java.util.Arrays

/**
 * The private constructor stops instances, so callers go through the companion.
 */
class TransactionFragmentDirections private constructor() {
  private data class ToTransactionDetailAction(
    public val transaction: TransactionData,
  ) : NavDirections {
    /**
     * Points navigation at the to_transaction_detail action.
     */
    public override val actionId: Int = R.id.to_transaction_detail

    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // The check is made on the class, not the instance, and Parcelable wins when both
        // interfaces are present.
        if (Parcelable::class.java.isAssignableFrom(TransactionData::class.java)) {
          // This cast runs only after the check above has confirmed that the class implements
          // Parcelable.
          result.putParcelable("transaction", this.transaction as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TransactionData::class.java)) {
          result.putSerializable("transaction", this.transaction as Serializable)
        } else {
          // Thrown when arguments is read, not when the action is created.
          throw UnsupportedOperationException(TransactionData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ToTransactionDetailAction) return false
      // Two actions are equal exactly when their transactions are equal.
      if (this.transaction != other.transaction) return false
      return true
    }

    public override fun hashCode(): Int = transaction.hashCode()

    /**
     * The printed name differs from the class name, so log searches should use this string.
     */
    public override fun toString(): String = "ActionTransactionFragmentToTransactionDetailFragment(transaction=" + transaction + ")"
  }

  private data class ToPaymentMethodAction(
    public val transactionList: Array<TransactionData>,
    public val transactionPayAll: TransactionPayAll,
  ) : NavDirections {
    public override val actionId: Int = R.id.to_payment_method

    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // There is no interface check for the array; the cast only succeeds if TransactionData
        // arrays are Parcelable arrays at runtime.
        result.putParcelableArray("transactionList", this.transactionList as Array<Parcelable?>)
        if (Parcelable::class.java.isAssignableFrom(TransactionPayAll::class.java)) {
          // The single pay-all object goes through the same Parcelable-then-Serializable choice as
          // above.
          result.putParcelable("transactionPayAll", this.transactionPayAll as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TransactionPayAll::class.java)) {
          result.putSerializable("transactionPayAll", this.transactionPayAll as Serializable)
        } else {
          throw UnsupportedOperationException(TransactionPayAll::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ToPaymentMethodAction) return false
      if (this.transactionList != other.transactionList) return false
      if (this.transactionPayAll != other.transactionPayAll) return false
      return true
    }

    public override fun hashCode(): Int {
      // The hash uses the array's contents, then combines the pay-all object as 31 * h + its hash.
      var result = transactionList.contentHashCode()
      result = 31 * result + transactionPayAll.hashCode()
      return result
    }

    /**
     * Arrays.toString prints the elements, not the array reference.
     */
    public override fun toString(): String = "ActionTransactionFragmentToFragmentPaymentMethod(transactionList=${Arrays.toString(transactionList)}, transactionPayAll=${transactionPayAll})"
  }

  public companion object {
    /**
     * This action carries only an id, with no Bundle arguments.
     */
    public fun actionWithoutArguments(): NavDirections = ActionOnlyNavDirections(R.id.action_without_arguments)

    public fun actionToTransactionDetail(transaction: TransactionData): NavDirections =
        ToTransactionDetailAction(transaction)

    /**
     * Pairs the selected transactions with the pay-all data for the payment method screen.
     */
    public fun actionToPaymentMethod(
      transactionList: Array<TransactionData>,
      transactionPayAll: TransactionPayAll,
    ): NavDirections = ToPaymentMethodAction(transactionList, transactionPayAll)
  }
}
