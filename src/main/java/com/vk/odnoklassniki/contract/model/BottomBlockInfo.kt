/*
 * Immutable value pairing the isRecTechEnabled flag with a list of social networks.
 */
package com.vk.odnoklassniki.contract.model

data class BottomBlockInfo(
    val isRecTechEnabled: Boolean,
    val socialNetworks: List<SocialNetwork>
)
