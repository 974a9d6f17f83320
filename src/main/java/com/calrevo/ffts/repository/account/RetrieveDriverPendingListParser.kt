/*
 * Parses the pending_list JSON string of a pending driver response into DesignatedPendingListItem
 * objects, with RetrieveDriverPendingListType giving the generic list type. A null input reads as
 * "[]", and any exception is logged and yields an empty list.
 */
package com.calrevo.ffts.repository.account

import com.calrevo.ffts.model.remote.account.approval.driver.DesignatedPendingListItem
import com.calrevo.ffts.model.remote.account.approval.driver.RetrievePendingDriverApprovedListResp
import com.google.gson.Gson
import app.log.Logger

internal object RetrieveDriverPendingListParser : (RetrievePendingDriverApprovedListResp?) -> ArrayList<*> {
    override fun invoke(
        response: RetrievePendingDriverApprovedListResp?,
    ): ArrayList<*> {
        return try {
            val list: String = response?.pending_list ?: "[]"
            Gson().fromJson(
                list,
                RetrieveDriverPendingListType().type
            ) as ArrayList<DesignatedPendingListItem>
        } catch (e: Exception) {
            Logger.error(e)
            ArrayList<Any>()
        }
    }
}
