/*
 * Stand-in for UnionPay's UPPayAssistEx (the vendor's SDK jar, served by no registry): only the two
 * members payment2/UnionPayLauncher calls. The UnionPay wallet app is never installed on this device,
 * so the wallet check answers false and a payment cannot be started.
 */
package com.unionpay

import android.app.Activity
import android.content.Context

object UPPayAssistEx {
    /** Whether the UnionPay wallet app is installed: it is not on this device. */
    @JvmStatic
    fun checkWalletInstalled(context: Context?): Boolean = false

    /** Starts the wallet with the order; without the wallet there is nothing to start. */
    @JvmStatic
    fun startPay(activity: Activity?, spId: String?, sysProvider: String?, orderInfo: String?, mode: String?): Int =
        throw IllegalStateException("UnionPay wallet is not installed")
}
