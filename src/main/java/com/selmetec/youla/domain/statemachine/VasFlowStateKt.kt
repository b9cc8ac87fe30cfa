/*
 * Value meaning that no payment method is set, the same as the -1 defaults in LimitsEvent.
 */
@file:JvmName("VasFlowStateKt")

package com.selmetec.youla.domain.statemachine

const val NO_PAYMENT_METHOD = -1
