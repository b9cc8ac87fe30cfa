package com.selmetec.youla.analitycs

import javax.inject.Inject

class FirePromoAnalytics
@Inject constructor(
        analyticsHolder: AnalyticsHolder
) : BaseAnalytics(analyticsHolder) {

    // Every event here is a click carrying product_id; callers vary only category, subcategory and
    // element.
    private fun send(
            category: String,
            subcategory: String,
            element: String,
            productId: String
    ) {
        val event = createYTrackerEvent(
                category, subcategory
        ).actionClick()
                 .element(element)
                 .put("product_id", productId)

        queueYTrackerEvent(event)
    }

    // Main Tracker events
    fun profileProductExpressSwitchClick(productId: String) {
        // Настройки профиля -> Нажатие на кнопку подключения/отключения услуги в настройках профиля
        send("my_profile", "profile_settings", "fire_promo_button", productId)
    }

    // Shares the fire_promo_button element with the profile switch; only the my_product category
    // and the options subcategory tell the two apart.
    fun productOptionsMenuExpressClick(productId: String) {
        // Избранное/Мои товары -> Нажатие на "Работа в режиме выгоды"
        send("my_product", "options", "fire_promo_button", productId)
    }

    fun expressPopupCloseButton(productId: String) {
        // Нажатие на крестик в окне попап в момент начисления бонусов
        send("fire_promo", "popup", "close_button", productId)
    }

    fun expressPopupActivateClick(productId: String) {
        // Нажатие на кнопку активации в окне попап
        send("fire_promo", "popup", "activate_button", productId)
    }

    // This goes through send like the button events, so it is recorded as a click, and its element
    // is left empty.
    fun expressErrorMessageShown(productId: String) {
        // Работа в режиме выгоды
        send("fire_promo", "error_popup", "", productId)
    }

    fun expressErrorObtainBonusButton(productId: String) {
        // Работа в режиме выгоды
        send("fire_promo", "error_popup", "get_bonuses_button", productId)
    }

    fun expressErrorCloseButton(productId: String) {
        // Работа в режиме выгоды -> Нажатие на крестик в окне попап в ошибке
        send("fire_promo", "error_popup", "close_button", productId)
    }

}
