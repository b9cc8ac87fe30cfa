/*
 * Prepares story videos for upload and caches one UploadVideo per story id in a shared in-memory
 * map. getUploadVideo fills the map using an upload URL requested for the file's length.
 * confirmVideo reads the video id from the map, and clear deletes the cached file and removes the
 * entry.
 */
package com.selmetec.youla.stories

import com.selmetec.youla.models.image.UploadVideo
import com.selmetec.youla.stories.videostories.VideoHostingRepository
import io.reactivex.Completable
import io.reactivex.Single
import java.io.File

class OkStoryVideoPreparerImpl(
        private val videoHostingRepository: VideoHostingRepository
) : VideoPreparer {

    private val readyVideo = HashMap<String, UploadVideo>()

    override fun getUploadVideo(storyId: String, uploadFilePath: String): Single<UploadVideo> {
        return if (readyVideo.containsKey(storyId)) {
            Single.just(readyVideo[storyId])
        } else {
            val file = File(uploadFilePath)

            videoHostingRepository.getUploadingUrl(file.length())
                    .map { UploadVideo(storyId, file, it.url, it.videoId) }
                    .doOnSuccess { readyVideo[storyId] = it }
        }
    }

    override fun confirmVideo(storyId: String): Completable {
        return Single.fromCallable { readyVideo[storyId] }
                .map { it.videoId }
                .flatMapCompletable { videoHostingRepository.updateVideo(it) }
                .onErrorResumeNext { Completable.complete() }
    }

    override fun clear(storyId: String) {
        readyVideo[storyId]?.file?.delete()
        readyVideo.remove(storyId)
    }
}
