/*
 * Warms the image cache for the story a viewer sees first in a group, and for the group owner's
 * avatar. It takes the group's first emission from StoriesRepository. It then picks the first
 * unseen story, or the first story, and merges a content prefetch with an avatar prefetch. Each
 * image load first tries NetworkPolicy.OFFLINE and falls back to a normal load if that fails.
 * Video content first needs video info from VideoHostingRepository, which is written onto the
 * content object.
 */
package com.selmetec.youla.stories

import com.selmetec.youla.R
import com.selmetec.youla.providers.ImageLoaderProvider
import com.selmetec.youla.stories.content.StoryContentLoadingParamsProvider
import com.selmetec.youla.stories.models.StoryContent
import com.selmetec.youla.stories.models.StoryGroupOwner
import com.selmetec.youla.stories.videostories.VideoHostingRepository
import com.selmetec.youla.utils.ResourceProvider
import com.selmetec.youla.views.picasso_transforms.CircleTransform
import com.squareup.picasso.NetworkPolicy
import io.reactivex.Completable
import javax.inject.Inject

class StoriesPrefetchInteractor @Inject constructor(
        private val storiesRepository : StoriesRepository,
        private val imageLoader: ImageLoaderProvider,
        private val loadingParamsProvider: StoryContentLoadingParamsProvider,
        private val resourceProvider: ResourceProvider,
        private val videoHostingRepository: VideoHostingRepository
) : IStoriesPrefetchInteractor {

    /**
     * take(1) limits the prefetch to the first emitted group, so the Completable can finish even
     * if the repository emits further updates.
     */
    override fun prefetchStoryGroup(groupId: String, needReload: Boolean): Completable {
        return storiesRepository.getStoryGroup(groupId, needReload)
                .take(1)
                .flatMapCompletable { group ->
                    // если firstUnseen не установлено, загружаем первую сторис группы.
                    val story = if (group.firstUnseen == -1) group.stories.firstOrNull() else group.stories[group.firstUnseen]
                    if (story != null) {
                        // Dummy and UploadCover have nothing to load, so they complete at once.
                        val storyContentCompletable = when (val content = story.content) {
                            is StoryContent.Dummy,
                            is StoryContent.UploadCover -> Completable.complete()
                            is StoryContent.Photo -> prefetchPhotoContent(content)
                            is StoryContent.Video -> prefetchVideoContent(content)
                        }
                        val ownerAvatarCompletable = if (group.owner == null) Completable.complete()
                        else prefetchOwnerAvatar(group.owner!!)
                        // mergeArray runs both loads concurrently and completes when both do; an
                        // error from either ends the prefetch with that error.
                        return@flatMapCompletable Completable.mergeArray(storyContentCompletable, ownerAvatarCompletable)
                    } else {
                        return@flatMapCompletable Completable.complete()
                    }
                }
    }

    private fun prefetchPhotoContent(content : StoryContent.Photo) : Completable {
        val params = loadingParamsProvider.provideParamsForPhoto(content)
        return imageLoader.loadToCache(content.photoUrl,
                params.resizeWidth, params.resizeHeight, null, params.crop, true, NetworkPolicy.OFFLINE)
                .toSingleDefault(true)
                .onErrorReturnItem(false)
                .flatMapCompletable {
                    if (it) {
                        Completable.complete()
                    } else {
                        imageLoader.loadToCache(content.photoUrl,
                                params.resizeWidth, params.resizeHeight, null, params.crop, false, null)
                    }
                }
    }

    /**
     * The doOnSuccess step sets videoDetails on the passed content, so the StoryContent held by
     * the group is mutated as a side effect.
     */
    private fun prefetchVideoContent(content : StoryContent.Video) : Completable = videoHostingRepository.getOkVideo(content.id)
            .doOnSuccess { content.videoDetails = it }
            .flatMapCompletable { videoInfo ->
                imageLoader.loadToCache(videoInfo.thumbnails.thumbnailUrl, 0, 0, imageLoader.videoStoryTransform, false, false, NetworkPolicy.OFFLINE)
                        .onErrorResumeNext { imageLoader.loadToCache(videoInfo.thumbnails.thumbnailUrl, 0, 0, imageLoader.videoStoryTransform, false, false, null) }
            }

    private fun prefetchOwnerAvatar(owner: StoryGroupOwner) : Completable {
        // Width and height both use the story_owner_avatar_size dimension in pixels, and a
        // CircleTransform is applied on both attempts.
        val ownerAvatarSize = resourceProvider.getDimensionPixelSize(R.dimen.story_owner_avatar_size)
        return imageLoader.loadToCache(owner.avatarUrl, ownerAvatarSize, ownerAvatarSize, CircleTransform(), true, false, NetworkPolicy.OFFLINE)
                .toSingleDefault(true)
                .onErrorReturnItem(false)
                .flatMapCompletable {
                    if (it) Completable.complete()
                    else imageLoader.loadToCache(owner.avatarUrl,  ownerAvatarSize, ownerAvatarSize, CircleTransform(), true, false, null)
                }
    }
}
