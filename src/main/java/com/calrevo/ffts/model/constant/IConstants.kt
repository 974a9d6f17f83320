package com.calrevo.ffts.model.constant

/**
 * Where the app's servers are. The API base URL is the system property [DomainName.API_DOMAIN]
 * (e.g. `-Dffts.api.domain=http://127.0.0.1:8080/`), read on every access, so the start command
 * and the tests point the app at the backend stand-in; the policy and campaign pages are served
 * from the same host.
 */
object IConstants {
    object DomainName {
        const val API_DOMAIN = "ffts.api.domain"

        /** Base URL of every Retrofit service, with the trailing slash that relative paths need. */
        val apiDomain: String
            get() = (System.getProperty(API_DOMAIN) ?: "http://localhost/").let {
                if (it.endsWith("/")) it else "$it/"
            }

        /** Host of the policy, terms and FAQ pages, without a trailing slash. */
        val policyDomain: String
            get() = apiDomain.trimEnd('/')

        val onlineBookingSystemURL: String
            get() = policyDomain

        fun getPromotionCampaignUrl(lang: String): String = "$policyDomain/promotion?lang=$lang"

        fun getHKeMobilityUrl(lang: String): String = "$policyDomain/emobility?lang=$lang"
    }
}
