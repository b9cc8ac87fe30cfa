package com.ixrevan.sns.core.data.model

import java.io.Serializable

/**
 * Ошибки
 */
sealed class Error: Serializable {
    /**
     * Общая ошибка
     */
    class Common(val exception: Exception? = null): Error()

    /**
     *  Ошибка при инициализации
     */
    class Init(val exception: Exception? = null): Error()

    /**
     * Ошибка при выгрузке
     */
    class Upload(val description: String?, val exception: SNSException.Api? = null): Error()

    /**
     * Сетевая ошибка
     */
    class Network(val exception: Exception? = null): Error()
}
