/*
 * Integer ids that FlowStateSaver.restore switches on after reading STATE_ID_KEY. A saved bundle
 * holds only the number, so these values must stay unique and unchanged. Any value not listed
 * here, or a missing id, restores as Init.
 */
@file:JvmName("StateKt")

package com.selmetec.youla.domain.statemachine

const val ID_INIT = 0

const val ID_FINISH = -1

const val ID_VAS_LIST = 1

const val ID_TARIFF_PAY = 2

const val ID_BONUSES_PAY = 3

const val ID_REQUEST_POPUP_DATA = 4

const val ID_PAYMENT_METHODS = 6

const val ID_EDIT_PHONE = 7

const val ID_CREATE_PROMOTION = 9

const val ID_PRICE_CHANGED = 10

const val ID_PAYMENT_WEB_VIEW = 11

const val ID_PAID_POPUP = 12

const val ID_WAITING_PAYMENT_POPUP = 13

const val ID_PAID_PROMOTION = 14

const val ID_INSUFFICIENT_BONUS = 15

const val ID_PAY_BY_PHONE = 16

const val ID_CONFIRM_PAY = 17

const val ID_PAY_BY_WALLET = 18

const val ID_TRIAL_PAY = 21

const val ID_AUTO_BOOST = 22

const val ID_ADDITION_CHECK = 23
