/*
 * Feature option keys; the three store levels share the opt_store prefix, with extended adding
 * _light and brand adding _full.
 */
package com.selmetec.youla.payment_services.models.domain

object FeatureOptions {
    const val EXTENDED_STORE = "opt_store_light"
    const val BASE_STORE = "opt_store"
    const val BRAND_STORE = "opt_store_full"
    const val PRO_CABINET = "opt_pro_cabinet"
    const val STATISTICS = "opt_statistics"
}
