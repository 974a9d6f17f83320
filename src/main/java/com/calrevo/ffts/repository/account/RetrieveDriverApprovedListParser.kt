/*
 * Turns the approved_list JSON string of a response into a list of DesignatedApprovedListItem with
 * Gson. A null response or field parses as "[]".
 */
package com.calrevo.ffts.repository.account

import com.calrevo.ffts.model.remote.account.approval.RetrieveAccountApprovedListResp
import com.calrevo.ffts.model.remote.account.approval.DesignatedApprovedListItem
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.log.Logger

internal object RetrieveDriverApprovedListParser : (RetrieveAccountApprovedListResp?) -> ArrayList<*> {
    override fun invoke(
        response: RetrieveAccountApprovedListResp?,
    ): ArrayList<*> {
        return try {
            val list: String = response?.approved_list ?: "[]"
            Gson().fromJson(
                list,
                object : TypeToken<java.util.ArrayList<DesignatedApprovedListItem>>() {}.type,
            ) as ArrayList<DesignatedApprovedListItem>
        } catch (e: Exception) {
            // Any failure ends here, including a null result from Gson (for example for an empty
            // string), which makes the non-null cast throw. The caller then gets an empty list
            // instead of an exception.
            Logger.error(e)
            ArrayList<Any>()
        }
    }
}
