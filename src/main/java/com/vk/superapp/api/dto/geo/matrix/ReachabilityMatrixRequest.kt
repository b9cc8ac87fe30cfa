/*
 * Pairs the required params with optional extra settings.
 */
package com.vk.superapp.api.dto.geo.matrix

data class ReachabilityMatrixRequest(
    val params: ReachabilityMatrixParams,
    val extra: ReachabilityMatrixExtra? = null
) {
    companion object {
        /**
         * Java reflection's fields lists only public fields, so only those are counted.
         */
        fun requiredFields() = ReachabilityMatrixParams::class.java.fields.size
    }
}
