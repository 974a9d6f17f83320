/*
 * Collects the navigation directions that the account home screen hands to a NavController. Most
 * companion functions return an ActionOnlyNavDirections that holds only an action id and an empty
 * argument Bundle. Four functions (toDsvaTopUpPaymentQrCode, toHomeSubMenu, toPromotion,
 * toTransactionDetail) build private NavDirections classes instead. Those classes keep their typed
 * values as given and pack them into a Bundle only when the arguments property is read. Callers
 * such as the layout managers below pass the result straight to navigate, so each action id and
 * Bundle key has to match what the navigation graph and the destination expect.
 */
package com.calrevo.ffts.ui.main.accounthome.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import android.os.Bundle
import android.os.Parcelable
import com.calrevo.ffts.R
import com.calrevo.ffts.model.local.drawer.DrawerMenuItem
import com.calrevo.ffts.model.local.dsva.TopUpWithSevenElevenData
import com.calrevo.ffts.model.local.promotion.PromotionLandingData
import com.calrevo.ffts.model.remote.payment.transaction.TransactionData
import com.calrevo.ffts.payment.model.constant.PaymentMethodEnum
import java.io.Serializable

/**
 * Abstract, with only a companion object and private nested classes, so callers never create it
 * and use the companion functions directly.
 */
abstract class AccountHomeFragmentDirections {
  public companion object {
    /**
     * Each navAction function returns a new argument-free direction for the id in its name, so the
     * target destination receives an empty Bundle.
     */
    public fun navAction2131362089(): NavDirections = ActionOnlyNavDirections(R.id.nav_action_2131362089)

    public fun navAction2131361897(): NavDirections = ActionOnlyNavDirections(R.id.nav_action_2131361897)

    public fun navAction2131362167(): NavDirections = ActionOnlyNavDirections(R.id.nav_action_2131362167)

    public fun navAction2131362072(): NavDirections = ActionOnlyNavDirections(R.id.nav_action_2131362072)

    public fun navAction2131362073(): NavDirections = ActionOnlyNavDirections(R.id.nav_action_2131362073)

    public fun navAction2131361884(): NavDirections = ActionOnlyNavDirections(R.id.nav_action_2131361884)

    public fun navAction2131362074(): NavDirections = ActionOnlyNavDirections(R.id.nav_action_2131362074)

    public fun navAction2131362075(): NavDirections = ActionOnlyNavDirections(R.id.nav_action_2131362075)

    public fun navAction2131362076(): NavDirections = ActionOnlyNavDirections(R.id.nav_action_2131362076)

    public fun navAction2131361885(): NavDirections = ActionOnlyNavDirections(R.id.nav_action_2131361885)

    public fun navAction2131361888(): NavDirections = ActionOnlyNavDirections(R.id.nav_action_2131361888)

    public fun navAction2131361889(): NavDirections = ActionOnlyNavDirections(R.id.nav_action_2131361889)

    public fun navAction2131361890(): NavDirections = ActionOnlyNavDirections(R.id.nav_action_2131361890)

    /**
     * Both values are stored unchanged; whether they can go into a Bundle is checked only when
     * arguments is read, so an unsupported type fails at navigation time, not here.
     */
    public fun toDsvaTopUpPaymentQrCode(paymentMethod: PaymentMethodEnum,
        dataRespond: TopUpWithSevenElevenData): NavDirections {
      return ToDsvaTopUpPaymentQrCodeAction(paymentMethod, dataRespond)
    }

    /**
     * Like the navAction functions, the named to/action functions carry no arguments and differ
     * only in the id they pass on.
     */
    public fun toAccountDetails(): NavDirections = ActionOnlyNavDirections(R.id.toAccountDetails)

    public fun actionDashboard2ToMaintenance(): NavDirections = ActionOnlyNavDirections(R.id.actionDashboard2ToMaintenance)

    public fun actionDashboardToInProgressPayment(): NavDirections = ActionOnlyNavDirections(R.id.actionDashboardToInProgressPayment)

    public fun actionDashboardToLinkCalrevoAccount(): NavDirections = ActionOnlyNavDirections(R.id.actionDashboardToLinkCalrevoAccount)

    public fun actionToAccountProfile(): NavDirections = ActionOnlyNavDirections(R.id.actionToAccountProfile)

    public fun actionToDetails(): NavDirections = ActionOnlyNavDirections(R.id.actionToDetails)

    public fun actionToEncourageAutoPayment(): NavDirections = ActionOnlyNavDirections(R.id.actionToEncourageAutoPayment)

    public fun actionToVirtualAccountProfile(): NavDirections = ActionOnlyNavDirections(R.id.actionToVirtualAccountProfile)

    public fun toAutoPaySetup(): NavDirections = ActionOnlyNavDirections(R.id.toAutoPaySetup)

    public fun toDsvaTopUp(): NavDirections = ActionOnlyNavDirections(R.id.toDsvaTopUp)

    public fun toEInvoiceSetting(): NavDirections = ActionOnlyNavDirections(R.id.toEInvoiceSetting)

    public fun toManageAutoPay(): NavDirections = ActionOnlyNavDirections(R.id.toManageAutoPay)

    public fun toNotifySetting(): NavDirections = ActionOnlyNavDirections(R.id.toNotifySetting)

    public fun toPaymentHistory(): NavDirections = ActionOnlyNavDirections(R.id.toPaymentHistory)

    public fun toRvoTollRegistration(): NavDirections = ActionOnlyNavDirections(R.id.toRvoTollRegistration)

    public fun toSchemeList(): NavDirections = ActionOnlyNavDirections(R.id.toSchemeList)

    public fun toSwitchAccount(): NavDirections = ActionOnlyNavDirections(R.id.toSwitchAccount)

    public fun toTollTagStoreList(): NavDirections = ActionOnlyNavDirections(R.id.toTollTagStoreList)

    public fun toTransactionList(): NavDirections = ActionOnlyNavDirections(R.id.toTransactionList)

    public fun toTransactionListFromOutstanding(): NavDirections = ActionOnlyNavDirections(R.id.toTransactionListFromOutstanding)

    public fun toTripRecord(): NavDirections = ActionOnlyNavDirections(R.id.toTripRecord)

    /**
     * Wraps the drawer item so the sub-menu destination gets it under the key "drawerMenuObj".
     */
    public fun toHomeSubMenu(drawerMenuObj: DrawerMenuItem): NavDirections {
      return ToHomeSubMenuAction(drawerMenuObj)
    }

    public fun navAction2131362078(): NavDirections = ActionOnlyNavDirections(R.id.nav_action_2131362078)

    public fun navAction2131362079(): NavDirections = ActionOnlyNavDirections(R.id.nav_action_2131362079)

    public fun navAction2131362080(): NavDirections = ActionOnlyNavDirections(R.id.nav_action_2131362080)

    public fun navAction2131362081(): NavDirections = ActionOnlyNavDirections(R.id.nav_action_2131362081)

    public fun navAction2131361892(): NavDirections = ActionOnlyNavDirections(R.id.nav_action_2131361892)

    public fun navAction2131361893(): NavDirections = ActionOnlyNavDirections(R.id.nav_action_2131361893)

    public fun navAction2131362082(): NavDirections = ActionOnlyNavDirections(R.id.nav_action_2131362082)

    public fun navAction2131362083(): NavDirections = ActionOnlyNavDirections(R.id.nav_action_2131362083)

    public fun navAction2131361894(): NavDirections = ActionOnlyNavDirections(R.id.nav_action_2131361894)

    public fun navAction2131362084(): NavDirections = ActionOnlyNavDirections(R.id.nav_action_2131362084)

    public fun navAction2131362085(): NavDirections = ActionOnlyNavDirections(R.id.nav_action_2131362085)

    /**
     * The landing data reaches the promotion destination under the key "promotionLandingData".
     */
    public fun toPromotion(promotionLandingData: PromotionLandingData): NavDirections {
      return ToPromotionAction(promotionLandingData)
    }

    public fun navAction2131361896(): NavDirections = ActionOnlyNavDirections(R.id.nav_action_2131361896)

    /**
     * The transaction travels under the key "transaction"; equal TransactionData values give equal
     * directions.
     */
    public fun toTransactionDetail(transaction: TransactionData): NavDirections {
      return ToTransactionDetailAction(transaction)
    }
  }

