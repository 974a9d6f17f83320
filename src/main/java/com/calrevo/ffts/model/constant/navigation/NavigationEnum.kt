/*
 * Converts between navigation callback keys, held as string resources, and enum constants. getPath
 * returns the raw resource string for a constant, or null when given null.
 * convertNavigationPathIntoEnum goes the other way: it normalises an incoming path and checks it
 * against the lowercased keys from getPathNonNull. The enum is Serializable.
 */
package com.calrevo.ffts.model.constant.navigation

import android.content.Context
import app.log.Logger
import com.calrevo.ffts.R
import java.io.Serializable
import java.util.Locale

enum class NavigationEnum : Serializable {

    DalleTroLinkUpCallBack,
    PaymentCallBack;


    companion object {
        /**
         * Returns the resource string unchanged, with no lowercasing, unlike the keys used for
         * matching below.
         */
        fun getPath(context: Context, navigationEnum: NavigationEnum?): String? {
            return when (navigationEnum) {
                DalleTroLinkUpCallBack -> context.getString(R.string.i_am_smart_linkUp_call_back)
                PaymentCallBack -> context.getString(R.string.payment_call_back)
                else -> null
            }
        }

        /**
         * Lowercases with Locale.ROOT, so the keys do not depend on the device locale. The
         * argument is non-null, so the `when` is exhaustive without an else branch.
         */
        private fun getPathNonNull(context: Context, navigationEnum: NavigationEnum): String =
            when (navigationEnum) {
                DalleTroLinkUpCallBack -> context.getString(R.string.i_am_smart_linkUp_call_back)
                    .lowercase(Locale.ROOT)
                PaymentCallBack -> context.getString(R.string.payment_call_back)
                    .lowercase(Locale.ROOT)
            }

        fun convertNavigationPathIntoEnum(
            context: Context,
            navigationPath: String
        ): NavigationEnum? {
            // Because of trimming and lowercasing, a path that differs from a key only in letter
            // case or in surrounding whitespace still matches it.
            val trimmedNavigationPath = navigationPath.trim().lowercase()
            Logger.debug(
                "convertNavigationPathIntoEnum(), trimmedNavigationPath: $trimmedNavigationPath"
            )
            // This is a substring match, not equality. DalleTroLinkUpCallBack is tested first, so
            // a path containing both keys resolves to it.
            return if (trimmedNavigationPath.contains(
                    getPathNonNull(
                        context,
                        DalleTroLinkUpCallBack
                    )
                )
            ) {
                DalleTroLinkUpCallBack
            } else if (trimmedNavigationPath.contains(
                    getPathNonNull(
                        context,
                        PaymentCallBack
                    )
                )
            ) {
                PaymentCallBack
            } else {
                null
            }
        }
    }

}
