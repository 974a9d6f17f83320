package com.calrevo.ffts.model.local

import java.io.Serializable

/**
 * Every field is nullable, so an entry may carry any subset. Field meanings are listed below.
 */
data class BackendLogData(

    var view: String?,
    var action: String?,
    var value: String?,
    var model: String?,
    var os: String?,
    var app_version: String?,
    var timestamp: Long?,
    var category: String?
) : Serializable

/**
 *   @param view 所在的页面
 *   @param action 動作類型。
 *   @param value  事件的內容。
 *   @param model  手机型号。
 *   @param os 手机os。
 *   @param app_version APP版本號
 *   @param timestamp 時間戳
 *   @param category  類別
 */
