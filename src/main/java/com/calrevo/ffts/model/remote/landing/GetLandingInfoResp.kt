package com.calrevo.ffts.model.remote.landing

import com.calrevo.ffts.model.remote.BaseResponse

/**取得首頁資訊*/
data class GetLandingInfoResp(
     var fast_button: String?,
     var important_notice: String?,
     var introduction: String?,
     var notice: String?,
     var promotion: String?,
     var rolling_banner: String?,
     var what_news_url: String?
):BaseResponse()
