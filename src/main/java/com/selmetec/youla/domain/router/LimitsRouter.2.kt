package com.selmetec.youla.domain.router

const val LIMITS_LIST_FRAGMENT = "limits.list.fragment"
const val PAY_WEB_VIEW_FRAGMENT = "limits.pay.webview"
const val CHANGE_PHONE_DIALOG = "limits.change.phone.dialog"
const val ONBOARDING_FEATURES = "limits.onboarding_features"
const val WAITING_PAYMENT_DIALOG = "y_extra_waiting_payment_dialog"
const val CALL_ME_DIALOG = "limits.call.me.dialog"
/**
 * The three request codes stay distinct (700, 702, 703) so each can be told apart when a result
 * comes back.
 */
const val REQUEST_CODE_CREATE_VAS = 702
const val REQUEST_CODE_CREATE_TARIFF = 700
const val REQUEST_CODE_CREATE_BUNDLE = 703
const val BOTTOM_SHEET_DIALOG = "limits.bottom_sheet_dialog"
const val INSUFFICIENT_WALLET_COIN_DIALOG = "limits.insufficient.wallet.coin.dialog"
const val SUCCESS_PAYMENT_DIALOG = "y_extra_success_payment_dialog"
