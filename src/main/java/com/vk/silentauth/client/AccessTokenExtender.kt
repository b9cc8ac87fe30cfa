package com.vk.silentauth.client

/**
 * Implementers may skip sendExtendedHash because its default body does nothing.
 */
interface AccessTokenExtender {
    /**
     * Отправить список продлеваемых токенов. По умолчанию ничего не делает.
     *
     * @param extendAccessTokenDataItems список отпечатков.
     */
    fun sendExtendedHash(extendAccessTokenDataItems: List<VkExtendAccessTokenData>) {}
}
