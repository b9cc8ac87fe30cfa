package com.selmetec.youla.models

/**
 * Модели, которые поддерживают частичное обновление
 */
interface Payload {

    /**
     * Идентификатор payload'a
     */
    val id: Int
}
