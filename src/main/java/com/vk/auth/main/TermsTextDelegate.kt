/*
 * Builds terms-of-service text for sign-up screens. The text comes either from custom links
 * returned by a provider lambda or from a default string resource. The provider is invoked on
 * every call, so replacing it through setCustomLinkProvider changes all later output.
 * forEnterPhone wires in the three resources used on the phone-entry screen.
 */
package com.vk.auth.main

import android.content.Context
import androidx.annotation.StringRes
import com.vk.auth.common.R
import com.vk.auth.internal.AuthLibBridge

class TermsTextDelegate(
    @StringRes private val termsCustomRes: Int = 0,
    @StringRes private val termsCustomSingleRes: Int = 0,
    @StringRes private val defaultTermsRes: Int = 0
) {

    /**
     * Taken from AuthLibBridge.signUpModel when the delegate is constructed.
     */
    private var customLinkProvider: () -> List<TermsLink> = AuthLibBridge.signUpModel.customTermsLinks

    /**
     * Uses the nominative link names, whereas createTermsText uses the accusative ones.
     */
    fun createTermsHtmlLinks(): List<String> {
        return customLinkProvider().map { link ->
            String.format("<a href=%s>%s</a>", link.url, link.nominativeCaseName)
        }
    }

    fun createTermsText(context: Context, buttonText: String): String {
        if (hasCustomLinks()) {
            val links = customLinkProvider().map { link ->
                String.format("<a href=%s>%s</a>", link.url, link.accusativeCaseName)
            }
            // For links a, b and c, the resource receives "a, b" (joined with ", ") and "c" as
            // separate arguments. Exactly one link selects the single-link resource instead.
            return if (links.size > 1) {
                val firsts = links.dropLast(1).joinToString()
                context.getString(termsCustomRes, buttonText, firsts, links.last())
            } else {
                context.getString(termsCustomSingleRes, buttonText, links.first())
            }
        }

        // Reached only when the provider returned an empty list.
        return context.getString(defaultTermsRes, buttonText)
    }

    fun hasCustomLinks(): Boolean = customLinkProvider().isNotEmpty()

    /**
     * Sets a lambda, that will be called each time
     * a terms text is needed.
     */
    fun setCustomLinkProvider(customLinkProvider: () -> List<TermsLink>) {
        this.customLinkProvider = customLinkProvider
    }

    companion object {
        fun forEnterPhone() = TermsTextDelegate(
            termsCustomRes = R.string.vk_auth_sign_up_terms_new_custom,
            termsCustomSingleRes = R.string.vk_auth_sign_up_terms_new_custom_single,
            defaultTermsRes = R.string.vk_auth_sign_up_terms_new
        )
    }
}
