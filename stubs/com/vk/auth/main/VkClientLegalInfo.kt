// Stand-in for the VK Connect SDK's com.vk.auth.main.VkClientLegalInfo (the maker's own SDK): the app's own legal links shown by the sign-in screens.
package com.vk.auth.main

open class VkClientLegalInfo(
    val clientUserAgreementLink: String,
    val clientPrivacyPolicyLink: String,
    val clientSupportServiceLink: String? = null
) {
    var customLinks: () -> List<TermsLink> = { emptyList() }

    /** Only the app's own links; the standard ones stay empty. */
    constructor(links: () -> List<TermsLink>) : this("", "", null) {
        customLinks = links
    }
}

class VkMailLegalInfo(
    clientUserAgreementLink: String,
    clientPrivacyPolicyLink: String,
    clientSupportServiceLink: String? = null
) : VkClientLegalInfo(clientUserAgreementLink, clientPrivacyPolicyLink, clientSupportServiceLink)
