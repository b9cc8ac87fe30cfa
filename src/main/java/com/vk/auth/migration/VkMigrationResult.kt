package com.vk.auth.migration

/**
 * результат процесса миграции
 *
 * [USER_DISMISS] - отмена авторизации пользователем
 * [TOKEN_ERROR] - ошибка на уровне получения токенов от старых сервисов
 * [AUTH_CONFIRM] - авторизация подтверждена
 */
enum class VkMigrationResult {

    /**
     * Keep these constants in step with the descriptions in the KDoc above.
     */
    USER_DISMISS,
    TOKEN_ERROR,
    AUTH_CONFIRM
}
