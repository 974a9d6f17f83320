package com.calrevo.ffts.ui.pairing.designated.designatevehiclebottomsheetdialog.dialog

import com.calrevo.ffts.model.remote.account.approval.RetrieveDriverAccountDetailItem
import com.google.gson.reflect.TypeToken

// Define the type token for JSON parsing
class VehicleListTypeToken :
    TypeToken<ArrayList<RetrieveDriverAccountDetailItem?>?>() {
}
