package com.calrevo.ffts.payment.ui.management.dsva.elmelin

/**
 * Enum class to store DSVA Enter Point State
 */
enum class DSVAEnterPointEnum{
    /**
     * Normal is the state of a freshly created DSVAEnterPointConfig.
     */
    Normal, // Normal DSVA Flow
    Terms // Direct to Terms and Conditions Page
}
