/*
 * Holds the landing screen settings as one Serializable object stored in SharedPref under a single
 * key: the introduction list, promotion version, picture link, important notice and force-update
 * data for each mobile service. load reads the object back, or builds a default from the
 * constructor defaults when nothing is stored. The setters of introductionObject, promotionVersion
 * and importantNotice write the whole object back at once, and updateForceUpdateAndSave does the
 * same for both force-update entries. serviceForceUpdate returns the entry that matches the
 * service type XMSManager reports.
 */
package com.calrevo.ffts.ui.main.landing

import android.content.Context
import com.calrevo.ffts.MainApplication
import com.calrevo.ffts.model.local.landing.AppVersionControl
import com.calrevo.ffts.model.local.landing.ImportantNotice
import com.calrevo.ffts.model.local.landing.IntroductionReturnList
import com.calrevo.ffts.service.xms.XMSManager
import com.veldevex.core.model.locale.sharedpref.SharedPref
import com.veldevex.xms_integrity.security.constant.MobileServiceType
import java.io.Serializable
import java.util.ArrayList

/**
 * Constructor values go through the property initializers, which set the backing fields directly
 * and so never call save.
 */
class LandingConfig(
    landingIntroductionObject: IntroductionReturnList = IntroductionReturnList("0", ArrayList()),
    landingPromotionVersion: String = "",
    landingPictureLink: String? = null,
    previousVersionNumber: String? = "0",
    importantNotice: ImportantNotice? = null,
    androidForceUpdate: AppVersionControl? = null,
    huaweiForceUpdate: AppVersionControl? = null,
    isForceUpdate: Boolean? = null
) : Serializable {
    companion object {
        private const val SHAREDPREF_KEY_LandingConfig = "LandingConfig"

        private fun createDefault(): LandingConfig {
            return LandingConfig()
        }

        /**
         * Returns null only for a null context; when getSerializableValue gives null, the result
         * is a fresh default with introduction version "0" and an empty list.
         */
        fun load(c: Context?): LandingConfig? {
            if(c == null) {
                return null
            }
            val sp = SharedPref.getInstance(c)
            // A default built here is not stored until a saving setter or updateForceUpdateAndSave
            // runs.
            return sp.getSerializableValue(SHAREDPREF_KEY_LandingConfig, null, LandingConfig::class.java) ?: createDefault()
        }
    }

    /**
     * Each assignment rewrites the whole serialized config, so setting three saving properties in
     * a row writes three times.
     */
    var introductionObject: IntroductionReturnList = landingIntroductionObject
        set(value) {
            field = value
            save()
        }

    var promotionVersion: String = landingPromotionVersion
        set(value) {
            field = value
            save()
        }

    var pictureLink: String? = landingPictureLink
        private set

    private var previousVersionNumber: String? = previousVersionNumber

    var importantNotice: ImportantNotice? = importantNotice
        set(value) {
            field = value
            save()
        }

    private var androidForceUpdate: AppVersionControl? = androidForceUpdate

    private var huaweiForceUpdate: AppVersionControl? = huaweiForceUpdate

    /**
     * Unlike the properties above, assigning this does not call save, so the value is stored only
     * when some later save writes the object.
     */
    var forceUpdate: Boolean? = isForceUpdate

    /**
     * Overwrites both entries, nulls included, saves once, and returns this so calls can be
     * chained.
     */
    fun updateForceUpdateAndSave(forceUpdate: AppVersionControl?, huaweiData: AppVersionControl?): LandingConfig {
        androidForceUpdate = forceUpdate
        huaweiForceUpdate = huaweiData
        save()
        return this
    }

    val serviceForceUpdate: AppVersionControl?
        get() = when(XMSManager.getXmsServiceType()) {
            MobileServiceType.HMS -> huaweiForceUpdate
            MobileServiceType.GMS -> androidForceUpdate
            MobileServiceType.NON -> null
        }

    /**
     * Does nothing when MainApplication has no instance, so the change stays in memory only.
     * Saves of one config run one at a time, so the last one stored holds every field set before it.
     */
    @Synchronized
    fun save() {
        val c = MainApplication.application
        if(c != null) {
            val sp = SharedPref.getInstance(c)
            sp.setSerializableValue(SHAREDPREF_KEY_LandingConfig, this)
        }
    }

    /**
     * Compares all eight stored fields, the private ones included.
     */
    override fun equals(other: Any?): Boolean {
        if(this === other) {
            return true
        }
        if(other !is LandingConfig) {
            return false
        }
        if (introductionObject != other.introductionObject) return false
        if (promotionVersion != other.promotionVersion) return false
        if (pictureLink != other.pictureLink) return false
        if (previousVersionNumber != other.previousVersionNumber) return false
        if (importantNotice != other.importantNotice) return false
        if (androidForceUpdate != other.androidForceUpdate) return false
        if (huaweiForceUpdate != other.huaweiForceUpdate) return false
        if (forceUpdate != other.forceUpdate) return false
        return true
    }

    override fun hashCode(): Int {
        // Combines the same eight fields as equals with the multiplier 31, counting a null field
        // as 0, so equal configs give equal hashes.
        var result = introductionObject.hashCode()
        result = 31 * result + promotionVersion.hashCode()
        result = 31 * result + (pictureLink?.hashCode() ?: 0)
        result = 31 * result + (previousVersionNumber?.hashCode() ?: 0)
        result = 31 * result + (importantNotice?.hashCode() ?: 0)
        result = 31 * result + (androidForceUpdate?.hashCode() ?: 0)
        result = 31 * result + (huaweiForceUpdate?.hashCode() ?: 0)
        result = 31 * result + (forceUpdate?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "LandingConfig(" +
                "landingIntroductionObject=$introductionObject, " +
                "landingPromotionVersion=$promotionVersion, " +
                "landingPictureLink=$pictureLink, " +
                "previousVersionNumber=$previousVersionNumber, " +
                "importantNotice=$importantNotice, " +
                "androidForceUpdate=$androidForceUpdate, " +
                "huaweiForceUpdate=$huaweiForceUpdate, " +
                "isForceUpdate=$forceUpdate" +
                ")"
    }
}
