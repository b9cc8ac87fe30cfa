package ru.albenix.amru.model

/**
 * Настройки загрузки.
 */
class UploadConfigs (val path : String)
