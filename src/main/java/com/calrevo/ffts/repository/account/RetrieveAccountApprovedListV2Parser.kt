/*
 * Turns the JSON text in a response's approved_list into ApprovedListItem objects and logs how
 * many came out; any failure yields an empty list instead of an exception.
 */
package com.calrevo.ffts.repository.account

import app.log.Logger
import com.calrevo.ffts.model.remote.account.approval.ApprovedListItem
import com.calrevo.ffts.model.remote.account.approval.RetrieveAccountApprovedListResp
import com.google.gson.Gson

import java.util.ArrayList

/**
 * Parses the approved list of a v2 retrieve-account-approved-list response.
 */
object RetrieveAccountApprovedListV2Parser {

    fun parseApprovedList(data: RetrieveAccountApprovedListResp?): ArrayList<ApprovedListItem> {
        return try {
            val approved_list = data?.approved_list ?: "[]"
            // A null response or field parses as "[]"; Gson returns null for "", so the !! throws,
            // the catch logs it and an empty list is returned.
            Gson().fromJson<ArrayList<ApprovedListItem>>(approved_list, RetrieveAccountApprovedListV2ApprovedListType().type)!!
        } catch (e: Exception) {
            Logger.error(e)
            arrayListOf<ApprovedListItem>()
        }.also {
            Logger.info("retrieveAccountApprovedListV2(), data?.approved_list.size: ${it.size}")
        }
    }
}
