/*
 * Parses the pending_list JSON string of a pending account approval response into PendingListItem
 * objects via a dedicated TypeToken. Null input reads as "[]", and any exception is logged and
 * returned as an empty list.
 */
package com.calrevo.ffts.repository.account

import com.calrevo.ffts.model.remote.account.approval.PendingListItem
import com.calrevo.ffts.model.remote.account.approval.RetrievePendingAccountApprovalListResp
import com.google.gson.Gson
import app.log.Logger

internal object RetrievePendingAccountApprovalListV2Parser : (RetrievePendingAccountApprovalListResp?) -> ArrayList<*> {
    override fun invoke(
        response: RetrievePendingAccountApprovalListResp?,
    ): ArrayList<*> {
        return try {
            val list: String = response?.pending_list ?: "[]"
            Gson().fromJson(
                list,
                RetrievePendingAccountApprovalListV2PendingListType().type
            ) as ArrayList<PendingListItem>
        } catch (e: Exception) {
            Logger.error(e)
            ArrayList<Any>()
        }
    }
}
