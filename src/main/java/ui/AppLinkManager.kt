package ui

import android.content.Context
import com.calrevo.ffts.MainApplication
import com.calrevo.ffts.model.constant.navigation.NavigationEnum
import java.util.Locale

/**
 * Sorts the links a web page opens: the app's own app links (payment callback, digital-ID
 * link-up), which the page's caller handles, and the schemes that belong to other apps.
 */
object AppLinkManager {

    private fun containsPath(context: Context?, url: String, path: NavigationEnum): Boolean {
        val text = context?.let { NavigationEnum.getPath(it, path) } ?: return false
        return url.lowercase(Locale.ROOT).contains(text.lowercase(Locale.ROOT))
    }

    /** A payment callback link that reports the payment as cancelled. */
    fun isPaymentCancelCallBackAppLink(context: Context, url: String) =
        containsPath(context, url, NavigationEnum.PaymentCallBack) &&
            url.lowercase(Locale.ROOT).contains("cancel")

    fun isPaymentCallBackAppLink(url: String) =
        containsPath(MainApplication.application, url, NavigationEnum.PaymentCallBack)

    fun isGoogleDalleTroAppLink(context: Context, url: String) =
        containsPath(context, url, NavigationEnum.DalleTroLinkUpCallBack)

    fun isMailToAppLink(url: String) = url.startsWith("mailto:")

    fun isMapsAppLink(url: String) = url.startsWith("geo:") || url.startsWith("maps:")

    fun isTelephoneAppLink(url: String) = url.startsWith("tel:")

    /** The VNPay wallet app's own scheme. */
    fun vnpay(url: String) = url.startsWith("vnpay")
}
