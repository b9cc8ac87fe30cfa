package com.selmetec.youla.delivery.fragments

/**
 * Fixed identifier string for the safe-payment enable alert fragment.
 */
const val DELIVERY_SAFE_PAYMENT_ENABLE_FRAGMENT = "delivery.safe_payment.enable.fragment"
