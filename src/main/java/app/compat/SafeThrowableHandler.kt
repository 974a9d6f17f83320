package app.compat

import app.exception.BaseExceptionHandler

/**
 * Adds suppressed exceptions natively when the Android SDK level is unknown or at least 19.
 */
abstract class SafeThrowableHandler: BaseExceptionHandler() {

    // region ---------- Compatibility ----------

    private fun sdkIsUnknownOrAtLeast(version: Int): Boolean {
        val sdkInt = SdkVersion.sdkInt
        return (sdkInt == null || sdkInt >= version)
    } // sdkIsUnknownOrAtLeast

    override fun handleSuppressed(cause: Throwable, exception: Throwable) {
        // Throwable.addSuppressed needs SDK 19, and an unknown level is assumed to support it.
        if (sdkIsUnknownOrAtLeast(19)) cause.addSuppressed(exception)
        else super.handleSuppressed(cause, exception)
    } // handleSuppressed

    /**
     * Android SDK level read through reflection; `null` when unavailable or not positive.
     */
    private object SdkVersion {
        @JvmField
        val sdkInt: Int? = run {
            val value = try {
                // Build is read by reflection so it resolves off Android too, where the lookup
                // fails and yields null.
                Class.forName("android.os.Build\$VERSION").getField("SDK_INT").get(null) as? Int
            } catch (e: Throwable) {
                null
            }
            // A non-positive level counts as unknown.
            if (value != null && value > 0) value else null
        }
    } // SdkVersion

    // endregion ---------- Compatibility ----------

}   // end class SafeThrowableHandler
