package com.calrevo.ffts.repository

import com.calrevo.ffts.model.remote.account.RetrieveVehicleItem
import com.google.gson.reflect.TypeToken

/**
 * Captures the generic list type so Gson can deserialize RetrieveVehicleItem arrays.
 */
class RetrieveVehicleItemListToken : TypeToken<ArrayList<RetrieveVehicleItem>>()
