package com.selmetec.youla.media_picker

/**
 * Ресурсы для пакетa media picker
 */
data class MediaPickerResources(
    /**
     * Сообщение для ошибки нехватки памяти
     */
    val notEnoughMemory: String,

    /**
     * Сообщение для ошибки отказа в доступе
     */
    val accessDenied: String
)
