package com.veldevex.core.model.constant

/** The policy, terms and information pages that the app links to or shows. */
enum class PolicyTnCType {
    TERMS,
    TERMS_ALL,
    TERMS_PP,
    TERMS_TT,
    TERMS_VTT,
    TERMS_AUTO_PAYMENT,
    TERMS_AUTO_TOP_UP,
    PRIVACY,
    PersonalInformationCollectionStatement,
    CALREVO_TNC,
    CALREVO_PICS,
    PromotionTNC,
    AntiFraud,
    WhatsNews,
    FAQ,
    LandingPicture
}
