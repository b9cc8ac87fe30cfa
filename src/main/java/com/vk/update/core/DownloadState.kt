package com.vk.update.core

/**
 * Состояние загрузки обновления.
 */
@Suppress("ktlint:standard:enum-entry-name-case") // Convention to keep all letters capital
enum class DownloadState {
    /**
     * Three states; no entry stands for a failed download.
     */
    DOWNLOADED,
    DOWNLOADING,
    NOT_LOADED,
}
