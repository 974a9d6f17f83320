/*
 * Holds the promotion landing screen's account flags, promotion times, banner, optional
 * credit-card list and licence number; convertFromResponse builds it from a SpecialEventResponse,
 * and it travels between Android components as a Parcelable. Two derived values read only the
 * boolean flags. getHKeTollEnrollStatus combines auto-payment and DSVA setup, and
 * promotionQualificationStatus returns the first unmet step in a fixed check order. creditCardList
 * is the only mutable field and can be replaced through updatedCreditCardDataList. writeToParcel
 * and CREATOR.createFromParcel must keep the same field order and encoding, or every later field
 * is misread.
 */
package com.calrevo.ffts.model.local.promotion

import android.os.Parcel
import android.os.Parcelable
import com.calrevo.ffts.model.remote.promotion.SpecialEventResponse

/**
 * As a data class, equals, hashCode and copy include the var creditCardList, so replacing the list
 * changes equality.
 */
data class PromotionLandingData(
        val isDsvaSetup: Boolean,
        val isPromotionStarted: Boolean,
        val isJoinedPromotion: Boolean,
        val isCreditCardInAutoPayment: Boolean,
        val isCreditCardInElmeLin: Boolean,
        val promotionStartTime: Long,
        val promotionEndTime: Long,
        val isAvailableToJoin: Boolean,
        val banner: Banner,
        var creditCardList: List<PromotionCreditCardData>? = null,
        val licenseNumber: String
) : Parcelable {

    /**
     * Mutates this instance instead of returning a copy, so every holder of the same object sees
     * the new list.
     */
    fun updatedCreditCardDataList(dataList: List<PromotionCreditCardData>) {
        creditCardList = dataList
    }

    /**
     * Auto-payment is checked before DSVA, giving one state for each of the four flag
     * combinations. For example, auto-payment true with DSVA false yields
     * CREDIT_CARD_IN_PAYMENT_AND_DSVA_NOT_SETUP; all other fields are ignored.
     */
    fun getHKeTollEnrollStatus() =
            when {
                isCreditCardInAutoPayment && isDsvaSetup ->
                    PromotionHKeTollEnrollStatus.CREDIT_CARD_IN_PAYMENT_AND_DSVA_SETUP
                isCreditCardInAutoPayment ->
                    PromotionHKeTollEnrollStatus.CREDIT_CARD_IN_PAYMENT_AND_DSVA_NOT_SETUP
                isDsvaSetup ->
                    PromotionHKeTollEnrollStatus.CREDIT_CARD_NOT_IN_PAYMENT_AND_DSVA_SETUP
                else -> PromotionHKeTollEnrollStatus.CREDIT_CARD_NOT_IN_PAYMENT_AND_DSVA_NOT_SETUP
            }

    /**
     * Recomputed on every read, and the first matching branch wins, so branch order sets
     * precedence. For example, a promotion that has not started but is joined still gives
     * NOT_STARTED. isCreditCardInAutoPayment and isAvailableToJoin play no part, and UNKNOWN is
     * never produced here.
     */
    val promotionQualificationStatus: PromotionQualification
        get() =
            when {
                !isPromotionStarted -> PromotionQualification.NOT_STARTED
                isJoinedPromotion -> PromotionQualification.ENROLLED
                !isDsvaSetup -> PromotionQualification.NO_DSVA
                !isCreditCardInElmeLin -> PromotionQualification.NO_CREDIT_CARD_AS_AUTO_TOP_UP_METHOD
                else -> PromotionQualification.FULLY_MATCH
            }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Booleans are stored as 1 or 0, and createFromParcel treats any nonzero int as true.
        parcel.writeInt(if (isDsvaSetup) 1 else 0)
        parcel.writeInt(if (isPromotionStarted) 1 else 0)
        parcel.writeInt(if (isJoinedPromotion) 1 else 0)
        parcel.writeInt(if (isCreditCardInAutoPayment) 1 else 0)
        parcel.writeInt(if (isCreditCardInElmeLin) 1 else 0)
        parcel.writeLong(promotionStartTime)
        parcel.writeLong(promotionEndTime)
        parcel.writeInt(if (isAvailableToJoin) 1 else 0)
        // The banner is written inline with no null marker, so the reader must call Banner.CREATOR
        // at exactly this position.
        banner.writeToParcel(parcel, flags)
        // A presence flag comes first: 0 means null, and 1 is followed by the count and then each
        // card inline. An empty list writes 1 then 0, so it reads back as an empty list, not as
        // null.
        if (creditCardList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(creditCardList!!.size)
            creditCardList!!.forEach { data -> data.writeToParcel(parcel, flags) }
        }
        // Written last; the reader asserts it is non-null.
        parcel.writeString(licenseNumber)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * Copies the flags and times as they are. A missing banner becomes Banner(false, "", "")
         * and a missing accessibility label becomes "", so banner is never null. The response
         * supplies no card list, so creditCardList stays at its null default.
         */
        fun convertFromResponse(response: SpecialEventResponse): PromotionLandingData =
                PromotionLandingData(
                        response.isDsvaSetup,
                        response.isPromotionStarted,
                        response.isJoinedPromotion,
                        response.isCreditCardInAutoPayment,
                        response.isCreditCardInElmeLin,
                        response.promotionStartTime,
                        response.promotionEndTime,
                        response.isAvailableToJoin,
                        response.banner
                                ?.run {Banner(isShowBanner, bannerImageUrl, bannerAccessibilityLabel?:"")}
                                ?:Banner(false,"",""),
                        licenseNumber = response.licenseNumber
                )

        @JvmField val CREATOR: Parcelable.Creator<PromotionLandingData> =
                object : Parcelable.Creator<PromotionLandingData> {
                    override fun newArray(size: Int) = arrayOfNulls<PromotionLandingData>(size)

                    override fun createFromParcel(parcel: Parcel): PromotionLandingData {
                        val isDsvaSetup = parcel.readInt() != 0
                        val isPromotionStarted = parcel.readInt() != 0
                        val isJoinedPromotion = parcel.readInt() != 0
                        val isCreditCardInAutoPayment = parcel.readInt() != 0
                        val isCreditCardInElmeLin = parcel.readInt() != 0
                        val promotionStartTime = parcel.readLong()
                        val promotionEndTime = parcel.readLong()
                        val isAvailableToJoin = parcel.readInt() != 0
                        val banner = Banner.CREATOR.createFromParcel(parcel)
                        // Mirrors writeToParcel: a 0 flag restores null; otherwise the count is
                        // read and the card creator runs that many times, in order.
                        val creditCardList =
                                if (parcel.readInt() == 0) {
                                    null
                                } else {
                                    val size = parcel.readInt()
                                    List(size) { PromotionCreditCardData.CREATOR.createFromParcel(parcel) }
                                }
                        // Throws if the parcel holds a null string here, which writeToParcel never
                        // writes for the non-null licenseNumber.
                        val licenseNumber: String = parcel.readString()!!
                        return PromotionLandingData(
                                isDsvaSetup,
                                isPromotionStarted,
                                isJoinedPromotion,
                                isCreditCardInAutoPayment,
                                isCreditCardInElmeLin,
                                promotionStartTime,
                                promotionEndTime,
                                isAvailableToJoin,
                                banner,
                                creditCardList,
                                licenseNumber
                                    )
                    }
                }
    }
}
