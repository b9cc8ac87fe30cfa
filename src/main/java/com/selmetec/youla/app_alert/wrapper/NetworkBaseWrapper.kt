package com.selmetec.youla.app_alert.wrapper

/**
 * The codes are distinct, so a button can be identified by its code.
 */
const val HOW_GET_MORE_BONUSES_BTN_CODE = 202
const val GET_MORE_BONUSES_BTN_CODE = 201
const val AUTH_BTN_LOCAL_CODE = 8877
const val REMIND_LATER_LOCAL_CODE = 8878
