/*
 * Holds the seller flag, call id and product id together.
 */
package com.selmetec.youla.p2prate.presentation

class P2pRateInitData(
    val isUserSeller: Boolean,
    val callId: String,
    val productId: String
)
