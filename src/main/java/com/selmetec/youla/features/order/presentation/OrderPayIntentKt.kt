/*
 * Payment mode values that OrderPayIntent writes under its payment-mode extra.
 */
package com.selmetec.youla.features.order.presentation

const val PAY_NOW_MODE = 11

const val HOLD_MODE = 12
