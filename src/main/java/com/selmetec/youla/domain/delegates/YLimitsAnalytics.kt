/*
 * Declares the product-limit analytics contract that LimitsAnalytics implements. It also holds the
 * option codes and the product_id key that the events use.
 */
package com.selmetec.youla.domain.delegates

interface YLimitsAnalytics {
     fun sendClickLimitItem(publishType: String, item: String, productId: String)

     fun sendClickUseLimit(publishType: String, item: String, productId: String)

     fun sendCloseLimitList(publishType: String, productId: String)

     fun sendShowLimitsList(publishType: String, productId: String, items: List<String>)
}

/**
 * LimitsAnalytics reports option strings verbatim, so these codes appear in events only when
 * callers pass them unchanged.
 */
const val OPTION_FREE = "free"
const val OPTION_PRODUCT_LIMIT_SINGLE = "product_limit_single"
const val OPTION_TARIFF_NEW = "tariff_new"
const val OPTION_TARIFF_CHANGE = "tariff_change"
const val OPTION_TARIFF_NEW_TRIAL = "tariff_new_trial"
const val OPTION_TARIFF_BUNDLE = "tariff_bundle"
const val OPTION_TARIFF_BUNDLE_TRIAL = "tariff_bundle_trial"
/**
 * Key under which every LimitsAnalytics event carries the product id.
 */
const val PARAM_PRODUCT_ID = "product_id"
