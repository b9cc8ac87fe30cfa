/*
 * Collects string constants for fragments, dialogs and their extra keys in the paid-service flow,
 * grouped by the screen or dialog their names refer to. Every value starts with "y_extra_" and no
 * two values are equal, so any two of them can be used together without clashing.
 */
package com.selmetec.youla

object VasExtraKeys {
    const val VAS_LIST_FRAGMENT = "y_extra_vas_list_fragment"
    /**
     * The value is "y_extra_pay_fragment" and omits "web_view", so searching for the constant's
     * name will not find the literal.
     */
    const val PAY_WEB_VIEW_FRAGMENT = "y_extra_pay_fragment"
    const val EXTRA_KEY_SELECTED_PROMOTION = "y_extra_key_selected_promotion"
    const val EXTRA_KEY_SWITCH = "y_extra_key_switch"
    const val EXTRA_KEY_PROMOTION_INIT_DATA = "y_extra_key_promotion_init_data"
    const val EXTRA_KEY_IS_MODAL = "y_extra_key_is_modal"
    const val EXTRA_KEY_IS_BONUS_PAYMENT = "y_extra_key_is_bonus_payment"

    /**
     * Each dialog constant below is followed by the keys for its title, message or button.
     */
    const val CONFIRM_PAY_DIALOG = "y_extra_confirm_pay_dialog"
    const val EXTRA_KEY_CONFIRM_PAY_TITLE = "y_extra_key_confirm_pay_title"
    const val EXTRA_KEY_CONFIRM_PAY_MESSAGE = "y_extra_key_confirm_pay_message"

    const val INSUFFICIENT_BONUS_DIALOG = "y_extra_insufficient_bonus_dialog"
    const val EXTRA_KEY_INSUFFICIENT_BONUS_TITLE = "y_extra_key_insufficient_bonus_title"
    const val EXTRA_KEY_INSUFFICIENT_BONUS_MESSAGE = "y_extra_key_insufficient_bonus_message"
    const val EXTRA_KEY_INSUFFICIENT_BONUS_BTN = "y_extra_key_insufficient_bonus_btn"

    const val SUCCESS_PAYMENT_DIALOG = "y_extra_success_payment_dialog"
    const val WAITING_PAYMENT_DIALOG = "y_extra_waiting_payment_dialog"
    const val CHANGE_PRICE_DIALOG = "y_extra_change_price_dialog"
    const val EXTRA_KEY_CHANGE_PRICE_TITLE = "y_extra_key_change_price_title"
    const val EXTRA_KEY_CHANGE_PRICE_MESSAGE = "y_extra_key_change_price_message"

    const val CHANGE_PHONE_DIALOG = "y_extra_change_phone_dialog"
    const val INSUFFICIENT_WALLET_COIN_DIALOG = "y_extra_insufficient_wallet_coin_dialog"
    const val BOTTOM_SHEET_DIALOG = "y_extra_bottom_sheet_dialog"
}
