/*
 * Supplies the app's support, legal and policy links, each read from string resources through the
 * injected ResourceProvider. Every link is a lazily built SupportLink, so its resources are read
 * only on first access, and later accesses return the same instance. Some links also read a title
 * resource, while the others keep the empty default title. The sumsub links are exposed to callers
 * only through the two getter functions at the end.
 */
package com.selmetec.youla.utils.support

import com.selmetec.youla.core.R
import com.selmetec.youla.utils.ResourceProvider

import javax.inject.Inject

class SupportLinkProvider @Inject constructor(private val rp: ResourceProvider) {

    val vkConnectListPermissions: SupportLink by lazy { SupportLink(rp.getString(R.string.vk_connect_list_permissions_url)) }
    val vkConnect: SupportLink by lazy { SupportLink(rp.getString(R.string.vk_connect_url)) }

    /**
     * The URL and title are both read on first access, and the pair then stays fixed for this
     * provider's lifetime, so later resource changes are not seen.
     */
    val licenseAgreement: SupportLink by lazy { SupportLink(rp.getString(R.string.licence_agreement_url), rp.getString(R.string.licence_agreement_title)) }
    val privacyPolicy: SupportLink by lazy { SupportLink(rp.getString(R.string.privacy_policy_url), rp.getString(R.string.privacy_policy_title)) }
    private val mailIdPolicy: SupportLink by lazy { SupportLink(rp.getString(R.string.mail_id_policy_url)) }

    val supportService: SupportLink by lazy { SupportLink(rp.getString(R.string.support_service_url), rp.getString(R.string.support_service_title)) }
    private val help: SupportLink by lazy { SupportLink(rp.getString(R.string.help_url), rp.getString(R.string.help_title)) }

    private val safeDealOferta: SupportLink by lazy { SupportLink(rp.getString(R.string.safe_deal_oferta_url)) }
    val storiesOferta: SupportLink by lazy { SupportLink(rp.getString(R.string.stories_oferta_url)) }
    val youlaRules: SupportLink by lazy { SupportLink(rp.getString(R.string.youla_rules_url)) }
    val youlaActiveSellerRules: SupportLink by lazy { SupportLink(rp.getString(R.string.youla_active_seller_rules_url)) }
    val youlaVasLottery: SupportLink by lazy { SupportLink(rp.getString(R.string.youla_vas_lottery_url)) }
    private val youlaSafeDealRules: SupportLink by lazy { SupportLink(rp.getString(R.string.youla_safe_deal_rules_url)) }
    private val youlaSafeDealDelivery: SupportLink by lazy { SupportLink(rp.getString(R.string.youla_safe_deal_delivery_url)) }
    val youlaSafeDealPaymentForm: SupportLink by lazy { SupportLink(rp.getString(R.string.youla_safe_deal_payment_form_url)) }

    // The face verification service's own user agreement and privacy policy, shown before its flow.
    private val sumsubUserAgreement: SupportLink by lazy { SupportLink(rp.getString(R.string.sumsub_user_agreement_url)) }
    private val sumsubPrivacyPolicy: SupportLink by lazy { SupportLink(rp.getString(R.string.sumsub_privacy_policy_url)) }

    /**
     * Java callers see this method as getSumsubUserAgreementCall, a name that cannot clash with
     * the accessor of the private property of the same name.
     */
    @JvmName("getSumsubUserAgreementCall")
    fun getSumsubUserAgreement(): SupportLink = sumsubUserAgreement

    @JvmName("getSumsubPrivacyPolicyCall")
    fun getSumsubPrivacyPolicy(): SupportLink = sumsubPrivacyPolicy

}
