/*
 * Publishes a story through a chain of steps: a local story is created with UPLOADING status, a
 * draft id is obtained, and the preview image is uploaded; video stories are then rendered,
 * prepared and uploaded; finally the story is published. Upload progress comes back asynchronously
 * through the media upload manager's update stream, which the init block subscribes to and routes
 * to the next step by story id. Intermediate results (draft id, image id, rendered path, video id)
 * are kept in per-story maps, so retryUpload can resume from the first step not yet done. Any
 * failure sets the local story to ERROR_UPLOADING, and the Rx work is grouped per story id so
 * cancelUploading can stop it.
 */
package com.selmetec.youla.stories

import android.net.Uri

import com.selmetec.youla.R
import com.selmetec.youla.models.image.ImageSource
import com.selmetec.youla.network.YAccountManager
import com.selmetec.youla.providers.MediaUploadManagerProvider
import com.selmetec.youla.services.UserService
import com.selmetec.youla.stories.models.StoryGroupOwner
import com.selmetec.youla.stories.models.StoryKey
import com.selmetec.youla.stories.models.StoryPublishingStatus
import com.selmetec.youla.stories.models.createparams.CreateStoryContentParams
import com.selmetec.youla.stories.models.createparams.CreateStoryParams
import com.selmetec.youla.utils.ResourceProvider
import com.selmetec.youla.utils.rx.CompositeDisposablesMap
import com.selmetec.youla.utils.rx.SchedulersFactory
import com.selmetec.youla.utils.rx.transform

import io.reactivex.Single

