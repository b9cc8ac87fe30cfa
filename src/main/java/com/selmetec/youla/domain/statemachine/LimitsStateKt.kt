@file:JvmName("LimitsStateKt")

package com.selmetec.youla.domain.statemachine

/**
 * Private to this file (LIMITS_ marks the names StateKt.kt also declares); values differ from the same-named ids in StateKt.kt (ID_PAYMENT_WEB_VIEW
 * is 9 here, 11 there), so ids from the two sets cannot be mixed.
 */
private const val LIMITS_ID_INIT = 0

private const val LIMITS_ID_FINISH = -1

private const val ID_LIMITS_LIST = 1

private const val ID_LIMITS_USE_FREE = 2

private const val ID_LIMITS_USE_SINGLE = 3

private const val ID_CREATE_SINGLE_PACKAGE = 8

private const val ID_LIMITS_TARIFF = 6

private const val LIMITS_ID_EDIT_PHONE = 7

private const val LIMITS_ID_PAYMENT_WEB_VIEW = 9

private const val LIMITS_ID_REQUEST_POPUP_DATA = 10

private const val LIMITS_ID_PAID_POPUP = 11

private const val LIMITS_ID_WAITING_PAYMENT_POPUP = 12

private const val ID_OFFER_WEB_VIEW = 13

private const val ID_CALL_ME_POPUP = 14

private const val ID_CREATE_VAS = 15

private const val LIMITS_ID_PAY_BY_WALLET = 16

private const val LIMITS_ID_PAY_BY_PHONE = 18

private const val ID_SHOW_ONBOARDING = 19

const val STATE_SOURCE_LIMIT_LIST = "limit_source"

const val STATE_SOURCE_ONBOARDING = "onboarding_source"
