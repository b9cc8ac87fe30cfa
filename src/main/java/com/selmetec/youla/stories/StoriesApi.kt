/*
 * Builds OkHttp requests for the stories backend and hands them to RequestManager, which returns
 * RxJava Single or Completable streams. Every URL is ApiUrlProvider's value followed directly by a
 * path under stories/. Every typed call passes a Gson TypeToken for the expected reply along with
 * the same "data" argument. Group and settings replies are parsed as DTOs and converted through
 * the injected mappers, while the other typed calls return the parsed type as is. Action calls go
 * through executeCompletable, so only success or failure reaches the caller.
 */
package com.selmetec.youla.stories

import com.selmetec.youla.network.NetworkConstants as Constants
import com.selmetec.youla.network.RequestManager
import com.selmetec.youla.providers.ApiUrlProvider
import com.selmetec.youla.stories.models.StoryCreateResponse
import com.selmetec.youla.stories.models.StoryDraftContainer
import com.selmetec.youla.stories.models.StoryGroup
import com.selmetec.youla.stories.models.StoryGroupMapper
import com.selmetec.youla.stories.models.StoryGroupPreview
import com.selmetec.youla.stories.models.StorySettings
import com.selmetec.youla.stories.models.StorySettingsMapper
import com.selmetec.youla.stories.models.createparams.CreateStoryParams
import com.selmetec.youla.stories.models.dto.StoryGroupDto
import com.selmetec.youla.stories.models.dto.StorySettingsDto
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.Completable
import io.reactivex.Single
import okhttp3.Request
import okhttp3.RequestBody
import javax.inject.Inject

/**
 * Holds no state beyond the injected collaborators, so each method builds a fresh request on every
 * call.
 */
class StoriesApi @Inject constructor(
        private val apiUrlProvider: ApiUrlProvider,
        private val requestManager: RequestManager,
        private val gson: Gson,
        private val groupMapper: StoryGroupMapper,
        private val settingsMapper: StorySettingsMapper
) {

    fun createDraftStory() : Single<StoryDraftContainer> {
        val requestUrl = "${apiUrlProvider.value}stories/draft"
        // OkHttp's post() takes a body object, so an empty body with no media type is sent; the
        // reply is parsed straight into StoryDraftContainer.
        val body = RequestBody.create(null, "")
        val request = Request.Builder()
                .url(requestUrl)
                .post(body)
                .build()
        return requestManager.executeSingle(request, object : TypeToken<StoryDraftContainer>() {}, "data")
    }

    fun loadStoryGroup(id: String) : Single<StoryGroup> {
        val requestUrl = "${apiUrlProvider.value}stories/group/${id}"
        val request = Request.Builder()
                .url(requestUrl)
                .get()
                .build()
        // The reply is parsed as StoryGroupDto and then turned into the domain StoryGroup by
        // groupMapper inside map, so an exception from the mapper errors the Single.
        return requestManager.executeSingle(request, object : TypeToken<StoryGroupDto>() {}, "data")
                .map{ groupMapper.apply(it) }
    }

    fun loadStoryGroupPreviewForUser(userId: String): Single<StoryGroupPreview> {
        val request = Request.Builder()
                .get()
                .url("${apiUrlProvider.value}stories/user/$userId/preview")
                .build()
        return requestManager.executeSingle(request, object : TypeToken<StoryGroupPreview>() {}, "data")
    }

    fun loadStoryGroupPreviews() : Single<List<StoryGroupPreview>> {
        val requestUrl = "${apiUrlProvider.value}stories/previews"
        val request = Request.Builder()
                .url(requestUrl)
                .get()
                .build()
        // The anonymous TypeToken subclass keeps the List element type at runtime, so Gson can
        // build StoryGroupPreview objects instead of untyped maps.
        return requestManager.executeSingle(request, object : TypeToken<List<StoryGroupPreview>>() {}, "data")
    }

    fun loadStorySettings() : Single<StorySettings> {
        val requestUrl = "${apiUrlProvider.value}stories/create/settings"
        val request = Request.Builder()
                .url(requestUrl)
                .get()
                .build()
        return requestManager.executeSingle(request, object : TypeToken<StorySettingsDto>() {}, "data")
                .map { settingsMapper.apply(it) }
    }

    fun publishStory(createStoryParams: CreateStoryParams, storyId: String) : Single<StoryCreateResponse> {
        val requestUrl = "${apiUrlProvider.value}stories/$storyId/publish"
        // The params are serialized to JSON with the injected Gson and sent as a PUT body with
        // Constants.MEDIA_TYPE.
        val body = RequestBody.create(Constants.MEDIA_TYPE, gson.toJson(createStoryParams))
        val request = Request.Builder()
                .url(requestUrl)
                .put(body)
                .build()
        return requestManager.executeSingle(request, object : TypeToken<StoryCreateResponse>() {}, "data")
    }

    fun markAsSeen(storyId: String) : Completable {
        val requestUrl = "${apiUrlProvider.value}stories/$storyId/view"
        val request = Request.Builder()
                .url(requestUrl)
                .put(RequestBody.create(null, ""))
                .build()
        return requestManager.executeCompletable(request)
    }

    fun deleteStory(storyId: String) : Completable {
        val requestUrl = "${apiUrlProvider.value}stories/$storyId/delete"
        val request = Request.Builder()
                .url(requestUrl)
                .delete()
                .build()
        return requestManager.executeCompletable(request)
    }

    fun reportStory(storyId: String) : Completable {
        val requestUrl = "${apiUrlProvider.value}stories/$storyId/claim"
        val request = Request.Builder()
                .url(requestUrl)
                .post(RequestBody.create(null, ""))
                .build()
        return requestManager.executeCompletable(request)
    }

    fun applyPurchase() : Completable {
        val requestUrl = "${apiUrlProvider.value}stories/purchase/apply"
        val request = Request.Builder()
                .url(requestUrl)
                .put(RequestBody.create(null, ""))
                .build()
        return requestManager.executeCompletable(request)
    }
}
