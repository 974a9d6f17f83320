/*
 * Preserves the ArrayList<TollTagInfoData> generic type at runtime so Gson can parse lists.
 */
package com.calrevo.ffts.repository

import com.calrevo.ffts.model.remote.tolltag.TollTagInfoData
import com.google.gson.reflect.TypeToken

class TollTagInfoDataListType : TypeToken<ArrayList<TollTagInfoData>>()
