/*
 * Holds optional analytics values for a peer-to-peer screen; every field has a default, so empty
 * construction works.
 */
package com.selmetec.youla.p2p.model

import com.selmetec.youla.analitycs.api.model.Source

data class P2PAnalyticsParams(
        val previousSource: Source? = null,
        val sourceScreen: String? = null,
        val messageId: String? = null,
        val json: String? = null,
        val isFirePromoEnabled: Boolean = false
)
