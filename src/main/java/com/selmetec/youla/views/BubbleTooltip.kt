/*
 * Two integer codes that tell a product tooltip from a subscription tooltip.
 */
package com.selmetec.youla.views

const val PRODUCT_TOOLTIP = 0

const val SUBSCRIPTION_TOOLTIP = 1
