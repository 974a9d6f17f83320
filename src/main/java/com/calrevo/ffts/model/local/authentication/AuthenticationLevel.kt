package com.calrevo.ffts.model.local.authentication

/**
 * Auth Levels
 */
enum class AuthenticationLevel(){
    //No Token
    L0_NoToken,
    // Asymmetric Key
    L1_AsymmetricKey,
    // Access Token
    L2_AccessToken,
    // Session Access Token
    L3_SessionAccessToken
}
