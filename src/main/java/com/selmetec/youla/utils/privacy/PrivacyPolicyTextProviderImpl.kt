/*
 * Builds the geolocation privacy policy text with a tappable link. Strings and the link color come
 * from ResourceProvider, the link target comes from SupportLinkProvider, and the value each tap
 * passes to the consumer is opened through YSupportHelper.openUrl.
 */
package com.selmetec.youla.utils.privacy

import com.selmetec.youla.base.colors.R
import com.selmetec.youla.providers.YSupportHelper
import com.selmetec.youla.utils.ResourceProvider
import com.selmetec.youla.utils.ktx.createClickableText
import com.selmetec.youla.utils.support.SupportLinkProvider
import io.reactivex.functions.Consumer
import javax.inject.Inject

class PrivacyPolicyTextProviderImpl @Inject constructor(
    private val supportLinkProvider: SupportLinkProvider,
    private val supportHelper: YSupportHelper,
    private val resourceProvider: ResourceProvider
): PrivacyPolicyTextProvider {
    /**
     * This is a getter, so every read rebuilds the text and creates a new Consumer. The link label
     * string is paired with the privacy policy URL.
     */
    override val geoPrivacyPolicyText: CharSequence
        get() = createClickableText(
            isFirstClickable = false,
            linkColor = resourceProvider.getColor(R.color.text_link),
            consumer = Consumer {
                openLink(it)
            },
            prefixes = listOf(
                resourceProvider.getString(com.selmetec.youla.core.R.string.geo_access_privacy_policy)
            ),
            linkPairs = listOf(
                resourceProvider.getString(com.selmetec.youla.core.R.string.geo_access_privacy_policy_link) to
                        supportLinkProvider.privacyPolicy.link
            ),
        )

    private fun openLink(url: String){
        supportHelper.openUrl(url)
    }
}
