/*
 * Models one notification topic with its per-method choices, built from remote data and turned
 * back into strings for the server and the UI. The list of NotifyMethodDataObj is the shared
 * state: both concat methods and hasChecked read only entries whose isChecked is true, and
 * deepCopy lets a screen edit a copy without touching the original.
 */
package com.calrevo.ffts.model.local.notification

import android.content.Context
import com.calrevo.ffts.R
import com.calrevo.ffts.model.constant.NotifyMethod
import com.calrevo.ffts.model.remote.inbox.NotifySettingData
import java.io.Serializable

class NotificationItem: NotifySettingData(), Serializable {
    var notifyItemName: String? = null
    var displayName: String? = null
    var notifyMethodDataList: ArrayList<NotifyMethodDataObj>? = null
    /**
     * The converter sets this from the remote force_on flag and sends it back unchanged.
     */
    var forceOn: Boolean = false

    /**
     * Copies only the four fields declared here, so inherited NotifySettingData fields keep their
     * defaults. A null method list becomes an empty list in the copy.
     */
    fun deepCopy() : NotificationItem {
        val newOne = NotificationItem()
        newOne.notifyItemName = this.notifyItemName
        newOne.displayName = this.displayName
        newOne.forceOn = this.forceOn
        val shallowCopy = this.notifyMethodDataList
        val deepCopyList = ArrayList<NotifyMethodDataObj>()
        shallowCopy?.forEach {
            deepCopyList.add(it.deepCopy())
        }
        newOne.notifyMethodDataList = deepCopyList
        return newOne
    }

    fun concatCheckedNotifyMethod(): String {
        // Returns "" when the list is null or empty, or when no entry is checked.
        val dataList = this.notifyMethodDataList ?: return ""
        if (dataList.isNotEmpty()) {
            val sb = StringBuffer()
            dataList.forEachIndexed { index, notifyMethodDataObj ->
                if (notifyMethodDataObj.isChecked) {
                    if (sb.isEmpty()) {
                        // Entries are joined by eNum with a bare comma and no spaces, in list
                        // order. For example, SMS and Email checked with APP unchecked gives the
                        // SMS eNum, a comma, then the Email eNum.
                        sb.append(notifyMethodDataObj.notifyMethod.eNum)
                    } else {
                        sb.append(",")
                        sb.append(notifyMethodDataObj.notifyMethod.eNum)
                    }
                }
            }
            return sb.toString()
        } else {
            return ""
        }
    }

    fun concatEnabledNotifyMethod(context: Context): String {
        val sb = StringBuffer()
        this.notifyMethodDataList?.forEachIndexed { index, notifyMethodDataObj ->
            if (notifyMethodDataObj.isChecked) {
                if (sb.isEmpty()) {
                    sb.append(context.getString(NotifyMethod.getNotifyMethodNameById(notifyMethodDataObj.notifyMethod.methodId)))
                } else {
                    sb.append(", ")
                    sb.append(context.getString(NotifyMethod.getNotifyMethodNameById(notifyMethodDataObj.notifyMethod.methodId)))
                }
            }
        }
        // With nothing checked or a null list, the text is the notify_method_none string;
        // otherwise it is the localized names joined by ", ".
        return if (sb.isEmpty()) { context.getString(R.string.notify_method_none) } else { sb.toString() }
    }

    fun hasChecked(): Boolean {
        val dataList = this.notifyMethodDataList ?: return false
        if (dataList.isNotEmpty()) {
            dataList.forEachIndexed { index, notifyMethodDataObj ->
                if (notifyMethodDataObj.isChecked) return true
            }
            return false
        } else {
            return false
        }
    }

    override fun toString(): String {
        var info = ""
        info += "displayName: " + this.displayName + ", \n"
        info += "notifyMethodDataList: " + this.notifyMethodDataList + ", "
        info += "forceOn: " + this.forceOn + " "
        return info
    }
}
