// Stand-in for the maker's SuperApp SDK ESIA (state services) sign-in signature (com.vk.superapp.api.dto.auth.VkEsiaSignature): the four values the signature request answers.
package com.vk.superapp.api.dto.auth

data class VkEsiaSignature(
    val timestamp: String,
    val scope: String,
    val state: String,
    val secret: String,
) {
    /** The secret is not printed. */
    override fun toString(): String = "VkEsiaSignature(timestamp=$timestamp, scope=$scope, state=$state)"
}
