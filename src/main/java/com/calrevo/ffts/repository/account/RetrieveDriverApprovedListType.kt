package com.calrevo.ffts.repository.account

import com.calrevo.ffts.model.remote.account.approval.DesignatedApprovedListItem
import com.google.gson.reflect.TypeToken

import java.util.ArrayList

/**
 * Gson type token for the designated approved list.
 */
class RetrieveDriverApprovedListType : TypeToken<ArrayList<DesignatedApprovedListItem>>()
