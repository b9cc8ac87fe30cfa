/*
 * Exposes fixed support and legal links as SupportLink values built from string resources. Every
 * property is lazy, so its strings are read through ResourceProvider on first access, and this
 * provider returns the same instance on every later read. Some links also carry a title resource,
 * and the rest set only the link.
 */
package com.selmetec.youla.support.impl.internal.domain

import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.support.api.SupportLink
import com.selmetec.youla.support.api.SupportLinkProvider
import com.selmetec.youla.support.impl.R
import javax.inject.Inject

class SupportLinkProviderImpl @Inject constructor(
    private val resourceProvider: ResourceProvider
) : SupportLinkProvider {
    /**
     * Link-only entries such as this one use SupportLink's default title.
     */
    override val antiFraudGuide by lazy {
        SupportLink(link = resourceProvider.getString(R.string.anti_fraud_guide))
    }

    /**
     * Reuses help_url, so it points to the same address as help but has no title.
     */
    override val blockedProductDefaultSupportLink by lazy {
        SupportLink(link = resourceProvider.getString(R.string.help_url))
    }

    /**
     * Mail and phone contacts are still wrapped as SupportLink and read from their own string
     * resources.
     */
    override val chatAntiFraudMail by lazy {
        SupportLink(link = resourceProvider.getString(R.string.chat_anti_fraud_mail))
    }

    override val chatAntiFraudPhone by lazy {
        SupportLink(link = resourceProvider.getString(R.string.chat_anti_fraud_phone))
    }

    /**
     * Title and link come from two separate resources, and both are read during the same first
     * access.
     */
    override val help by lazy {
        SupportLink(
            link = resourceProvider.getString(R.string.help_url),
            title = resourceProvider.getString(R.string.help_title)
        )
    }

    override val licenseAgreement by lazy {
        SupportLink(
            link = resourceProvider.getString(R.string.licence_agreement_url),
            title = resourceProvider.getString(R.string.licence_agreement_title)
        )
    }

    override val privacyPolicy by lazy {
        SupportLink(
            link = resourceProvider.getString(R.string.privacy_policy_url),
            title = resourceProvider.getString(R.string.privacy_policy_title)
        )
    }

    override val recommendationTech by lazy {
        SupportLink(
            link = resourceProvider.getString(R.string.recommendation_tech_url),
            title = resourceProvider.getString(R.string.recommendation_tech_title)
        )
    }

    /**
     * The offer and rules documents from here on are link-only.
     */
    override val safeDealOferta by lazy {
        SupportLink(link = resourceProvider.getString(R.string.safe_deal_oferta_url))
    }

    override val storiesOferta by lazy {
        SupportLink(link = resourceProvider.getString(R.string.stories_oferta_url))
    }

    /**
     * supportService has its own URL and title resources, separate from help.
     */
    override val supportService by lazy {
        SupportLink(
            link = resourceProvider.getString(R.string.support_service_url),
            title = resourceProvider.getString(R.string.support_service_title)
        )
    }

    override val tariffMyTargetOffer by lazy {
        SupportLink(link = resourceProvider.getString(R.string.youla_tariff_my_target_offer))
    }

    override val tariffMyTargetRules by lazy {
        SupportLink(link = resourceProvider.getString(R.string.youla_tariff_my_target_rules))
    }

    override val tariffOffer by lazy {
        SupportLink(link = resourceProvider.getString(R.string.youla_tariff_offer))
    }

    override val vkConnectListPermissions by lazy {
        SupportLink(link = resourceProvider.getString(R.string.vk_connect_list_permissions_url))
    }

    override val vkConnect by lazy {
        SupportLink(link = resourceProvider.getString(R.string.vk_connect_url))
    }

    override val youlaRules by lazy {
        SupportLink(link = resourceProvider.getString(R.string.youla_rules_url))
    }

    override val youlaSafeDealDelivery by lazy {
        SupportLink(link = resourceProvider.getString(R.string.youla_safe_deal_delivery_url))
    }

    override val youlaSafeDealPaymentForm by lazy {
        SupportLink(link = resourceProvider.getString(R.string.youla_safe_deal_payment_form_url))
    }

    /**
     * Kotlin's default lazy mode is synchronized, so concurrent first reads still build only one
     * instance.
     */
    override val youlaSafeDealRules by lazy {
        SupportLink(link = resourceProvider.getString(R.string.youla_safe_deal_rules_url))
    }
}
