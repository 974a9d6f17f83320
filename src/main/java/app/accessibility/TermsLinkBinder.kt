/*
 * Fills an agreement TextView with policy phrases and switches how they are opened according to
 * the accessibility state. With accessibility off, the phrases are ClickableLinkSpan links driven
 * by PolicyLinkMovementMethod and the two buttons are hidden. With it on, the view holds plain
 * text and the buttons are shown. setup applies the current state and registers an
 * AccessibilityStateListener, whose callback runs bindAccessibility, onAccessibilityChanged,
 * updateServiceStatus and updateClickableText. Each link or button reports its choice as a
 * PolicyTnCType through the DataCallback passed in.
 */
package app.accessibility

import callback.DataCallback
import android.content.Context
import android.view.View
import android.view.accessibility.AccessibilityManager
import android.widget.Button
import android.widget.TextView
import app.log.Logger
import com.calrevo.ffts.R
import com.veldevex.core.model.constant.PolicyTnCType
import ui.ClickTracker
import web.ClickSpanFactory
import app.accessibility.PolicyLinkMovementMethod
import web.ClickableLinkSpan

object TermsLinkBinder {
	/**
	 * Public route from the state listener into the private onAccessibilityChanged; binder is
	 * passed through unchanged.
	 */
	fun bindAccessibility(
		binder: TermsLinkBinder, btnLinkPrivacy: Button, btnLinkPics: Button, act: Context, txtIAgree: TextView, accessibility: AccessibilityManager, tnCType: PolicyTnCType, listener: DataCallback<PolicyTnCType>, isEnabled: Boolean
	) {
		binder.onAccessibilityChanged(binder, btnLinkPrivacy, btnLinkPics, act, txtIAgree, accessibility, tnCType, listener, isEnabled)
	}

	/**
	 * Keeps every view and value that setup had, so each accessibility change can rebuild both the
	 * buttons and the text; b is the new enabled state.
	 */
	class AccessibilityStateListener(val binder: TermsLinkBinder, private val btnLinkPrivacy: Button, private val btnLinkPics: Button, private val act: Context, private val txtIAgree: TextView, private val accessibility: AccessibilityManager, private val tnCType: PolicyTnCType, private val listener: DataCallback<PolicyTnCType>) : AccessibilityManager.AccessibilityStateChangeListener	{
		override fun onAccessibilityStateChanged(b: Boolean)
		{
			TermsLinkBinder.bindAccessibility(binder, btnLinkPrivacy, btnLinkPics, act, txtIAgree, accessibility, tnCType, listener, b)
		}
	}
	private  fun onAccessibilityChanged(
		self: TermsLinkBinder, btnLinkPrivacy: Button, btnLinkPics: Button, context: Context, txtIAgree: TextView, accessibility: AccessibilityManager, tnCType: PolicyTnCType, listener: DataCallback<PolicyTnCType>, isEnabled: Boolean) {
		Logger.root.verbose(self.javaClass.name, "onAccessibilityStateChanged "+
			"b=" + isEnabled
		)
		TermsLinkBinder.updateServiceStatus(isEnabled, btnLinkPrivacy, btnLinkPics)
		TermsLinkBinder.updateClickableText(context, txtIAgree, accessibility.isEnabled, tnCType, listener)
	}
	/**
	 * First link listener: it ignores the url and reports the type it was built with.
	 */
	class TermsLinkListener(private val listener: DataCallback<PolicyTnCType>, private val type: PolicyTnCType) : ClickableLinkSpan.ClickListener()
	{
		override fun onLinkClick(url: String) {
			listener.onData(this.type)
		}
	}
	/**
	 * Handles the second link: CALREVO_TNC reports CALREVO_PICS, TERMS_PP reports PRIVACY, and
	 * every other type reports PersonalInformationCollectionStatement.
	 */
	class PolicyTypeLinkListener(private val type: PolicyTnCType, private val listener: DataCallback<PolicyTnCType>) : ClickableLinkSpan.ClickListener()
	{
		override fun onLinkClick(strURL: String) {
			val type = if(this.type == PolicyTnCType.CALREVO_TNC) { PolicyTnCType.CALREVO_PICS }
				else if(this.type == PolicyTnCType.TERMS_PP) { PolicyTnCType.PRIVACY }
				else PolicyTnCType.PersonalInformationCollectionStatement
			listener.onData(type)
		}
	}
	/**
	 * The privacy button reports the tnCType unchanged, so TERMS_PP reports TERMS_PP here, while
	 * the second text link maps it to PRIVACY.
	 */
	private fun onPrivacyLinkClick(listener: DataCallback<PolicyTnCType>, tnCType: PolicyTnCType,
		v: View) {
		ClickTracker.preventDoubleClick(v)

		listener.onData(tnCType)
	}
	/**
	 * The pics button reports PersonalInformationCollectionStatement whatever the tnCType.
	 */
	private fun onPicsLinkClick(listener: DataCallback<PolicyTnCType>, v: View) {
		ClickTracker.preventDoubleClick(v)

		listener.onData(PolicyTnCType.PersonalInformationCollectionStatement)
	}