import java.io.File

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class StoriesUploader @Inject constructor(
        private val storiesRepository: StoriesRepository,
        private val mediaUploadManagerProvider: MediaUploadManagerProvider,
        private val schedulersFactory: SchedulersFactory,
        private val userService: UserService,
        private val accountManager: YAccountManager,
        private val resourceProvider: ResourceProvider,
        private val videoPreparer: VideoPreparer
) {

    /**
     * These per-story caches let a retry skip finished steps; createStory removes all of them,
     * except draftStory, after a successful publish.
     */
    private val renderedVideo = HashMap<String, String>() // storyId to path
    private val draftStory = HashMap<String, String>()              // storyId to draftId
    private val uploadingMap = HashMap<String, StoryCreateData>() // storyId to create data
    private val uploadedImagesIds = HashMap<String, String>()   // storyId to imageId
    private val uploadedVideoIds = HashMap<String, Long>()      // storyId to videoId

    private val compositeDisposablesMap = CompositeDisposablesMap()

    init {
        // Each event's id is the local story id that was passed to upload or render, so the id
        // alone selects the story's state.
        mediaUploadManagerProvider.getUpdates().subscribe { action ->
            if (action is MediaUploadManagerProvider.Action.VideoComplete) {
                uploadedVideoIds[action.id] = action.featureVideo.videoId
                createVideoStory(action.id)
            } else if (action is MediaUploadManagerProvider.Action.RenderComplete) {
                // The rendered path is kept so that renderVideo on a retry uploads it again
                // instead of rendering a second time.
                renderedVideo[action.id] = action.renderVideo.resultPath
                uploadVideo(action.id, action.renderVideo.resultPath)
            } else if (action is MediaUploadManagerProvider.Action.ImageComplete) {
                // Image events for ids no longer tracked, for example after cancelUploading, are
                // ignored.
                val data = uploadingMap[action.id] ?: return@subscribe
                uploadedImagesIds[action.id] = action.featureImage.id
                when (data) {
                    is PhotoStoryCreateData -> {
                        data.clear()
                        createStory(action.id)
                    }
                    is VideoStoryCreateData -> {
                        // For a video story the uploaded image is only the preview, so the preview
                        // file is deleted and rendering of the real video starts.
                        data.previewFile.delete()
                        renderVideo(action.id, data)
                    }
                }
            } else if (action is MediaUploadManagerProvider.Action.Error) {
                // Errors for untracked ids change no status.
                val data = uploadingMap[action.id]
                if (data != null) {
                    storiesRepository.updateLocalStoryPublishingStatus(data.groupId, action.id, StoryPublishingStatus.ERROR_UPLOADING)
                }
            }
        }
    }

    /**
     * The returned Completable finishes once the local story exists and the preview upload has
     * been started; the later upload outcome is reported only through the local story's publishing
     * status. For the current user's own story, the owner name shown is the localized
     * stories_yours string instead of the user's name.
     */
    fun uploadStory(data: StoryCreateData) = userService.loadUserById(data.userId)
            .flatMap {
                val userName = if (it.id == accountManager.userId) {
                    resourceProvider.getString(R.string.stories_yours)
                } else {
                    it.name
                }
                storiesRepository.createLocalStory(
                        userId = data.userId,
                        storyPublishingStatus = StoryPublishingStatus.UPLOADING,
                        contentUri = Uri.fromFile(data.preview).toString(),
                        owner = StoryGroupOwner(it.id, userName, it.avatarUrl, false)
                )
            }
            .doOnSuccess {
                // groupId is lateinit and read by every later step, so it is set before the data
                // is tracked and the upload starts.
                data.groupId = it.groupId
                uploadingMap[it.storyId] = data
                uploadPreview(it, data.preview)
            }
            .ignoreElement()

    private fun uploadPreview(storyKey: StoryKey, content: File) {
        // On a retry, the draft id from an earlier attempt is reused; otherwise a new draft is
        // requested from the repository.
        val draft: Single<String> = draftStory[storyKey.storyId]?.let {
            Single.just(it)
        } ?: storiesRepository.createDraftStory()
        // The image upload is started in doOnSuccess, before the subscriber stores the draft id in
        // draftStory.
        val disposable = draft.doOnSuccess {
            uploadImage(storyKey.storyId, content)
        }
                .transform(schedulersFactory)
                .subscribe({
                    draftStory[storyKey.storyId] = it
                }, {
                    /** Если в процессе upload возникнет ошибка */
                    storiesRepository.updateLocalStoryPublishingStatus(storyKey.groupId, storyKey.storyId, StoryPublishingStatus.ERROR_UPLOADING)
                })
        // Registered under the story id so that cancelUploading can dispose it.
        compositeDisposablesMap.put(storyKey.storyId, disposable)
    }

    /**
     * Stops the story's pending Rx work and its queued media uploads; local files and the cached
     * local story are cleaned up only while the story is still tracked in uploadingMap.
     */
    fun cancelUploading(groupId: String, storyId: String) {
        compositeDisposablesMap.clear(storyId)

        mediaUploadManagerProvider.removeFromQueue(storyId)

        val data = uploadingMap[storyId]
        if (data != null) {
            videoPreparer.clear(storyId)
            data.clear()
            uploadingMap.remove(storyId)
            storiesRepository.removeLocalStoryFromCache(groupId, storyId, data.userId)
        }
    }

    /**
     * Resumes at the first missing result. With no image id, the preview is uploaded again; a
     * photo story goes straight to publishing; a video story with no video id goes back to
     * renderVideo, which reuses a rendered path if one exists. Unknown ids do nothing.
     */
    fun retryUpload(storyId: String) {
        val data = uploadingMap[storyId]
        if (data != null) {
            storiesRepository.updateLocalStoryPublishingStatus(data.groupId, storyId, StoryPublishingStatus.UPLOADING)
            if (!uploadedImagesIds.containsKey(storyId)) {
                uploadPreview(StoryKey(data.groupId, storyId), data.preview)
            } else {
                when (data) {
                    is PhotoStoryCreateData -> createStory(storyId)
                    is VideoStoryCreateData -> if (!uploadedVideoIds.containsKey(storyId)) {
                        renderVideo(storyId, data)
                    } else {
                        createStory(storyId)
                    }
                }
            }
        }
    }

    private fun uploadImage(storyId: String, content: File) {
        mediaUploadManagerProvider.upload(
                storyId,
                content,
                ImageSource.STORY,
                "stories_photos"
        )
    }

    /** Из аргументов, переданных на вход этому классу создаем новое видео.  **/
    private fun renderVideo(storyId: String, data: VideoStoryCreateData) {
        // A missing or empty path starts a new render, whose result comes back as a RenderComplete
        // event.
        val pathToRenderedVideo = renderedVideo[storyId]
        if (pathToRenderedVideo.isNullOrEmpty()) {
            mediaUploadManagerProvider.render(
                    storyId,
                    data.content,
                    data.background,
                    data.videoParams
            )
        } else {
            uploadVideo(storyId, pathToRenderedVideo)
        }
    }

    /** Загружаем собранное видео на сервер  **/
    private fun uploadVideo(storyId: String, filePath: String) {
        // On success the prepared upload is handed to the upload manager, whose VideoComplete
        // event leads to createVideoStory.
        val disposable = videoPreparer.getUploadVideo(storyId, filePath)
                .subscribeOn(schedulersFactory.work)
                .doOnError { Thread.sleep(250) }
                .observeOn(schedulersFactory.main)
                .subscribe({
                    mediaUploadManagerProvider.upload(it)
                }, { e ->
                    e.printStackTrace()
                    val data = uploadingMap[storyId]
                    // If the story is no longer tracked, the story id itself is used as the group
                    // id for the status update.
                    val groupId = data?.groupId ?: storyId
                    storiesRepository.updateLocalStoryPublishingStatus(groupId, storyId, StoryPublishingStatus.ERROR_UPLOADING)
                })
        compositeDisposablesMap.put(storyId, disposable)
    }

    private fun createVideoStory(storyId: String) {
        // The prepared video must be confirmed before the story is published.
        val disposable = videoPreparer.confirmVideo(storyId)
                .transform(schedulersFactory)
                .subscribe({
                    createStory(storyId)
                }, { e ->
                    e.printStackTrace()
                    val data = uploadingMap[storyId]
                    if (data != null) {
                        storiesRepository.updateLocalStoryPublishingStatus(data.groupId, storyId, StoryPublishingStatus.ERROR_UPLOADING)
                    }
                })
        compositeDisposablesMap.put(storyId, disposable)
    }

    /**
     * Returns without publishing when the data or image id is missing, or when a video story has
     * no uploaded video id yet.
     */
    private fun createStory(localStoryId: String) {
        val data = uploadingMap[localStoryId] ?: return
        val imageId = uploadedImagesIds[localStoryId] ?: return
        val createStoryData = getCreateStoryParams(data, imageId, localStoryId) ?: return
        val disposable = storiesRepository.publishStory(
                createStoryData,
                data.groupId,
                localStoryId,
                draftStory[localStoryId]!!,
                data.userId
        )
                .transform(schedulersFactory)
                .subscribe({
                    // After a successful publish, the story's state is dropped so it leaves the
                    // retry path.
                    uploadingMap.remove(localStoryId)
                    uploadedImagesIds.remove(localStoryId)
                    uploadedVideoIds.remove(localStoryId)
                    renderedVideo.remove(localStoryId)
                    videoPreparer.clear(localStoryId)
                }, {
                    it.printStackTrace()
                    // On failure all cached results stay, so retryUpload can go straight to
                    // createStory again.
                    storiesRepository.updateLocalStoryPublishingStatus(data.groupId, localStoryId, StoryPublishingStatus.ERROR_UPLOADING)
                })
        compositeDisposablesMap.put(localStoryId, disposable)
    }

    private fun getCreateStoryParams(
            data: StoryCreateData,
            imageId: String,
            storyId: String
    ): CreateStoryParams? {
        // A photo story sends the image id as its content. A video story sends the video id as a
        // string, with the image as its preview and sound enabled unless muted. For example, video
        // id 42 with mute false gives id "42" and isSoundAvailable true.
        val content = when (data) {
            is PhotoStoryCreateData -> CreateStoryContentParams.PhotoContent(imageId)
            is VideoStoryCreateData -> CreateStoryContentParams.VideoContent(
                    isSoundAvailable = !data.videoParams.mute,
                    id = uploadedVideoIds[storyId]?.toString() ?: return null,
                    previewId = imageId
            )
        }
        return CreateStoryParams(
                contentType = data.contentType,
                content = content,
                attachType = data.attachType,
                attach = data.attachParams
        )
    }
}
