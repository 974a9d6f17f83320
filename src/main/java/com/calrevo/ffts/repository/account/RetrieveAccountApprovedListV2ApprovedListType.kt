package com.calrevo.ffts.repository.account

import com.calrevo.ffts.model.remote.account.approval.ApprovedListItem
import com.google.gson.reflect.TypeToken

import java.util.ArrayList

/**
 * Gson type token for the approved list.
 */
class RetrieveAccountApprovedListV2ApprovedListType : TypeToken<ArrayList<ApprovedListItem>>()
