package com.selmetec.youla.p2p.analytics

import com.selmetec.youla.analitycs.api.model.Sources
import org.json.JSONException
import org.json.JSONObject

/**
 * Делегат аналитики p2p звонка
 */
interface P2pAnalyticsDelegate {

    /**
     * Проверка ошибок P2P звонка
     */
    fun checkP2pIncoming(
        isAuthorised: Boolean,
        notAllowWithMiUi: Boolean,
        isKeyguardLocked: Boolean,
        isNotificationsEnabled: Boolean,
        isAndroid10: Boolean
    )

    /**
     * Инициация звонка продавцу без p2p
     */
    fun pressSellerCall(
        fromBottomSheet: Boolean,
        sources: Sources,
        callType: String?,
        productId: String,
        productFirePromoOn: Boolean?,
        sourceScreen: String,
        messageId: String?,
        recipientId: String?
    )

    /**
     * Клик по кнопке для открытия чата с продавцом
     */
    fun pressSellerChat(productId: String, sourceScreen: String, callId: String?)

    /**
     * Звонок продавцу
     */
    fun sendSellerCall(
        isVideoEnabled: Boolean,
        callId: String,
        callType: String,
        productId: String,
        sourceScreen: String,
        messageId: String?
    )

    /**
     * Пуш пришел на девайс и был отображен
     */
    fun pushDisplaySuccess(json: String?)

    /**
     * Попытка парсинга из пуша
     */
    fun pushLoadFail(json: JSONObject?)

    /**
     * Пуш разобран
     */
    fun pushLoadSuccess(json: String?)

    /**
     * Пуш тапнут
     */
    fun pushOpen(json: String?)

    /**
     * При валидации пуша возникла ошибка
     */
    fun pushValidateFail(json: JSONObject?)

    /**
     * Валидация пуша успешна
     */
    fun pushValidateSuccess(json: String?)

    /**
     * Старт P2P флоу
     */
    fun startP2pFlow(json: String?)

    /**
     * Просмотр кнопки p2p звонка
     */
    fun buttonShowed(productId: String, sourceScreen: String)

    /**
     * Приняли p2p звонок
     * @param callId - идентификатор звонка
     * @param productId - идентификатор объявления
     * @param receiverId - идентификатор принимающего звонок
     * @param sourceScreen - источник
     */
    fun callAccepted(callId: String, productId: String, receiverId: String, sourceScreen: String)

    /**
     * Отменили p2p звонок
     * @param callId - идентификатор звонка
     * @param productId - идентификатор объявления
     * @param receiverId - идентификатор принимающего звонок
     * @param sourceScreen - источник
     */
    fun callDeclined(callId: String, productId: String, receiverId: String, sourceScreen: String)

    /**
     * Завершение p2p звонка
     * @param callId - идентификатор звонка
     * @param productId - идентификатор объявления
     * @param receiverId - идентификатор принимающего звонок
     */
    @Throws(JSONException::class)
    fun callEnded(callId: String, productId: String, receiverId: String)

    /**
     * Отказ в разрешении на использование микрофона
     */
    fun micPermissionDeclined(productId: String, receiverId: String)

    /**
     * В настройках системы было выключено разрешение на использование микрофона
     */
    fun micPermissionDisable()

    /**
     * В настройках системы было включено разрешение на использование микрофона
     */
    fun micPermissionEnable()

    /**
     * Просмотр системного диалога разрешения на использование микрофона
     */
    fun micPermissionShowed(productId: String, receiverId: String)

    /**
     * Просмотр экрана входящего/исходящего звонка
     */
    fun screenShowed(productId: String, receiverId: String, callId: String?)

    /**
     * Нажатие на кнопку входа/выхода из видеозвонка
     */
    fun videoButtonClicked(
        isEnabled: Boolean,
        isIncoming: Boolean,
        productId: String,
        receiverId: String,
        callId: String?
    )

    /**
     * Отказ в разрешении на использование камеры
     */
    fun videoPermissionDeclined(productId: String, receiverId: String)

    /**
     * В настройках системы было выключено разрешение на использование камеры
     */
    fun videoPermissionDisable()

    /**
     * В настройках системы было включено разрешение на использование камеры
     */
    fun videoPermissionEnable()

    /**
     * Просмотр системного диалога разрешения на использование камеры
     */
    fun videoPermissionShowed(productId: String, receiverId: String)
}