  /**
   * Holds the payment method and the response data for the QR-code destination; the action id is
   * fixed, so only the two values vary between instances.
   */
  private class ToDsvaTopUpPaymentQrCodeAction(
    private val paymentMethod: PaymentMethodEnum,
    private val dataRespond: TopUpWithSevenElevenData,
  ) : NavDirections {
    override val actionId: Int = R.id.toDSVATopUpPaymentQRCode

    // Builds the navigation arguments
    @get:SuppressWarnings("CheckResult")
    public override val arguments: Bundle get() {
      // A new Bundle is built on every read, so changing a returned Bundle does not affect later
      // reads.
      val result = Bundle()
      // Parcelable is tested before Serializable. A Kotlin enum is Serializable through
      // java.lang.Enum, so PaymentMethodEnum takes the first branch only if it also implements
      // Parcelable. The key "payment_method" has to match the argument name the destination reads.
      if (Parcelable::class.java.isAssignableFrom(PaymentMethodEnum::class.java)) {
        result.putParcelable("payment_method", this.paymentMethod as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(PaymentMethodEnum::class.java)) {
        result.putSerializable("payment_method", this.paymentMethod as Serializable)
      } else {
        // Reached only when the type implements neither interface; any enum already satisfies the
        // Serializable branch.
        throw UnsupportedOperationException(PaymentMethodEnum::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // Same Parcelable-first rule for the response data, stored under the key "dataRespond".
      if (Parcelable::class.java.isAssignableFrom(TopUpWithSevenElevenData::class.java)) {
        result.putParcelable("dataRespond", this.dataRespond as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(TopUpWithSevenElevenData::class.java)) {
        result.putSerializable("dataRespond", this.dataRespond as Serializable)
      } else {
        throw UnsupportedOperationException(TopUpWithSevenElevenData::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

    // Navigation action id

    public override fun equals(other: Any?): Boolean {
      // Two instances are equal only if they are the same class and both payloads are equal by
      // their own equals, so directions built from equal values compare equal.
      if (this === other) return true
      if (other == null || other::class != this::class) return false

      other as ToDsvaTopUpPaymentQrCodeAction

      if (paymentMethod != other.paymentMethod) return false
      if (dataRespond != other.dataRespond) return false

      return true
    }

    public override fun hashCode(): Int {
      // Folds the two hashes with the usual multiplier 31 so the result stays consistent with
      // equals; for example, hashes 3 and 5 give 31*3+5 = 98.
      var result = paymentMethod.hashCode()
      result = 31 * result + dataRespond.hashCode()
      return result
    }

    public override fun toString(): String =
        "ActionFragmentAccountHomeToFragmentDSVATopUpPaymentQRCode(paymentMethod=${paymentMethod}, dataRespond=${dataRespond})"
  }

  /**
   * Carries a single DrawerMenuItem to the toHomeSubMenu destination.
   */
  private class ToHomeSubMenuAction(
    private val drawerMenuObj: DrawerMenuItem,
  ) : NavDirections {
    override val actionId: Int = R.id.toHomeSubMenu

    @get:SuppressWarnings("CheckResult")
    public override val arguments: Bundle get() {
      val result = Bundle()
      // Same Parcelable-first rule as the QR-code action. A DrawerMenuItem implementing neither
      // interface makes arguments throw at navigation time.
      if (Parcelable::class.java.isAssignableFrom(DrawerMenuItem::class.java)) {
        result.putParcelable("drawerMenuObj", this.drawerMenuObj as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(DrawerMenuItem::class.java)) {
        result.putSerializable("drawerMenuObj", this.drawerMenuObj as Serializable)
      } else {
        throw UnsupportedOperationException(DrawerMenuItem::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || other::class != this::class) return false

      other as ToHomeSubMenuAction

      if (drawerMenuObj != other.drawerMenuObj) return false

      return true
    }

    /**
     * Delegates to the item's hash, so it agrees with equals, which compares only that item.
     */
    public override fun hashCode(): Int = drawerMenuObj.hashCode()

    public override fun toString(): String =
        "ActionFragmentAccountHomeToFragmentHomeSubMenu(drawerMenuObj=${drawerMenuObj})"
  }

  /**
   * Carries a single PromotionLandingData to the toPromotion destination.
   */
  private class ToPromotionAction(
    private val promotionLandingData: PromotionLandingData,
  ) : NavDirections {
    override val actionId: Int = R.id.toPromotion

    @get:SuppressWarnings("CheckResult")
    public override val arguments: Bundle get() {
      val result = Bundle()
      // The branch depends only on the static type, so the same branch runs on every read.
      if (Parcelable::class.java.isAssignableFrom(PromotionLandingData::class.java)) {
        result.putParcelable("promotionLandingData", this.promotionLandingData as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(PromotionLandingData::class.java)) {
        result.putSerializable("promotionLandingData", this.promotionLandingData as Serializable)
      } else {
        throw UnsupportedOperationException(PromotionLandingData::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || other::class != this::class) return false

      other as ToPromotionAction

      if (promotionLandingData != other.promotionLandingData) return false

      return true
    }

    /**
     * Delegates to the payload's hash, in line with equals.
     */
    public override fun hashCode(): Int = promotionLandingData.hashCode()

    public override fun toString(): String =
        "ActionFragmentAccountHomeToPromotion(promotionLandingData=${promotionLandingData})"
  }

  /**
   * Carries a single TransactionData to the toTransactionDetail destination.
   */
  private class ToTransactionDetailAction(
    private val transaction: TransactionData,
  ) : NavDirections {
    override val actionId: Int = R.id.toTransactionDetail

    @get:SuppressWarnings("CheckResult")
    public override val arguments: Bundle get() {
      val result = Bundle()
      // Parcelable is preferred over Serializable, so a type implementing both is written with
      // putParcelable.
      if (Parcelable::class.java.isAssignableFrom(TransactionData::class.java)) {
        result.putParcelable("transaction", this.transaction as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(TransactionData::class.java)) {
        result.putSerializable("transaction", this.transaction as Serializable)
      } else {
        throw UnsupportedOperationException(TransactionData::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || other::class != this::class) return false

      other as ToTransactionDetailAction

      if (transaction != other.transaction) return false

      return true
    }

    /**
     * Delegates to the transaction's hash, in line with equals.
     */
    public override fun hashCode(): Int = transaction.hashCode()

    public override fun toString(): String =
        "ActionFragmentAccountHomeToTransactionDetail(transaction=${transaction})"
  }
}
