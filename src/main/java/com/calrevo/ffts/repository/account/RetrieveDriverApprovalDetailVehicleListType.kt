package com.calrevo.ffts.repository.account

import com.calrevo.ffts.model.remote.account.approval.RetrieveDriverAccountDetailItem
import com.google.gson.reflect.TypeToken

import java.util.ArrayList

/**
 * Gson type token for the driver approval vehicle list.
 */
class RetrieveDriverApprovalDetailVehicleListType : TypeToken<ArrayList<RetrieveDriverAccountDetailItem>>()
