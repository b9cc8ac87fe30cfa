/*
 * Contract keyed by story id: get an upload video from a file path, confirm that video, or clear
 * its state.
 */
package com.selmetec.youla.stories

import com.selmetec.youla.models.image.UploadVideo

import io.reactivex.Completable
import io.reactivex.Single

interface VideoPreparer {
    fun getUploadVideo(storyId: String, uploadFilePath: String): Single<UploadVideo>
    fun confirmVideo(storyId: String): Completable
    fun clear(storyId: String)
}
