/*
 * Contract for stories data: previews of story groups for the feed, a user and onboarding, whole
 * groups, settings, and actions on single stories. Reads return RxJava streams, while marking
 * seen, silent deletion and subscribing are plain calls that return nothing.
 */
package com.selmetec.youla.stories

import com.selmetec.youla.stories.models.Story
import com.selmetec.youla.stories.models.StoryGroup
import com.selmetec.youla.stories.models.StoryGroupPreview
import com.selmetec.youla.stories.models.StorySettings
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

interface IStoriesRepository {
    fun getFeedPreviews(needReload: Boolean): Flowable<List<StoryGroupPreview>>
    fun getUserPreviews(userId: String?, needReload: Boolean): Flowable<List<StoryGroupPreview>>
    fun getOnboadrdingPreviews(): Flowable<List<StoryGroupPreview>>
    fun getStoryGroup(groupId: String, needReload: Boolean): Flowable<StoryGroup>
    fun loadStoriesSettings(): Single<StorySettings>

    fun isVideoStoryUploadEnabled(): Boolean

    fun markAsSeen(groupId: String, storyId: String)
    /**
     * Returns a Completable so callers can react to the outcome, unlike deleteStorySilently, which
     * gives no result.
     */
    fun deleteStory(groupId: String?, storyId: String, userId: String?): Completable
    fun deleteStorySilently(storyId: String)
    fun reportStory(storyId: String): Completable
    fun markAsSubscribed(groupId: String?)
    fun getStory(storyId: String): Story?
    fun isDisabledByGeo(): Boolean
    fun getCacheClearing(): Flowable<Unit>
}
