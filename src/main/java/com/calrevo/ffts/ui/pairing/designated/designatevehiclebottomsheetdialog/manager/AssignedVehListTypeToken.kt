/*
 * Gives Gson the full generic type, a nullable list of nullable driver account detail items, so it
 * can parse that list.
 */
package com.calrevo.ffts.ui.pairing.designated.designatevehiclebottomsheetdialog.manager

import com.calrevo.ffts.model.remote.account.approval.RetrieveDriverAccountDetailItem
import com.google.gson.reflect.TypeToken

class AssignedVehListTypeToken : TypeToken<ArrayList<RetrieveDriverAccountDetailItem?>?>()
