/*
 * Read-only catalogue of support-related links, each exposed as a SupportLink property: help and
 * service pages, offers and rules, legal documents, VK Connect pages, anti-fraud contacts and safe
 * deal pages. Implementations decide each link and title.
 */
package com.selmetec.youla.support.api

interface SupportLinkProvider {
    val help: SupportLink

    val supportService: SupportLink
    val safeDealOferta: SupportLink
    val storiesOferta: SupportLink

    val licenseAgreement: SupportLink
    val privacyPolicy: SupportLink

    val tariffOffer: SupportLink

    val tariffMyTargetOffer: SupportLink
    val tariffMyTargetRules: SupportLink

    val vkConnect: SupportLink
    val vkConnectListPermissions: SupportLink
    val chatAntiFraudPhone: SupportLink
    val chatAntiFraudMail: SupportLink

    val blockedProductDefaultSupportLink: SupportLink
    val antiFraudGuide: SupportLink

    val youlaRules: SupportLink

    val youlaSafeDealDelivery: SupportLink
    val youlaSafeDealPaymentForm: SupportLink
    val youlaSafeDealRules: SupportLink

    val recommendationTech: SupportLink
}
