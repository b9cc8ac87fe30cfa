package com.selmetec.youla.messenger.providers

interface MessengerAbTestsProvider {

    /**
     * A/B test flag for video. The other flags are described below.
     */
    fun hasVideo(): Boolean

    /**
     * Показ кнопки поддержки
     */
    fun showSupport(): Boolean

    /**
     * Показ кнопки отзывов
     */
    fun showReviewMenu(): Boolean

    /**
     * Скрытие фродовых сообщений
     */
    fun hideFraudMessages(): Boolean
}
