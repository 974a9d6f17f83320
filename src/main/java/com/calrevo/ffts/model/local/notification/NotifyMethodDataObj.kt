/*
 * Pairs a NotifyMethod with whether the user checked it; deepCopy returns a new object holding the
 * same notifyMethod reference, so only isChecked is independent.
 */
package com.calrevo.ffts.model.local.notification

import com.calrevo.ffts.model.constant.NotifyMethod
import java.io.Serializable

data class NotifyMethodDataObj(var notifyMethod: NotifyMethod, var isChecked: Boolean) : Serializable {
    fun deepCopy(): NotifyMethodDataObj {
        return NotifyMethodDataObj(this.notifyMethod, this.isChecked)
    }

    override fun toString(): String {
        return ("NotifyMethodDataObj.toString(), "
                + "notifyMethod: " + this.notifyMethod.methodName + ", "
                + "isChecked: " + this.isChecked
                )
    }
}
