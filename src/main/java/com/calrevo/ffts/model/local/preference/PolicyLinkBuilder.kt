/*
 * Builds web link strings by filling string resource templates with the shared policy domain and,
 * for all but the notification category link, the app's current language code. The methods share
 * no state: each one reads the domain constant and asks LanguageHelper for the language code on
 * every call. A language change therefore shows up in the next link requested, and a link already
 * built and stored keeps its old language.
 */
package com.calrevo.ffts.model.local.preference

import language.LanguageHelper
import android.content.Context
import com.calrevo.ffts.model.constant.IConstants

// Each link is a string resource template filled with the policy domain and the current language code.
object PolicyLinkBuilder {

    /**
     * The domain is passed as the first format argument and the language code as the second, so
     * the template behind this resource id must take them in that order or by position index. Each
     * getter below follows the same pattern and differs only in the resource id it formats.
     */
    fun getCalrevoTNC(context: Context): String {
        return context.getString(
            2132018589,
            IConstants.DomainName.policyDomain, LanguageHelper.instance.languageCode(context)
        )
    }

    fun getCalrevoPICS(context: Context): String {
        return context.getString(
                2132018588,
                IConstants.DomainName.policyDomain, LanguageHelper.instance.languageCode(context)
        )
    }

    fun getPrivacyLink(context: Context): String {
        return context.getString(
            2132018585,
            IConstants.DomainName.policyDomain, LanguageHelper.instance.languageCode(context)
        )
    }

    fun getPICSLink(context: Context): String {
        return context.getString(
            2132018543,
            IConstants.DomainName.policyDomain, LanguageHelper.instance.languageCode(context)
        )
    }

    fun getUsefulInformationLink(context: Context): String {
        return context.getString(
            2132018135,
            IConstants.DomainName.policyDomain, LanguageHelper.instance.languageCode(context)
        )
    }

    fun getWhatsNewsLink(context: Context): String {
        return context.getString(
            2132019042,
            IConstants.DomainName.policyDomain, LanguageHelper.instance.languageCode(context)
        )
    }

    fun getFAQLink(context: Context): String {
        return context.getString(
            2132017901,
            IConstants.DomainName.policyDomain, LanguageHelper.instance.languageCode(context)
        )
    }

    fun getAntiFraudLink(context: Context): String {
        return context.getString(
            2132017373,
            IConstants.DomainName.policyDomain, LanguageHelper.instance.languageCode(context)
        )
    }

    fun getContactUsLink(context: Context): String {
        return context.getString(
            2132017650,
            IConstants.DomainName.policyDomain, LanguageHelper.instance.languageCode(context)
        )
    }

    fun getAutoPayTNC(context: Context): String {
        return context.getString(
            2132018817,
            IConstants.DomainName.policyDomain, LanguageHelper.instance.languageCode(context)
        )
    }

    fun getElmeLinTNC(context: Context): String {
        return context.getString(
            2132018818,
            IConstants.DomainName.policyDomain, LanguageHelper.instance.languageCode(context)
        )
    }

    fun getPromotionTNC(context: Context): String {
        return context.getString(
            2132018595,
            IConstants.DomainName.policyDomain, LanguageHelper.instance.languageCode(context)
        )
    }

    /**
     * The terms and conditions variants from here down build their links the same way. Only the
     * resource id passed to getString differs from one to the next.
     */
    fun getTermsAndConditions(context: Context): String{
        return context.getString(
            2132018802,
            IConstants.DomainName.policyDomain, LanguageHelper.instance.languageCode(context)
        )
    }

    fun getTermsAndConditionsVTT(context: Context): String{
        return context.getString(
            2132018805,
            IConstants.DomainName.policyDomain, LanguageHelper.instance.languageCode(context)
        )
    }

    fun getTermsAndConditionsTT(context: Context): String{
        return context.getString(
            2132018804,
            IConstants.DomainName.policyDomain, LanguageHelper.instance.languageCode(context)
        )
    }

    fun getTermsAndConditionsALL(context: Context): String{
        return context.getString(
            2132018799,
            IConstants.DomainName.policyDomain, LanguageHelper.instance.languageCode(context)
        )
    }

    fun getTermsAndConditionsPICS(context: Context): String{
        return context.getString(
            2132018803,
            IConstants.DomainName.policyDomain, LanguageHelper.instance.languageCode(context)
        )
    }

    fun getTermsAndConditionsVTTPICS(context: Context): String{
        return context.getString(
            2132018806,
            IConstants.DomainName.policyDomain, LanguageHelper.instance.languageCode(context)
        )
    }

    /**
     * Unlike every other getter here, this one passes only the domain and no language code, so the
     * link comes out the same in every language.
     */
    fun getNotificationCategoryLink(context: Context): String {
        // With a single format argument, the template for this id must use only one placeholder. A
        // second placeholder would make the formatting throw at runtime.
        return context.getString(
            2132018431,
            IConstants.DomainName.policyDomain
        )
    }


}
