package com.calrevo.ffts.repository.account

import com.calrevo.ffts.model.remote.account.approval.driver.DesignatedPendingListItem

/**
 * A named subclass keeps the list's element type for Gson.
 */
internal class AccountApprovalRepositoryRetrieveDriverPendingList3PendingList1 :
    com.google.gson.reflect.TypeToken<ArrayList<DesignatedPendingListItem>>()
