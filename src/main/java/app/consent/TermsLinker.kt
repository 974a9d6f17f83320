/*
 * Fills a consent TextView with policy wording whose keywords become clickable, reporting the
 * chosen document type through a DataCallback. The text template, the keyword list and the second
 * link's target all switch on the same PolicyTnCType. ClickSpanFactory combines the text, keywords
 * and listeners into a spannable.
 */
package app.consent

import android.content.Context
import android.text.method.LinkMovementMethod
import android.widget.TextView
import callback.DataCallback
import com.calrevo.ffts.R
import com.veldevex.core.model.constant.PolicyTnCType
import app.log.Logger
import web.ClickSpanFactory
import web.ClickableLinkSpan

object TermsLinker {

    fun bindTnCText(
        act: Context,
        chkIAgree: TextView,
        isSignUp: Boolean,
        tnCType: PolicyTnCType,
        listener: DataCallback<PolicyTnCType>
    ) {
        Logger.root.info("isSignUp: $isSignUp")
        val logFormat = "patternArray before add: "

        // Any type other than the three named here falls to the personal information collection
        // statement wording.
        fun template(): String = when (tnCType) {
            PolicyTnCType.PromotionTNC -> act.getString(R.string.promotion_tc)
            PolicyTnCType.TERMS_PP -> String.format(
                act.getString(R.string.str_terms_conditions_privacyStatement_tvtc),
                act.getString(R.string.str_term_and_condition),
                act.getString(R.string.str_pp)
            )
            PolicyTnCType.CALREVO_TNC -> act.getString(R.string.calrevo_tc)
            else -> String.format(
                act.getString(R.string.str_terms_conditions_privacyStatement_tvtc),
                act.getString(R.string.str_term_and_condition),
                act.getString(R.string.str_personal_information_collection_statement)
            )
        }

        val rawText = template()
        val patternArray = arrayListOf<String>()

        // For TERMS_PP and the fallback branch, the keywords are the same strings formatted into
        // the template's two placeholders, so they appear verbatim in the text.
        when (tnCType) {
            PolicyTnCType.PromotionTNC -> patternArray.add(act.getString(R.string.promotion_tc_keyword))
            PolicyTnCType.TERMS_PP -> {
                patternArray.add(act.getString(R.string.str_term_and_condition))
                patternArray.add(act.getString(R.string.str_pp))
            }
            PolicyTnCType.CALREVO_TNC -> {
                // These keywords and the promotion keyword are separate resources rather than
                // format arguments, so whether they appear in the template depends on the strings'
                // contents.
                patternArray.add(act.getString(R.string.calrevo_tc_key_1))
                patternArray.add(act.getString(R.string.calrevo_tc_key_2))
            }
            else -> {
                patternArray.add(act.getString(R.string.str_term_and_condition))
                patternArray.add(act.getString(R.string.str_personal_information_collection_statement))
            }
        }

        Logger.root.info("$logFormat$patternArray")
        Logger.root.info("patternArray after add: $patternArray")

        // First link reports the given type, the second one its companion document.
        val callbacks = arrayOf(
            object : ClickableLinkSpan.ClickListener() {
                override fun onLinkClick(url: String) = listener.onData(tnCType)
            },
            object : ClickableLinkSpan.ClickListener() {
                // PromotionTNC and any unnamed type fall to the else branch and report
                // PersonalInformationCollectionStatement.
                override fun onLinkClick(url: String) = when (tnCType) {
                    PolicyTnCType.CALREVO_TNC -> listener.onData(PolicyTnCType.CALREVO_PICS)
                    PolicyTnCType.TERMS_PP -> listener.onData(PolicyTnCType.PRIVACY)
                    else -> listener.onData(PolicyTnCType.PersonalInformationCollectionStatement)
                }
            }
        )

        val spannable = ClickSpanFactory.buildClickableLinks(act, rawText, patternArray, callbacks)
        Logger.root.info("spannableString: $spannable")

        chkIAgree.apply {
            setText(spannable, TextView.BufferType.SPANNABLE)
            // LinkMovementMethod is what lets a TextView deliver taps to clickable spans, and
            // BufferType.SPANNABLE keeps the spans in the text that is set.
            movementMethod = LinkMovementMethod.getInstance()
        }

    }


}
