/*
 * Serializable holder of navigation start and return points, with one enum value or null per flow.
 * Only setting dashboardStartPoint writes the whole object to SharedPref at once. Other fields
 * reach storage only through a later save. load rebuilds the object from SharedPref, or returns a
 * fresh default when nothing is stored.
 */
package com.calrevo.ffts.model.local.navigation

import android.content.Context
import com.calrevo.ffts.MainApplication
import com.calrevo.ffts.model.constant.TransactionTabEnum
import com.veldevex.core.model.locale.sharedpref.SharedPref
import java.io.Serializable

/**
 * Description:
 * 用於Fragment 相互跳轉流程設定使用
 * - 書籤依據導航層級排列-
 */
class NavigationBreadCrumbConfig:Serializable {


    var vehiclePairingBreadCrumbConfig:VehiclePairingBreadCrumb?=null

    //車輛管理流程設定，依據初始點不同影響結束點
    var myVehicleStartPoint: MyVehicleStartPoint?=null

    //Dashboard 模組起始點
    var dashboardStartPoint:DashboardStartPoint?=null
        set(value) {
            field=value
            // Saves the entire object, so fields changed earlier are stored at this point too.
            saveIntoSharedPref()
        }

    var driverManagementBreadCrumb:DesignatedAccountDriverManagementBreadCrumb = DesignatedAccountDriverManagementBreadCrumb.TabDefault
    //DSVA單次增值的起跳點設定
    var dsvaSingleTopUp:DsvaSingleTopUpStartPoint?=null

    //交易流程返回點
    var dsvsBackStackPoint:DSVABackStackPoint?=null

    //autoPayStartPoint
    var autoPaySetup:AutoPaySetupStartPoint?=null

    /**
     * Starts at All, while most of the start points start as null.
     */
    var transactionBreadCrumb:TransactionTabEnum? = TransactionTabEnum.All
        set(value) {
            field=value
        }

    //特殊計費及付款管理進入決定流程
    var createPaymentBreadCrumb:CreatePaymentBreadCrumb?=null

    //申請VTT 跳轉類型
    var apply_vttBreadCrumb:ApplyVTTBreadCrumb = ApplyVTTBreadCrumb.Normal
        set(value) {
            field=value
        }
    var transactionStartPoint:TransactionStartPoint? = null
    /**
     * Does nothing when MainApplication.application is null, so changes then stay only in memory.
     */
    fun saveIntoSharedPref(){
        val context = MainApplication.application
        context?.let { context_->
            SharedPref.getInstance(context_).setSerializableValue(SP_NavigationStartPointConfig,this)
        }
    }

    companion object{
        private const val SP_NavigationStartPointConfig = "SP_NavigationStartPointConfig"
        /**
         * Returns null for a null context. Otherwise returns the stored config, or a new default
         * when nothing is stored under the key.
         */
        fun load(context: Context?):NavigationBreadCrumbConfig?{
            return context?.let { context_ ->

                val instance = SharedPref.getInstance(context_)

                var storeDataInPref = instance.getSerializableValue(SP_NavigationStartPointConfig,null,
                    NavigationBreadCrumbConfig::class.java)
                storeDataInPref?:NavigationBreadCrumbConfig()
            }
        }
    }
}
