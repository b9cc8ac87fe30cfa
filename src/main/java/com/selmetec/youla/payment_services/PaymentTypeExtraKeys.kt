/*
 * Gathers shared string constants: keys prefixed "y_extra", feature names, payment method names,
 * and a zero wallet-coin count. The keys and the values are plain strings, so nothing stops a key
 * being passed where a value is expected.
 */
package com.selmetec.youla.payment_services

object PaymentTypeExtraKeys {

    const val EXTRA_KEY_INTERACTOR_TYPE = "y_extra_key_interactor_type"

    const val PAYMENT_TYPE_FEATURE_TARIFF = "tariff"

    /**
     * BOOST_BONUSES_ONLY is a separate value from BOOST, so callers that handle boosts must check
     * for each of them.
     */
    const val PAYMENT_TYPE_FEATURE_BOOST = "boost"
    const val PAYMENT_TYPE_FEATURE_BOOST_BONUSES_ONLY = "boost_bonuses_only"
    const val PAYMENT_TYPE_FEATURE_LIMITS = "limits"
    const val PAYMENT_TYPE_FEATURE_PROMOTION = "promotion"

    /**
     * These are payment method names as strings, separate from the integer codes in PaymentType.
     */
    const val VK_PAY_WALLET_PAYMENT = "vk_pay_wallet"
    const val PHONE_PAYMENT = "phone"
    const val WALLET_PAYMENT = "wallet"
    const val EMPTY_PAYMENT_CARD = "empty"

    const val EXTRA_KEY_USER_NAME = "y_extra_key_user_name"
    const val EXTRA_KEY_PHONE_NUMBER = "y_extra_key_phone_number"

    const val EXTRA_KEY_SELECTED_PAYMENT = "y_extra_key_selected_payment"

    const val EXTRA_DIALOG_TITLE = "y_extra_dialog_title"
    const val EXTRA_DIALOG_MESSAGE = "y_extra_dialog_message"

    const val EXTRA_KEY_SOURCE = "y_extra_key_source"
    const val EXTRA_KEY_TITLE = "y_extra_key_title"
    const val EXTRA_KEY_SELECTED_PLAN = "y_extra_key_selected_plan"
    const val EXTRA_KEY_IS_AUTO_RENEWAL_CHECKED = "y_extra_key_is_auto_renewal_checked"

    const val EXTRA_KEY_WEB_VIEW_URL = "y_extra_key_web_view_url"
    const val EXTRA_KEY_WEB_VIEW_TITLE = "y_extra_key_web_view_title"

    /**
     * Typed as Long (0L), so it compares with Long coin counts without conversion.
     */
    const val NO_WALLET_COINS = 0L
}
