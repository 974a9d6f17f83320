/*
 * Makes the same pairing as NotifyMethodDataObj but keeps the method as a nullable raw string;
 * deepCopy creates a new object with the same values.
 */
package com.calrevo.ffts.model.local.notification

import java.io.Serializable

data class NotifyMethodDataObjApi(var notifyMethod: String?, var isChecked: Boolean) : Serializable {
    fun deepCopy(): NotifyMethodDataObjApi {
        return NotifyMethodDataObjApi(this.notifyMethod, this.isChecked )
    }

    override fun toString(): String {
        return ("NotifyMethodDataObj.toString(), "
                + "notifyMethod: " + this.notifyMethod + ", "
                + "isChecked: " + this.isChecked
                )
    }
}
