/*
 * Captures ArrayList<DesignatedPendingListItem> as a Gson TypeToken so parsing keeps the element
 * type.
 */
package com.calrevo.ffts.repository.account

import com.calrevo.ffts.model.remote.account.approval.driver.DesignatedPendingListItem

internal class RetrieveDriverPendingListType :
    com.google.gson.reflect.TypeToken<ArrayList<DesignatedPendingListItem>>()
