/*
 * Captures ArrayList<PendingListItem> as a Gson TypeToken for the V2 pending list parser.
 */
package com.calrevo.ffts.repository.account

import com.calrevo.ffts.model.remote.account.approval.PendingListItem

internal class RetrievePendingAccountApprovalListV2PendingListType :
    com.google.gson.reflect.TypeToken<ArrayList<PendingListItem>>()
