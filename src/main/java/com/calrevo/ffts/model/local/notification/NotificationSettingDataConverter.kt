/*
 * Maps notification items from the remote NotifyItem shape to the local NotificationItem, and from
 * there to the update object sent to the server.
 */
package com.calrevo.ffts.model.local.notification

import app.log.Logger
import com.calrevo.ffts.model.remote.inbox.setting.NotifyItem
import com.calrevo.ffts.model.remote.inbox.setting.NotifyItemUpdateObject

object NotificationSettingDataConverter {
    fun convertNotifyItemFromRemoteToLocal(remoteData: NotifyItem, isRawData: Boolean): NotificationItem {
        val local = NotificationItem()
        local.displayName = remoteData.notify_item_name_lang
        local.notifyItemName = remoteData.notify_item_name
        // A missing force_on is treated as false.
        local.forceOn = remoteData.force_on ?: false
        local.notifyMethodDataList = NotificationBaseConfig.getMethodArrayFromApi(remoteData, isRawData)
        return local
    }

    fun convertFromLocalToRemote(localData: NotificationItem): NotifyItemUpdateObject {
        // The method field holds the comma-joined eNum values of checked entries only, or "" when
        // none are checked.
        val update = NotifyItemUpdateObject(localData.notifyItemName, localData.concatCheckedNotifyMethod(), localData.forceOn)
        Logger.debug("convertFromLocalToRemote(), Remote: $update")
        return update
    }
}
