/*
 * Turns the string fields of a GetLandingInfoResp into typed lists with Gson. Each field holds
 * JSON text that is parsed again on every call, with nothing cached. A null response or a null
 * field is read as an empty JSON array. A parse failure is logged and replaced by an empty list,
 * so callers get a value instead of an exception. Promotion and introduction are nested: an outer
 * object carries a version and a content string, and that content is itself JSON, parsed a second
 * time.
 */
package com.calrevo.ffts.ui.main.landing

import com.calrevo.ffts.model.local.account.LandingSortCutData
import com.calrevo.ffts.model.local.landing.ImportantNotice
import com.calrevo.ffts.model.local.landing.IntroductionList
import com.calrevo.ffts.model.local.landing.IntroductionParameterList
import com.calrevo.ffts.model.local.landing.IntroductionReturnList
import com.calrevo.ffts.model.local.landing.LandingNotificationList
import com.calrevo.ffts.model.local.landing.LandingPictureList
import com.calrevo.ffts.model.local.landing.FastButtonDetail
import com.calrevo.ffts.model.local.landing.PromotionDataStore
import com.calrevo.ffts.model.local.landing.PromotionObj
import com.calrevo.ffts.model.local.landing.PromotionReturnObj
import com.calrevo.ffts.model.remote.landing.GetLandingInfoResp
import com.calrevo.ffts.viewmodel.MainViewModel
import com.google.gson.reflect.TypeToken
import app.log.Logger
import ui.NavigationHelper
import java.util.ArrayList

class LandingInfoManager(private val response: GetLandingInfoResp?) {
    fun getLandingImportantNoticeObject(): ArrayList<ImportantNotice> {
        val dataList = try {
            val importantNoticeContent = response?.important_notice ?: "[]"
            val gson = NavigationHelper.gson()
            // The !! turns a null from Gson, as for blank input, into an exception, which the
            // catch turns into an empty list.
            gson.fromJson<ArrayList<ImportantNotice>>(importantNoticeContent, object : TypeToken<ArrayList<ImportantNotice>>() {}.type)!!
        } catch (e: Exception) {
            Logger.error(e)
            ArrayList()
        }
        Logger.info("dataList: $dataList")
        return dataList
    }

    fun getLandingBannerUrlList(): ArrayList<LandingPictureList> {
        val bannerList = try {
            val rollingBanner = response?.rolling_banner ?: "[]"
            val gson = NavigationHelper.gson()
            gson.fromJson<ArrayList<LandingPictureList>>(rollingBanner, object : TypeToken<ArrayList<LandingPictureList>>() {}.type)!!
        } catch (e: Exception) {
            Logger.error(e)
            ArrayList()
        }
        Logger.info("bannerList: $bannerList")
        return bannerList
    }

    /**
     * Parses fast_button and leaves the mapping to LandingSortCutData to LandingSortCutMapper,
     * which also receives the view model.
     */
    fun getCardDataList(viewModel: MainViewModel): ArrayList<LandingSortCutData> {
        return LandingSortCutMapper.buildSortCutList(getLandingCardDataList(), viewModel)
    }

    fun getLandingNoticeList(): ArrayList<LandingNotificationList> {
        val notification = try {
            NavigationHelper.gson().fromJson<ArrayList<LandingNotificationList>>(
                response?.notice ?: "[]",
                object : TypeToken<ArrayList<LandingNotificationList>>() {}.type
            )!!
        } catch (e: Exception) {
            Logger.error(e)
            ArrayList()
        }
        Logger.info("notification: $notification")
        return notification
    }

    fun getLandingPromotion(): PromotionDataStore {
        val getPromotionContent = try {
            // With no promotion field the input is "", for which Gson returns null instead of
            // throwing, so the content below falls back to "[]".
            NavigationHelper.gson().fromJson(response?.promotion ?: "", PromotionReturnObj::class.java)
        } catch (e: Exception) {
            Logger.error(e)
            null
        }
        Logger.info("getLandingPromotion: $getPromotionContent")
        // The outer object's content is a JSON string of its own, parsed here into the promotion
        // list.
        val dataList: ArrayList<PromotionObj> = try {
            NavigationHelper.gson().fromJson<ArrayList<PromotionObj>>(
                getPromotionContent?.content ?: "[]",
                object : TypeToken<ArrayList<PromotionObj>>() {}.type
            )!!
        } catch (e: Exception) {
            Logger.error(e)
            ArrayList()
        }
        Logger.info("dataList: $dataList")
        // The version may be null here, while getPromotionVersion turns the same missing version
        // into "".
        return PromotionDataStore(
            getPromotionContent?.version_num,
            dataList
        )
    }

    /**
     * Parses the promotion field again on its own and does not depend on getLandingPromotion
     * having run.
     */
    fun getPromotionVersion(): String {
        val promotionObj = try {
            NavigationHelper.gson().fromJson(response?.promotion ?: "", PromotionReturnObj::class.java)
        } catch (e: Exception) {
            Logger.error(e)
            null
        }
        return promotionObj?.version_num ?: ""
    }

    fun getLandingIntroductionObject(): IntroductionReturnList {
        // Null or empty input becomes "[]"; whenever the parse below fails or gives null, the
        // result has version "" and an empty list.
        val introductionString = if(response?.introduction.isNullOrEmpty()) "[]"
            else response?.introduction
        val introductionParameter = try {
            NavigationHelper.gson().fromJson(introductionString, IntroductionList::class.java)
        } catch (e: Exception) {
            Logger.error(e)
            null
        }
        Logger.info("introductionParameter before: $introductionParameter")
        Logger.info("introductionContent before: ${introductionParameter?.content}")

        val dataList = try {
            NavigationHelper.gson().fromJson<ArrayList<IntroductionParameterList>>(
                introductionParameter?.content ?: "[]",
                object : TypeToken<ArrayList<IntroductionParameterList>>() {}.type
            )!!
        } catch (e: Exception) {
            Logger.error(e)
            ArrayList()
        }
        Logger.info("dataList: $dataList")

        return IntroductionReturnList(
            introductionParameter?.version_num ?: "",
            dataList
        )
    }

    /**
     * Follows the same rules as the public getters, with null mapped to "[]" and failure to an
     * empty list, but does not log the parsed result.
     */
    private fun getLandingCardDataList(): ArrayList<FastButtonDetail> {
        val dataList = try {
            val fastButtonContent = response?.fast_button ?: "[]"
            val gson = NavigationHelper.gson()
            val listType = object : TypeToken<ArrayList<FastButtonDetail>>() {}.type
            gson.fromJson<ArrayList<FastButtonDetail>>(fastButtonContent, listType)!!
        } catch (e: Exception) {
            Logger.error(e)
            ArrayList()
        }
        return dataList
    }
}
