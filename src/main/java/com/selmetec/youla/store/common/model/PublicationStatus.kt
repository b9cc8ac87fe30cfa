package com.selmetec.youla.store.common.model

/**
 * Статусы публикации магазина
 */
enum class PublicationStatus {
    WARNING,
    ERROR,
    /**
     * GOOD has no status icon; iconRes returns 0 for it.
     */
    GOOD
}
