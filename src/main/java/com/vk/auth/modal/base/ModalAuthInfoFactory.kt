/*
 * Flattens a modal auth request into one ModalAuthInfo for the auth screen. getQrInfo copies the
 * flow type, code and auth id, takes device and domain fields from the AuthInfo, takes user fields
 * from the Profile, and builds a ConsentScreenInfo from the optional nested client info. The
 * factory holds no state, so calls need no order.
 */
package com.vk.auth.modal.base

import com.vk.auth.main.TermsLink
import com.vk.auth.ui.consent.ConsentScreenInfo
import com.vk.superapp.api.dto.qr.AuthInfo
import com.vk.superapp.api.dto.qr.ModalAuthFlowType
import com.vk.superapp.api.dto.qr.Profile

class ModalAuthInfoFactory {

    fun getQrInfo(params: ModalAuthInfoParams): ModalAuthInfo {
        val flowType = params.flowType
        val code = params.code
        val authId = params.authId
        val deviceName = params.clientInfo.device.deviceName
        val deviceLocation = params.clientInfo.device.deviceLocation
        val deviceMapsUrl = params.clientInfo.device.deviceLocationMapUrl
        val ipAddress = params.clientInfo.device.deviceIp
        val userName = params.profile.userFirstName
        val avatarUrl = params.profile.userAvatarUrl
        val browserName = params.clientInfo.device.browserName
        // If there is no nested client info, the client is treated as not official.
        val isOfficialClient = params.clientInfo.clientInfo?.isOfficialClient ?: false
        // A null phone becomes an empty string rather than staying null.
        val phone = params.profile.phone.orEmpty()
        val external = params.isExternal

        val domain = params.clientInfo.domain
        val clientName = params.clientInfo.clientInfo?.clientName.orEmpty()

        // If there is no nested client info, the id and scope list stay null, the name and icon
        // URL become empty strings, and termsLinks becomes an empty list.
        val consentScreenInfo = ConsentScreenInfo(
            clientInfoId = params.clientInfo.clientInfo?.clientId,
            clientInfoName = params.clientInfo.clientInfo?.clientName.orEmpty(),
            clientInfoIconUrl = params.clientInfo.clientInfo?.clientIconUrl.orEmpty(),
            clientInfoScopeList = params.clientInfo.clientInfo?.scopeList,
            termsLinks = params.clientInfo.clientInfo?.termsLink?.map {
                // The link's name fills both text and fallbackName.
                TermsLink(
                    text = it.name,
                    fallbackName = it.name,
                    link = it.url
                )
            }.orEmpty()
        )

        return ModalAuthInfo(
            flowType = flowType,
            code = code,
            authId = authId,
            clientName = clientName,
            domain = domain,
            deviceName = deviceName,
            deviceLocation = deviceLocation,
            deviceMapsUrl = deviceMapsUrl,
            ipAddress = ipAddress,
            userName = userName,
            avatarUrl = avatarUrl,
            phone = phone,
            browserName = browserName,
            isOfficialClient = isOfficialClient,
            consentInfo = consentScreenInfo,
            external = external
        )
    }

    /**
     * Holds the raw inputs that getQrInfo unpacks.
     */
    class ModalAuthInfoParams(
        val flowType: ModalAuthFlowType,
        val code: String,
        val authId: String,
        val clientInfo: AuthInfo,
        val profile: Profile,
        val isExternal: Boolean
    )
}
