/*
 * Wraps a plain lambda as an OnSingleClickListener and runs it whenever onSingleClick fires.
 */
package com.calrevo.ffts.payment.ui.autopay

import android.view.View
import listener.OnSingleClickListener

class ActionClickListener(private val action: () -> Unit) : OnSingleClickListener() {
    override fun onSingleClick(v: View) {
        action.invoke()
    }
}
