package com.selmetec.youla.media_picker

/**
 * Результат запроса на получение доступа к функционалу, требующему
 * подтверждения пользователя.
 */
sealed class AccessResult {
    /**
     * Returns the same instance, so ifDenied and ifGranted can be chained.
     */
    inline fun ifDenied(block: (AccessDenied) -> Unit): AccessResult =
        this.apply { if (this is AccessDenied) block(this) }

    inline fun ifGranted(block: (AccessGranted) -> Unit): AccessResult =
        this.apply { if (this is AccessGranted) block(this) }

    class AccessGranted : AccessResult()

    data class AccessDenied(val e: Throwable) : AccessResult()
}
