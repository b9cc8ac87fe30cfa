/*
 * Builds the geo-access privacy policy text with a clickable link that opens the support privacy
 * policy page.
 */
package com.selmetec.youla.core.impl.domain

import com.selmetec.youla.base.design_resources.R
import com.selmetec.youla.base.utils.ktx.createClickableText
import com.selmetec.youla.domain.provider.PrivacyPolicyTextProvider
import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.support.api.SupportHelper
import com.selmetec.youla.support.api.SupportLinkProvider
import io.reactivex.functions.Consumer
import javax.inject.Inject

class PrivacyPolicyTextProviderImpl @Inject constructor(
    private val supportLinkProvider: SupportLinkProvider,
    private val supportHelper: SupportHelper,
    private val resourceProvider: ResourceProvider,
) : PrivacyPolicyTextProvider {

    override fun getGeoPrivacyPolicyText(): CharSequence {
        val location_policy_url = supportLinkProvider.privacyPolicy.link
        // Passes one prefix string and one link label paired with the privacy policy URL to
        // createClickableText. The link is colored with text_link, and a click hands the URL to
        // the consumer, which opens it through supportHelper.openUrl.
        return createClickableText(
            isFirstClickable = false,
            linkColor = resourceProvider.getColor(R.color.text_link),
            consumer = Consumer { url ->
                supportHelper.openUrl(url)
            },
            prefixes = listOf(resourceProvider.getString(com.selmetec.youla.core.impl.R.string.geo_access_privacy_policy)),
            linkPairs = listOf(
                resourceProvider.getString(com.selmetec.youla.core.impl.R.string.geo_access_privacy_policy_link) to location_policy_url
            )
        )
    }
}
