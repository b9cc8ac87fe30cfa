/*
 * Declares the upload-URL, video-update and video-load operations, and the server error codes that
 * are treated as an expired session.
 */
package com.selmetec.youla.stories.videostories

import com.selmetec.youla.stories.models.dto.OkUploadUrlResponse
import io.reactivex.Completable
import io.reactivex.Single
import ru.ok.android.video.model.Video

internal val SESSION_EXPIRED_CODES = listOf(102, 103)

interface VideoHostingRepository {

    fun getUploadingUrl(fileSize: Long): Single<OkUploadUrlResponse>

    fun updateVideo(videoId: Long): Completable

    fun getOkVideo(videoId: String): Single<Video>
}
