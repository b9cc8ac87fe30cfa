package com.vk.stat.storage

/**
 * Структура для хранения имени БД и ее версии в одном месте.
 */
class DatabaseInfo(
        val name: String,
        val version: Int
)
