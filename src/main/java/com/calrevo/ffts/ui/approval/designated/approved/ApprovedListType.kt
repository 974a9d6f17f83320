/*
 * Captures the generic type of a list of vehicle approval-request items, so that Gson can turn a
 * JSON array into an ArrayList of them.
 */
package com.calrevo.ffts.ui.approval.designated.approved

import com.calrevo.ffts.model.remote.account.approval.designated.DesignatedVehicleRequestAccountApprovalAllItem
import com.google.gson.reflect.TypeToken
import java.util.ArrayList

class ApprovedListType : TypeToken<ArrayList<DesignatedVehicleRequestAccountApprovalAllItem>>()
