/*
 * Keeps an in-memory cache of story groups, their previews and story settings. It loads anything
 * missing from the stories API and pushes every change to subscribers through Rx processors.
 * Readers get a Flowable that starts with a cached-or-loaded value, then follows the group or
 * preview-list update stream filtered by group id or list key. Preview lists are ordered id sets
 * per key (the feed, or one per user), while the preview objects live in one shared cache, so a
 * group can appear in several lists. Local creation, publishing, status changes and deletions all
 * go through handleStoryAdded or handleStoryDeleted, which rewrite the cached group and repost the
 * affected lists.
 */
package com.selmetec.youla.stories

import android.os.Build
import android.os.SystemClock

import com.selmetec.youla.exceptions.ServerDetailException
import com.selmetec.youla.providers.ImageLoaderProvider
import com.selmetec.youla.network.AbConfigProvider
import com.selmetec.youla.domain.provider.AuthStatusProvider
import com.selmetec.youla.stories.models.Story
import com.selmetec.youla.stories.models.StoryContent
import com.selmetec.youla.stories.models.StoryGroup
import com.selmetec.youla.stories.models.StoryGroupOwner
import com.selmetec.youla.stories.models.StoryGroupPreview
import com.selmetec.youla.stories.models.StoryKey
import com.selmetec.youla.stories.models.StoryMapper
import com.selmetec.youla.stories.models.StoryPublishingStatus
import com.selmetec.youla.stories.models.StorySettings
import com.selmetec.youla.stories.models.createparams.CreateStoryParams
import com.selmetec.youla.utils.rx.SchedulersFactory

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableCompletableObserver
import io.reactivex.processors.PublishProcessor

import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicReference

import javax.inject.Inject
import javax.inject.Singleton

/**
 * A single injected instance holds all caches, so every caller sees the same groups, previews and
 * settings.
 */