	/**
	 * The first listener reports type as it is and the second maps it, e.g. CALREVO_TNC to
	 * CALREVO_PICS; PromotionTNC still gets both listeners though only one pattern is added for
	 * it.
	 */
	private fun createLinkSpans(type: PolicyTnCType, listener: DataCallback<PolicyTnCType>): Array<ClickableLinkSpan.ClickListener> = arrayOf(
		TermsLinkListener(listener, type),
		PolicyTypeLinkListener(type, listener)
	)
	/**
	 * GONE rather than INVISIBLE, so the hidden buttons take no layout space while accessibility
	 * is off.
	 */
	private fun updateServiceStatus(isEnabled: Boolean, btnLinkPrivacy: Button, btnLinkPics: Button) {
		Logger.root.verbose(TermsLinkBinder::class.java.getName(), "updateServiceStatus(), isEnabled: " + isEnabled)
		if (isEnabled) {
			btnLinkPrivacy.setVisibility(View.VISIBLE)
			btnLinkPics.setVisibility(View.VISIBLE)
		} else {
			btnLinkPrivacy.setVisibility(View.GONE)
			btnLinkPics.setVisibility(View.GONE)
		}
	}
	fun setup(act: Context, txtIAgree: TextView, btnLinkPrivacy: Button, btnLinkPics: Button, isSignUp: Boolean, tnCType: PolicyTnCType, listener: DataCallback<PolicyTnCType>) {
		Logger.root.info( "isSignUp: " + isSignUp)
		val accessibility = act.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
		// The state listener is registered only while the text view is attached to a window.
		accessibility.addStateListenerWhileAttached(txtIAgree, AccessibilityStateListener(this, btnLinkPrivacy, btnLinkPics, act, txtIAgree, accessibility, tnCType, listener))

		// State listeners report only changes, so the state at setup time is applied here
		// directly.
		updateServiceStatus(accessibility.isEnabled, btnLinkPrivacy, btnLinkPics)
		updateClickableText(act, txtIAgree, accessibility.isEnabled, tnCType, listener)

		btnLinkPrivacy.setOnClickListener { v: View -> onPrivacyLinkClick(listener, tnCType, v) }
		btnLinkPics.setOnClickListener { v: View -> onPicsLinkClick(listener, v) }
	}
	/**
	 * The template is always formatted with the common terms and global privacy policy strings,
	 * while the phrases chosen to become links depend on type.
	 */
	private fun updateClickableText(context: Context, txtIAgree: TextView, isEnabled: Boolean, type: PolicyTnCType, listener: DataCallback<PolicyTnCType>) {
		Logger.root.info("updateClickableSpanIntoUI(), isEnabled: " + isEnabled)
		val resId_terms = context.getString(R.string.welcome_terms)
		val template_terms = java.lang.String.format(resId_terms, *arrayOf(context.getString(R.string.common_term_and_conditions), context.getString(R.string.global_common_privacy_policy)))
		val patternArray = java.util.ArrayList<String>()

		// For example, CALREVO_TNC marks the personal information collection statement and auto
		// toll privacy policy strings, and types not listed use the same two strings as the
		// template.
		when(type)
		{
			PolicyTnCType.TERMS_PP -> {
				patternArray.add(context.getString(R.string.common_term_and_conditions))
				patternArray.add(context.getString(R.string.terms_privacy_policy))
			}
			PolicyTnCType.CALREVO_TNC -> {
				patternArray.add(context.getString(R.string.global_common_personal_information_collection_statement))
				patternArray.add(context.getString(R.string.auto_toll_privacy_policy))
			}
			PolicyTnCType.PromotionTNC -> {
				patternArray.add(context.getString(R.string.gp_promotion_tnc))
			}
			else -> {
				patternArray.add(context.getString(R.string.common_term_and_conditions))
				patternArray.add(context.getString(R.string.global_common_privacy_policy))
			}
		}
		Logger.root.info( "patternArray before add: " + patternArray)

		Logger.root.info( "patternArray after add: " + patternArray)
		val spannableString = ClickSpanFactory.buildClickableText(context, txtIAgree, template_terms, patternArray, isEnabled, createLinkSpans(type, listener))

		Logger.root.info( "spannableString: $spannableString")
		// The spannable is set in every case; when accessibility is on, the next branch replaces
		// it with the plain template and the spans are dropped.
		txtIAgree.setText(spannableString, TextView.BufferType.SPANNABLE)
		if (isEnabled) {
			// With accessibility on, the links are reached through the separate buttons instead of spans
			txtIAgree.setText(template_terms)
			// With no movement method, touches no longer reach the link handling, and the focus
			// and importance flags let the view itself take focus.
			txtIAgree.setMovementMethod(null)
			txtIAgree.setFocusable(true)
			txtIAgree.setFocusableInTouchMode(true)
			txtIAgree.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES)
		} else {
			// One lazily created PolicyLinkMovementMethod is shared across every view bound here.
			val movementMethod = PolicyLinkMovementMethod.getInstance()
			txtIAgree.setMovementMethod(movementMethod)
		}
	}
}
