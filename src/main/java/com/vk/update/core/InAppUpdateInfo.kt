package com.vk.update.core

/**
 * What an [InAppUpdateEngine] knows of an update: the version it offers, whether it is available and how
 * far its download has come.
 */
data class InAppUpdateInfo(
    val availableVersionCode: Long,
    val availabilityState: AvailabilityState,
    val downloadState: DownloadState,
    val downloadInfo: DownloadInfo = DownloadInfo.EMPTY,
) {
    companion object {
        val EMPTY = InAppUpdateInfo(
            availableVersionCode = 0L,
            availabilityState = AvailabilityState.UPDATE_NOT_AVAILABLE,
            downloadState = DownloadState.NOT_LOADED,
        )
    }
}