@Singleton
class StoriesRepository @Inject constructor(
    private val storiesApi: StoriesApi,
    private val imageLoader: ImageLoaderProvider,
    private val schedulersFactory: SchedulersFactory,
    private val abConfigProvider: AbConfigProvider,
    private val storyMapper: StoryMapper,
    authStatusProvider: AuthStatusProvider
) : IStoriesRepository {

    /**
     * Set when a group load fails with status 423 and never reset in this class; callers read it
     * through isDisabledByGeo.
     */
    private var disabledByGeo = false

    override fun isDisabledByGeo(): Boolean = disabledByGeo

    companion object {
        private const val KEY_FEED = "feed"
        private const val PREFIX_KEY_USER = "user_"
        /**
         * Settings stay valid for 10 * 60 * 1000 = 600000 ms, measured against
         * SystemClock.elapsedRealtime.
         */
        private const val STORY_SETTINGS_CACHE_TIME = 10 * 60 * 1000L
        private const val STORY_ID_PREFIX = "story_"
        private const val GROUP_ID_PREFIX = "group_"

        /**
         * Index at which ids are inserted: local groups in setPreviews, and groups new to the feed
         * in addPreview.
         */
        private const val NEW_GROUP_ADD_POSITION = 0
    }

    /**
     * One emission on the previews processor: the list key (feed or user_ key) and the full
     * rebuilt list for it.
     */
    private data class GroupPreviewsUpdateData(val key: String, val previews: List<StoryGroupPreview>)

    /**
     * Maps a list key to the ordered ids of its groups; a list is rebuilt by looking each id up in
     * previewCache.
     */
    private val dataLists = ConcurrentHashMap<String, LinkedHashSet<String>>()
    /**
     * Group id to full group, including the onboarding group stored when settings load.
     */
    private val cache = ConcurrentHashMap<String, StoryGroup>()
    private val previewCache = ConcurrentHashMap<String, StoryGroupPreview>()
    /**
     * The processors replay nothing, so the getters prepend the current value with startWith and
     * then follow only later emissions.
     */
    private val storyGroupUpdatePublisher = PublishProcessor.create<StoryGroup>()
    private val storyGroupPreviewsUpdatePublisher = PublishProcessor.create<GroupPreviewsUpdateData>()
    private val cacheClearingPublisher = PublishProcessor.create<Unit>()
    /**
     * Holds fire-and-forget subscriptions while they run; each observer removes itself on
     * completion or error.
     */
    private val disposableMap = CompositeDisposable()
    /**
     * Settings paired with the elapsedRealtime of their load; null means nothing is cached.
     */
    private val settingsCache = AtomicReference<Pair<StorySettings, Long>?>()

    /**
     * skip(1) drops the first distinct auth status, so the caches survive the status present at
     * startup and are wiped on each later change, such as logging in or out.
     */
    init {
        authStatusProvider.getAuthStatusChanges()
            .distinctUntilChanged()
            .skip(1L)
            .subscribe {
                clearCache()
                clearPreviewsCache()
            }
    }

    /**
     * Emits the cached group, or one loaded blocking at subscription, then every later update
     * carrying the same id. Load errors, including StoryGroupNotExistException for 404, end the
     * Flowable with an error.
     */
    override fun getStoryGroup(groupId: String, needReload: Boolean): Flowable<StoryGroup> =
        storyGroupUpdatePublisher.startWith(Flowable.fromCallable { getGroupFromCacheOrLoad(groupId, needReload) })
            .filter { groupId == it.id }

    override fun getFeedPreviews(needReload: Boolean): Flowable<List<StoryGroupPreview>> =
        getStoryGroupPreviews(KEY_FEED, needReload)

    /**
     * The list key is user_ plus userId, so a null id gives the key user_null; the id also goes on
     * as params for the load.
     */
    override fun getUserPreviews(userId: String?, needReload: Boolean): Flowable<List<StoryGroupPreview>> =
        getStoryGroupPreviews(PREFIX_KEY_USER + userId, needReload, userId)

    /**
     * Reads the cached settings without checking their age and without loading them. It yields at
     * most one preview, built from the onboarding group's first story, and an empty list when
     * settings are absent or the group has no stories.
     */
    override fun getOnboadrdingPreviews(): Flowable<List<StoryGroupPreview>> = Flowable.fromCallable {
        settingsCache.get()?.first?.onboarding?.let {
            if (it.stories.isNotEmpty()) {
                listOf(StoryGroupPreview(it.id, it.stories.first().content.preview, false))
            } else emptyList()
        } ?: emptyList()
    }

    /**
     * Clearing groups and settings first also notifies getCacheClearing subscribers before the
     * feed list is replaced.
     */
    fun setFeedPreviews(previews: List<StoryGroupPreview>) {
        clearCache()
        setPreviews(KEY_FEED, previews)
    }

    override fun getCacheClearing(): Flowable<Unit> = cacheClearingPublisher

    /**
     * Adds a local story for contentUri to the user's first group, or to a new local group when
     * the user has none. The user's previews come from cache or a blocking load at subscription.
     * The resulting key pairs the id of the group that received the story with the generated story
     * id.
     */
    fun createLocalStory(userId: String, storyPublishingStatus: StoryPublishingStatus,
                         contentUri: String, owner: StoryGroupOwner): Single<StoryKey> {
        return getUserPreviews(userId, false)
            .firstOrError()
            .map {
                val existingGroupId = it.firstOrNull()?.id
                val storyId = generateStoryId()
                val story = Story(
                    storyId,
                    null,
                    StoryContent.UploadCover(imageLoader.getStoryCover(contentUri), contentUri),
                    null,
                    false,
                    true,
                    storyPublishingStatus
                )
                val preview = existingGroupId
                    ?.let {
                        // Called only for its side effect: it puts the group in cache, loading it
                        // if needed, so handleStoryAdded appends to it instead of creating a
                        // one-story group. Load errors propagate through map.
                        getGroupFromCacheOrLoad(it, false)
                        previewCache[existingGroupId] ?: StoryGroupPreview(it, contentUri, true)
                    }
                    ?: run {
                        // With no existing group, the new group gets a generated id and is flagged
                        // local, so setPreviews keeps it at the top when the list reloads.
                        val groupId = generateGroupId()
                        StoryGroupPreview(groupId, contentUri, true, isLocal = true)
                    }
                StoryKey(
                    handleStoryAdded(preview, story, owner, owner.id).id,
                    storyId
                )
            }
    }

    /**
     * Reposts every list that contains the group, rebuilt from the preview cache, under the same
     * lock as the other list posts.
     */
    private fun invalidatePreviews(groupId: String) {
        synchronized(storyGroupPreviewsUpdatePublisher) {
            dataLists.forEach {
                if (it.value.contains(groupId)) {
                    postPreviewsUpdate(GroupPreviewsUpdateData(it.key, createPreviewsList(it.value)))
                }
            }
        }
    }

    /**
     * Batch form: each list is reposted once if it shares any id with the updated previews.
     * Example: with feed [a,b] and user_1 [c], updating [b] reposts only the feed.
     */
    private fun invalidatePreviews(updatedPreviews: List<StoryGroupPreview>) {
        val idsSet = updatedPreviews.map { it.id }.toHashSet()
        synchronized(storyGroupPreviewsUpdatePublisher) {
            dataLists.forEach {
                if (it.value.intersect(idsSet).isNotEmpty()) {
                    postPreviewsUpdate(GroupPreviewsUpdateData(it.key, createPreviewsList(it.value)))
                }
            }
        }
    }

    /**
     * Scans all cached groups and returns the first story with that id, or null; nothing is
     * loaded.
     */
    override fun getStory(storyId: String): Story? =
        cache.values.asSequence().mapNotNull { group -> group.stories.find { it.id == storyId } }.firstOrNull()

    /**
     * Replaces the list under key and keeps its local groups on top. Example: old [L(local), a, b]
     * with new [b, c] gives [L, b, c]. The ids left over from the old set (here L and a) are
     * dropped from both caches unless another key's list still holds them.
     */
    @Synchronized
    fun setPreviews(key: String, previews: List<StoryGroupPreview>) {
        val newIdsSet = linkedSetOf<String>()
        val idsList = dataLists[key]
        val localGroups = idsList?.mapNotNull { previewCache[it] }
            ?.filter { it.isLocal }
            ?.toMutableList()
        previews.forEach {
            val cachedPreview = previewCache[it.id]
            // A cached preview whose status is non-null and not COMPLETE is kept over the incoming
            // copy; a null or COMPLETE status is overwritten.
            if (cachedPreview?.publishingStatus == null
                || cachedPreview.publishingStatus == StoryPublishingStatus.COMPLETE) {
                insertPreviewInCache(it)
            }
            // Removes the id from the stored old set itself, so afterwards that set holds only the
            // old ids missing from previews.
            idsList?.remove(it.id)
        }
        val list = previews.toMutableList()
        localGroups?.let {
            // Local groups go to index 0 in their old order. newIdsSet then removes duplicates, so
            // a local id that also comes in previews keeps its top position.
            list.addAll(NEW_GROUP_ADD_POSITION, it)
        }
        list.forEach {
            newIdsSet.add(it.id)
        }
        idsList?.forEach {
            var shouldRemove = true
            dataLists.forEach { e ->
                if (e.key != key) {
                    shouldRemove = shouldRemove && !e.value.contains(it)
                }
            }
            if (shouldRemove) {
                previewCache.remove(it)
                cache.remove(it)
            }
        }
        dataLists[key] = newIdsSet
        // Only lists sharing an id with previews are reposted, so an empty previews list posts
        // nothing.
        invalidatePreviews(previews)
    }

    /**
     * Passes the story id as updatedStoryId, so the story is replaced in place rather than
     * appended. It does nothing unless the preview, the story and the group owner are all cached.
     */
    fun updateLocalStoryPublishingStatus(groupId: String, storyId: String, storyPublishingStatus: StoryPublishingStatus) {
        val preview = previewCache[groupId]
        val localGroup = cache[groupId]
        val localStory = localGroup
            ?.stories
            ?.find { it.id == storyId }
            ?.copy(publishingStatus = storyPublishingStatus)
        val localGroupOwner = localGroup?.owner

        if (preview != null && localStory != null && localGroupOwner != null) {
            handleStoryAdded(preview, localStory, localGroupOwner, localGroupOwner.id, updatedStoryId = localStory.id, localGroupId = preview.id)
        }
    }

    /**
     * Local removal only; no server request is made.
     */
    fun removeLocalStoryFromCache(groupId: String, storyId: String, userId: String) {
        handleStoryDeleted(groupId, storyId, userId)
    }

    fun createDraftStory(): Single<String> = storiesApi.createDraftStory().map { it.storyDraft.id }

    /**
     * On success, the returned story is merged into the group named by the server preview,
     * replacing localStoryId when that id is in the group. If the server group differs from
     * localGroupId, the local group's preview leaves the lists. The owner is taken from the cached
     * local group and may be null.
     */
    fun publishStory(createStoryParams: CreateStoryParams, localGroupId: String,
                     localStoryId: String, serverStoryId: String, userId: String): Completable {

        return storiesApi.publishStory(createStoryParams, serverStoryId)
            .doOnSuccess {
                val story = storyMapper.apply(it.story)
                val localGroup = cache[localGroupId]
                val owner = localGroup?.owner

                handleStoryAdded(it.preview, story, owner, userId, localStoryId, localGroupId)
            }
            .ignoreElement()
    }

    /**
     * The cache is changed only after the server confirms, and only when a groupId is given.
     */
    override fun deleteStory(groupId: String?, storyId: String, userId: String?): Completable =
        storiesApi.deleteStory(storyId)
            .doOnComplete { groupId?.let { handleStoryDeleted(it, storyId, userId) } }

    /**
     * Runs on the work scheduler; any error is dropped by subscribeTracked and the caches are
     * untouched.
     */
    override fun deleteStorySilently(storyId: String) {
        subscribeTracked(storiesApi.deleteStory(storyId)
            .subscribeOn(schedulersFactory.work))
    }

    /**
     * Registers the observer before subscribing, so it is held until it ends; it removes itself on
     * either terminal event, and errors are otherwise ignored.
     */
    private fun subscribeTracked(completable: Completable) {
        val observer = object : DisposableCompletableObserver() {
            override fun onComplete() { disposableMap.delete(this) }
            override fun onError(e: Throwable) { disposableMap.delete(this) }
        }
        disposableMap.add(observer)
        completable.subscribe(observer)
    }

    override fun reportStory(storyId: String): Completable = storiesApi.reportStory(storyId)

    /**
     * Moves firstUnseen past storyId only when that story is at or after the first unseen one and
     * is COMPLETE. Example: with 4 stories and firstUnseen 1, seeing index 2 sets 3, and seeing
     * index 3 sets -1 (all seen). An earlier or already-seen story changes nothing and makes no
     * server call.
     */
    override fun markAsSeen(groupId: String, storyId: String) {
        subscribeTracked(
            Completable.fromCallable {
                cache[groupId]?.let { group ->
                    val stories = group.stories
                    val storyIndex = stories.indexOfFirst { it.id == storyId }
                    val story = group.stories.getOrNull(storyIndex)
                    if (storyIndex != -1
                        && group.firstUnseen != -1
                        && storyIndex >= group.firstUnseen
                        && story?.publishingStatus == StoryPublishingStatus.COMPLETE
                    ) {
                        val groupWithViewed = group.copy(
                            firstUnseen = if (storyIndex + 1 >= group.stories.size) -1 else storyIndex + 1
                        )
                        cache[groupId] = groupWithViewed
                        postStoryGroupUpdate(groupWithViewed)

                        previewCache[groupId]?.let {
                            updatePreview(it, groupWithViewed)
                        }

                        // The blocking server call comes after the local update; if it fails, the
                        // tracked completable ends and the local state stays as set.
                        storiesApi.markAsSeen(storyId).blockingGet()
                    }
                }
            }.subscribeOn(schedulersFactory.work)
        )
    }

    /**
     * The choice is made when this method is called, not at subscription. A fresh cache is
     * returned directly; otherwise settings are loaded, stamped, and the onboarding group is
     * cached so getStoryGroup can serve it without a request.
     */
    override fun loadStoriesSettings(): Single<StorySettings> =
        settingsCache.get()
            ?.takeIf { isCacheValid(it) }
            ?.run { Single.just(first) }
            ?: storiesApi.loadStorySettings()
                .doOnSuccess {
                    settingsCache.set(it to SystemClock.elapsedRealtime())

                    cache[it.onboarding.id] = it.onboarding
                }

    /**
     * Returns null both when nothing is cached and when the entry is past the cache time.
     */
    fun getCachedSettings(): StorySettings? {
        val value = settingsCache.get()
        return if (isCacheValid(value)) value?.first else null
    }

    /**
     * Compare-and-set loop: it builds a copy with purchased = true and retries if another thread
     * swapped the reference meanwhile, keeping the timestamp. Settings must be cached first,
     * because the !! throws on null.
     */
    fun markAsPurchased() {
        do {
            val curValue = settingsCache.get()!!
            val newValue = curValue.copy(first = curValue.first.copy(purchased = true))
        } while (!settingsCache.compareAndSet(curValue, newValue))
    }

    /**
     * Returns without change for a null id, an uncached group or an already hidden button; no
     * server request is made.
     */
    override fun markAsSubscribed(groupId: String?) {
        groupId ?: return
        cache[groupId]?.let { group ->
            group.owner?.takeIf { it.showSubscribeButton }?.let {
                val subscribedGroup = group.copy(owner = group.owner?.copy(showSubscribeButton = false))
                cache[groupId] = subscribedGroup

                postStoryGroupUpdate(subscribedGroup)
            }
        }
    }

    /**
     * Server call only; the cached settings are not changed here.
     */
    fun purchaseApply(): Completable = storiesApi.applyPurchase()

    /**
     * Needs both the cached test flag and API level 21 (LOLLIPOP) or higher.
     */
    override fun isVideoStoryUploadEnabled(): Boolean =
        abConfigProvider.provideAbTestConfigCached().tests.videoStoriesUploadEnabled &&
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP

    /**
     * Previews are left alone here; the clearing event is emitted after the caches are emptied.
     */
    private fun clearCache() {
        cache.clear()
        settingsCache.set(null)
        cacheClearingPublisher.onNext(Unit)
    }

    /**
     * Called only from the auth-change handler, right after clearCache.
     */
    private fun clearPreviewsCache() {
        previewCache.clear()
        dataLists.clear()
    }

    /**
     * params is read only for user_ keys, where it is the user id.
     */
    private fun getStoryGroupPreviews(key: String, needReload: Boolean,
                                      params: Any? = null): Flowable<List<StoryGroupPreview>> =
        storyGroupPreviewsUpdatePublisher
            .filter { key == it.key }
            .map { it.previews }
            .startWith(Flowable.fromCallable { getPreviewsFromCacheOrLoad(key, needReload, params) })

    /**
     * elapsedRealtime keeps counting through sleep and ignores wall-clock changes. Example: an
     * entry loaded at 1000 ms is valid until just before 601000 ms.
     */
    private fun isCacheValid(cached: Pair<StorySettings, Long>?): Boolean =
        cached != null && SystemClock.elapsedRealtime() - cached.second < STORY_SETTINGS_CACHE_TIME

    /**
     * Shared write path for a new or changed story: it stores the group, posts it, then places the
     * preview in the feed and the user's list. A new group starts with firstUnseen 0. For an
     * existing group, firstUnseen is kept, or becomes the new last index when all were seen: 3
     * seen stories plus one gives firstUnseen 3. Returns the stored group.
     */
    private fun handleStoryAdded(preview: StoryGroupPreview, story: Story,
                                 owner: StoryGroupOwner?, userId: String,
                                 updatedStoryId: String? = null,
                                 localGroupId: String? = null
    ): StoryGroup {
        val groupId = preview.id
        val group = cache[groupId]
        val newGroup =
            if (group == null) {
                StoryGroup(groupId, owner, listOf(story), 0).also {
                    cache[it.id] = it
                    postStoryGroupUpdate(it)
                }
            } else {
                val storiesList = group.stories.toMutableList()
                if (updatedStoryId != null) {
                    val index = storiesList.indexOfFirst { it.id == updatedStoryId }
                    if (index != -1) {
                        storiesList[index] = story
                    } else storiesList.add(story)
                } else storiesList.add(story)

                group.copy(
                    id = groupId,
                    stories = storiesList,
                    firstUnseen = if (group.firstUnseen == -1) storiesList.size - 1 else group.firstUnseen
                ).also {
                    cache[it.id] = it
                    postStoryGroupUpdate(it)
                }
            }

        // When the story landed in a different group than the local one, the local group's preview
        // leaves the feed and user lists.
        if (localGroupId != null && groupId != localGroupId) removePreview(localGroupId, userId)
        // The preview is rebuilt from the new group first, so its image, unseen flag and status
        // match the cache.
        addPreview(performPreviewUpdate(preview, newGroup), userId)
        return newGroup
    }

    /**
     * Removes the story and shifts firstUnseen to keep pointing at the same story. With
     * firstUnseen 2, deleting index 0 gives 1, and deleting index 2 keeps 2, now the next story,
     * or -1 if that runs past the end. An emptied group loses its preview but stays cached with no
     * stories.
     */
    private fun handleStoryDeleted(groupId: String, storyId: String, userId: String?) {
        cache[groupId]
            ?.let { group ->
                val stories = group.stories
                val storyIndex = stories.indexOfFirst { it.id == storyId }
                if (storyIndex != -1) {
                    val storiesList = group.stories.toMutableList()
                    storiesList.removeAt(storyIndex)
                    val firstUnseen =
                        if (storyIndex < group.firstUnseen) group.firstUnseen - 1
                        else group.firstUnseen

                    group.copy(stories = storiesList, firstUnseen = if (firstUnseen >= storiesList.size) -1 else firstUnseen).apply {
                        cache[groupId] = this

                        postStoryGroupUpdate(this)

                        val preview = previewCache[groupId]
                        if (this.stories.isEmpty()) {
                            removePreview(groupId, userId)
                        } else if (preview != null) updatePreview(preview, this)
                    }
                }
            }
    }

    /**
     * Blocks the calling thread on the network. It shares its monitor with setPreviews and
     * getPreviewsFromCacheOrLoad, so these run one at a time. After a load, the cached preview is
     * refreshed and lists are reposted only if it changed (forceUpdate false).
     */
    @Synchronized
    private fun getGroupFromCacheOrLoad(groupId: String, needReload: Boolean): StoryGroup {
        if (!needReload) {
            cache[groupId]?.let { return it }
        }
        return try {
            storiesApi.loadStoryGroup(groupId)
                .doOnSuccess { cache[groupId] = it }
                .blockingGet()
                .also { updatePreview(previewCache[groupId] ?: return@also, it, forceUpdate = false) }
        } catch (e: Exception) {
            // The server error may arrive directly or as the cause of a wrapping exception, so
            // both are checked.
            val serverException = when {
                e is ServerDetailException -> e
                e.cause is ServerDetailException -> e.cause as ServerDetailException
                else -> null
            }
            // A 404 becomes StoryGroupNotExistException; a 423 sets disabledByGeo and rethrows the
            // original error, like any other failure.
            if (serverException?.statusCode == 404) {
                throw StoryGroupNotExistException()
            } else if (serverException?.statusCode == 423) {
                disabledByGeo = true
            }
            throw e
        }
    }

    /**
     * Cached ids whose preview is gone are skipped. A 404 stores and returns an empty list instead
     * of failing; other errors propagate.
     */
    @Synchronized
    private fun getPreviewsFromCacheOrLoad(key: String, needReload: Boolean, params: Any?): List<StoryGroupPreview> {
        if (!needReload) {
            dataLists[key]?.let { ids -> return ids.mapNotNull { previewCache[it] } }
        }
        return try {
            getLoadPreviewsSingle(key, params)
                .doOnSuccess { setPreviews(key, it) }
                .blockingGet()
        } catch (e: Exception) {
            val serverException = when {
                e is ServerDetailException -> e
                e.cause is ServerDetailException -> e.cause as ServerDetailException
                else -> null
            }
            if (serverException?.statusCode == 404) {
                setPreviews(key, emptyList())
                emptyList()
            } else {
                throw e
            }
        }
    }

    /**
     * Every caller holds the storyGroupPreviewsUpdatePublisher lock, so onNext calls never
     * overlap.
     */
    private fun postPreviewsUpdate(update: GroupPreviewsUpdateData) {
        storyGroupPreviewsUpdatePublisher.onNext(update)
    }

    /**
     * The lock serializes onNext calls coming from the different threads that update groups.
     */
    private fun postStoryGroupUpdate(updated: StoryGroup) {
        synchronized(storyGroupUpdatePublisher) {
            storyGroupUpdatePublisher.onNext(updated)
        }
    }

    /**
     * forceUpdate true reposts the lists even when the rebuilt preview equals the cached one.
     */
    private fun updatePreview(cachedPreview: StoryGroupPreview, updated: StoryGroup, forceUpdate: Boolean = true) {
        val changedPreview = performPreviewUpdate(cachedPreview, updated)
        if (insertPreviewInCache(changedPreview) || forceUpdate) {
            invalidatePreviews(changedPreview.id)
        }
    }

    /**
     * A user_ key loads that user's single preview, with params cast to the user id; a key that is
     * neither feed nor user_ gives an empty list without a request.
     */
    private fun getLoadPreviewsSingle(key: String, params: Any?): Single<List<StoryGroupPreview>> = when {
        key == KEY_FEED -> storiesApi.loadStoryGroupPreviews()
        key.startsWith(PREFIX_KEY_USER) ->
            storiesApi.loadStoryGroupPreviewForUser(params as String).map { listOf(it) }
        else -> Single.just(listOf())
    }

    /**
     * Always overwrites, and returns whether the value differs by equals; a first insert returns
     * true.
     */
    private fun insertPreviewInCache(preview: StoryGroupPreview): Boolean {
        val cached = previewCache[preview.id]
        previewCache[preview.id] = preview
        return cached != preview
    }

    private fun removePreviewFromCache(groupId: String) {
        previewCache.remove(groupId)
    }

    /**
     * Keeps the id order and skips ids that have no cached preview.
     */
    private fun createPreviewsList(ids: Iterable<String>): MutableList<StoryGroupPreview> =
        mutableListOf<StoryGroupPreview>().apply {
            ids.forEach { previewCache[it]?.let(::add) }
        }

    /**
     * Adds the group at the top of the feed and at the end of the user's list when it is missing
     * there. It then caches the preview and reposts each list that changed or whose preview
     * changed. Creating the user list here also counts as a feed change.
     */
    private fun addPreview(preview: StoryGroupPreview, userId: String) {
        val id = preview.id
        val userKey = PREFIX_KEY_USER + userId

        var isFeedChanged = false
        var isUserChanged = false
        val previewsIdsFeed = dataLists[KEY_FEED]
        val previewsIdsUser = dataLists[userKey]

        synchronized(storyGroupPreviewsUpdatePublisher) {
            // Если превью группы еще не возвращалось ранее, вычисляем на какую позицию вставить
            if (previewsIdsFeed == null) {
                dataLists[KEY_FEED] = linkedSetOf(id)
                isFeedChanged = true
            } else if (!previewsIdsFeed.contains(id)) {
                isFeedChanged = true
                // Rebuilds the same set object in place so dataLists keeps it: [a,b] plus c gives
                // [c,a,b].
                val linkedPreviewIds = LinkedHashSet(previewsIdsFeed)
                previewsIdsFeed.clear()
                linkedPreviewIds.forEachIndexed { index, s ->
                    if (index == NEW_GROUP_ADD_POSITION) previewsIdsFeed.add(id)
                    previewsIdsFeed.add(s)
                }
                // Covers an empty existing set, where the loop never runs.
                if (!previewsIdsFeed.contains(id)) previewsIdsFeed.add(id)
            }
            if (previewsIdsUser == null) {
                dataLists[userKey] = linkedSetOf(id)
                // Новый список пользователя всегда приводит к обновлению ленты
                isFeedChanged = true
                isUserChanged = true
            } else if (!previewsIdsUser.contains(id)) {
                isUserChanged = true
                previewsIdsUser.add(id)
            }
        }

        // The preview is cached between the two locked sections, so the rebuilt lists already
        // contain it.
        val changed = insertPreviewInCache(preview)

        synchronized(storyGroupPreviewsUpdatePublisher) {
            val feedIds = dataLists[KEY_FEED]
            if (changed || isFeedChanged) {
                feedIds?.let {
                    postPreviewsUpdate(GroupPreviewsUpdateData(KEY_FEED, createPreviewsList(it)))
                }
            }

            val userIds = dataLists[userKey]
            if (changed || isUserChanged) {
                userIds?.let {
                    postPreviewsUpdate(GroupPreviewsUpdateData(userKey, createPreviewsList(it)))
                }
            }
        }
    }

    /**
     * Drops the group from the feed and, when userId is given, from that user's list, then removes
     * its preview and reposts only the lists that held it. Other lists keep the id but skip it
     * when rebuilt, since its preview is gone.
     */
    private fun removePreview(groupId: String, userId: String?) {
        val userKey = PREFIX_KEY_USER + userId
        val previewsIdFeed = dataLists[KEY_FEED]
        val previewsIdUser = if (userId == null) null else dataLists[userKey]

        // Убираем превью данной группы изо всех списков и удаляем из кэша
        val isFeedRemoved = previewsIdFeed?.remove(groupId)
        val isUserRemoved = previewsIdUser?.remove(groupId)

        removePreviewFromCache(groupId)

        synchronized(storyGroupPreviewsUpdatePublisher) {
            // Если превью было удалено из списков - постим изменение
            if (isFeedRemoved == true) {
                postPreviewsUpdate(GroupPreviewsUpdateData(KEY_FEED, createPreviewsList(previewsIdFeed!!)))
            }
            if (isUserRemoved == true) {
                postPreviewsUpdate(GroupPreviewsUpdateData(userKey, createPreviewsList(previewsIdUser!!)))
            }
        }
    }

    /**
     * Local ids are a prefix plus a random UUID.
     */
    private fun generateStoryId(): String =
        STORY_ID_PREFIX + UUID.randomUUID().toString()

    private fun generateGroupId(): String =
        GROUP_ID_PREFIX + UUID.randomUUID().toString()

    /**
     * The first story whose status reports hasError() decides at once; otherwise any UPLOADING
     * story gives UPLOADING, else COMPLETE. Example: [COMPLETE, UPLOADING, error] returns the
     * error status.
     */
    private fun getPreviewPublishingStatus(group: StoryGroup): StoryPublishingStatus {
        var res = StoryPublishingStatus.COMPLETE
        group.stories.forEach {
            if (it.publishingStatus.hasError()) {
                return it.publishingStatus
            }
            if (it.publishingStatus == StoryPublishingStatus.UPLOADING) {
                res = it.publishingStatus
            }
        }
        return res
    }

    /**
     * The image comes from the first unseen story, or from the first story when all are seen. The
     * group must not be empty, because first() throws on an empty list.
     */
    private fun performPreviewUpdate(cachedPreview: StoryGroupPreview, updated: StoryGroup): StoryGroupPreview {
        val hasUnseen = updated.firstUnseen != -1

        val preview =
            if (hasUnseen) updated.stories[updated.firstUnseen]
            else updated.stories.first()

        return cachedPreview.copy(
            cachedPreview.id,
            preview.content.preview,
            hasUnseen,
            getPreviewPublishingStatus(updated)
        )
    }
}
