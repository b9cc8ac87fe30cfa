/*
 * Exposes remote feature toggles as typed values: yes/no flags, numbers, enums and parsed config
 * models, all backed by FeatureManager. Plain flags call hasFeatureEnabled on every read. Config
 * values go through one LazyCacheFeatureStorage per feature type, each given a parser from the raw
 * value string to a model, and the getters substitute a DEFAULT or other fallback when the storage
 * yields null. Two flags are held in Kotlin lazy delegates instead, and several getters read a
 * feature's raw value without checking whether it is enabled.
 */
package com.vk.toggle

import com.vk.toggle.FeatureManager.getFeature
import com.vk.toggle.FeatureManager.hasFeatureEnabled
import com.vk.toggle.data.ApiConfig
import com.vk.toggle.data.ContentCreationStyle
import com.vk.toggle.data.ExecuteMethodWithFork
import com.vk.toggle.data.GzipToggleConfig
import com.vk.toggle.data.NetConfig
import com.vk.toggle.data.SseConfig
import com.vk.toggle.data.UpdateConfig
import com.vk.toggle.data.ZstdToggleConfig
import com.vk.toggle.internal.LazyCacheFeatureStorage
import org.json.JSONArray
import org.json.JSONObject
import java.util.LinkedHashSet

object FeaturesHelper {

    /**
     * Parses the value with UpdateConfig::from. upgradeVersionStrategy reads the same feature's
     * raw string directly and does not go through this storage.
     */
    private val updateConfigStorage = LazyCacheFeatureStorage(
        Features.Type.FEATURE_APP_UPGRADE_VERSTION,
        UpdateConfig::from
    )

    private val netConfigStorage = LazyCacheFeatureStorage(
        Features.Type.FEATURE_NET_OPTIONS,
        NetConfig::from
    )

    private val zstdConfigStorage = LazyCacheFeatureStorage(
        Features.Type.FEATURE_NET_ZSTD,
        ZstdToggleConfig::from
    )

    private val gzipConfigStorage = LazyCacheFeatureStorage(
        Features.Type.FEATURE_CORE_GZIP_HEADER,
        GzipToggleConfig::from
    )

    private val sseConfigStorage = LazyCacheFeatureStorage(
        Features.Type.FEATURE_NET_SEE,
        SseConfig::from
    )

    /**
     * Keeps the raw JSONObject without mapping it to a model. getExecuteForkVersion below never
     * consults it.
     */
    private val executeForkStorage = LazyCacheFeatureStorage(
        Features.Type.FEATURE_EXECUTE_FORK
    ) { JSONObject(it) }

    /**
     * Parses the value as a JSON array of strings into a LinkedHashSet, which keeps first-seen
     * order and drops repeats, so ["a","b","a"] yields {a, b}.
     */
    private val dnsConfigStorage = LazyCacheFeatureStorage(
        Features.Type.FEATURE_NET_DNS_PREFETCH
    ) { value ->
        val jsonArray = JSONArray(value)
        LinkedHashSet<String>().apply {
            for (i in 0 until jsonArray.length()) {
                add(jsonArray.getString(i))
            }
        }
    }

    /**
     * Unlike the other parsers, this one catches every failure itself, so malformed JSON gives
     * false. A missing "stat_enabled" key also gives false through optBoolean's default.
     */
    private val msgpackStatStorage = LazyCacheFeatureStorage(
        Features.Type.FEATURE_DEBUG_MSG_PACK
    ) { value ->
        try {
            JSONObject(value)
                .optBoolean("stat_enabled", false)
        } catch (t: Throwable) {
            false
        }
    }

    private val apiConfigStorage = LazyCacheFeatureStorage(
        Features.Type.FEATURE_NET_API_METHODS_CONFIG,
        ApiConfig::from
    )

    private val contentCreationStyleStorage = LazyCacheFeatureStorage(
        Features.Type.FEATURE_TABBAR_CONTENT_CREATION,
        ContentCreationStyle::parse
    )

    /**
     * The flag is checked on the first read of isNavigationBottomHideEnabled, and that result is
     * returned for the rest of the object's life. Later toggle changes and clear() do not reach
     * it.
     */
    private val navigationBottomHideLazy = lazy {
        hasFeatureEnabled(Features.Type.FEATURE_APP_NAVIGATION_BOTTOM_HIDE)
    }

    /**
     * Same one-time evaluation as navigationBottomHideLazy, read through
     * hasSuperAppSupportForTablets.
     */
    private val superAppTabletsLazy = lazy {
        hasFeatureEnabled(Features.Type.FEATURE_SA_SUPPORT_FOR_TABLETS)
    }

    /**
     * Calls clear on exactly six storages: zstd, update, net, execute-fork, msgpack-stat and SSE.
     * The gzip, DNS, API and content-creation storages and both lazy flags are not touched here.
     */
    @JvmStatic
    fun clear() {
        zstdConfigStorage.clear()
        updateConfigStorage.clear()
        netConfigStorage.clear()
        executeForkStorage.clear()
        msgpackStatStorage.clear()
        sseConfigStorage.clear()
    }

    /**
     * Falls back to defaultValue when the feature is disabled, missing or not an integer, and
     * raises anything below 1 to 1. With the default of 4: "7" gives 7, "0" or "-3" gives 1, and
     * "abc" gives 4.
     */
    fun getDigestSummaryMaxLines(defaultValue: Int = 4): Int {
        var lines = defaultValue
        val type = Features.Type.FEATURE_DIGEST_SUMMARY_MAX_LINES
        if (hasFeatureEnabled(type)) {
            lines = getFeature(type)?.value?.toIntOrNull()?.coerceAtLeast(1) ?: defaultValue
        }
        return lines
    }

    @JvmStatic
    fun getExecuteForkVersion(method: ExecuteMethodWithFork): Int {
        return method.defaultVersion
    }

    @JvmStatic
    fun isNavigationDrawerHasBurgerIcon() = hasFeatureEnabled(
        Features.Type.FEATURE_APP_PROFILE_MENU_BURGER
    )

    @JvmStatic
    fun isProfileMenuRedesignEnabled() = hasFeatureEnabled(
        Features.Type.FEATURE_APP_PROFILE_MENU_RELOCATION
    )

    /**
     * Each reactions sub-feature here and below (button name, comments, RLottie, unlock, oldschool
     * like) is true only when FEATURE_FEED_REACTIONS is also enabled. Because && short-circuits,
     * the sub-feature is not queried when the parent is off.
     */
    @JvmStatic
    fun isReactionButtonName(): Boolean {
        return isReactionsAvailable() && hasFeatureEnabled(
            Features.Type.FEATURE_FEED_REACTIONS_BUTTON_NAME
        )
    }

    @JvmStatic
    fun isReactionsAvailable(): Boolean {
        return hasFeatureEnabled(Features.Type.FEATURE_FEED_REACTIONS)
    }

    @JvmStatic
    fun isReactionsCommentsAvailable(): Boolean {
        return isReactionsAvailable() && hasFeatureEnabled(
            Features.Type.FEATURE_FEED_REACTIONS_COMMENTS
        )
    }

    @JvmStatic
    fun isReactionsRLottieAvailable(): Boolean {
        return isReactionsAvailable() && hasFeatureEnabled(
            Features.Type.FEATURE_FEED_REACTIONS_RLOTTIE
        )
    }

    @JvmStatic
    fun isReactionsUnlockEnabled(): Boolean {
        return isReactionsAvailable() && hasFeatureEnabled(
            Features.Type.FEATURE_FEED_REACTIONS_UNLOCK
        )
    }

    @JvmStatic
    fun isThreadSafeTrackEventsEnabled() = hasFeatureEnabled(
        Features.Type.FEATURE_STATS_TRACK_EVENTS_SEQUENTIALLY
    )

    @JvmStatic
    fun isVoipVideoTracksCountFeatureEnabled() = hasFeatureEnabled(
        Features.Type.FEATURE_VOIP_VIDEO_TRACKS_COUNT
    )

    fun shouldAnimateNewsfeedWriteBar() = hasFeatureEnabled(
        Features.Type.FEATURE_FEED_INLINE_COMMENT_ANIMATED
    )

    fun shouldOffsetViewPostTimeHeight() = hasFeatureEnabled(
        Features.Type.EXPERIMENT_FEED_VIEWTIME_HEADER_OFFSET
    )

    @JvmStatic
    fun showFriendsRequestsInNotifications() = hasFeatureEnabled(
        Features.Type.FEATURE_NOTIFICATION_FRIENDS_BLOCK
    )

    fun showMessengerSnackbarInFriendsRecommendations() = hasFeatureEnabled(
        Features.Type.FEATURE_FEED_RECS_MSG
    )

    /**
     * A missing feature or null value comes back as an empty string, never null.
     */
    fun upgradeVersionStrategy(): String {
        return getFeature(Features.Type.FEATURE_APP_UPGRADE_VERSTION)?.value.orEmpty()
    }

    /**
     * These config getters call modelUnsafe on their storage and substitute a fallback when it
     * returns null, so callers always get a non-null model.
     */
    val apiConfig: ApiConfig
        get() = apiConfigStorage.modelUnsafe() ?: ApiConfig.DEFAULT

    val contentCreationStyle: ContentCreationStyle
        get() = contentCreationStyleStorage.modelUnsafe()
            ?: ContentCreationStyle(null, emptyList(), false)

    /**
     * Passes the storage model through unchanged, so callers must handle null themselves.
     */
    val dnsConfig: Set<String>?
        get() = dnsConfigStorage.model

    val gzipConfig: GzipToggleConfig
        get() = gzipConfigStorage.modelUnsafe() ?: GzipToggleConfig.DEFAULT

    /**
     * Maps "1" to TWO_VIDEO_AUDIO and "2" to TWO_AUDIO_VIDEO. Any other value, a null value or a
     * missing feature all end at ONE_BUTTON. The feature's enabled state is not checked.
     */
    val imHeaderCallButtonABValue: ImHeaderCallButtonAB
        get() = getFeature(Features.Type.FEATURE_VOIP_AB_IM_HEADER)?.value?.let { value ->
            when (value) {
                "1" -> ImHeaderCallButtonAB.TWO_VIDEO_AUDIO
                "2" -> ImHeaderCallButtonAB.TWO_AUDIO_VIDEO
                else -> null
            }
        } ?: ImHeaderCallButtonAB.ONE_BUTTON

    val isAdminModeEnabled: Boolean
        get() = hasFeatureEnabled(Features.Type.FEATURE_VOIP_ADMIN_MODE)

    val isBadgesEnabled: Boolean
        get() = hasFeatureEnabled(Features.Type.FEATURE_FEED_AWARDS)

    val isBestFriendsEnabled: Boolean
        get() = hasFeatureEnabled(Features.Type.FEATURE_FEED_BEST_FRIENDS)

    val isCameraClosingOnSwipeDown: Boolean
        get() = hasFeatureEnabled(Features.Type.FEATURE_CAMERA_SWIPE_CLOSE)

    val isCharityEnabled: Boolean
        get() = hasFeatureEnabled(Features.Type.FEATURE_SA_CHARITY)

    val isDigestAlwaysPrependInitial: Boolean
        get() = hasFeatureEnabled(Features.Type.DIGEST_ALWAYS_PREPEND_INITIAL)

    val isEcosystemDashboardEnabled: Boolean
        get() = hasFeatureEnabled(Features.Type.FEATURE_SUPERAPPKIT_PROFILE_DASHBOARD)

    val isFeedFooterFilled: Boolean
        get() = hasFeatureEnabled(Features.Type.FEATURE_FEED_FOOTER_BUTTONS_BACKGROUND)

    val isFeedIntervalsStats: Boolean
        get() = hasFeatureEnabled(Features.Type.FEATURE_FEED_INTERVAL_STATS)

    val isFeedPtrSendStats: Boolean
        get() = hasFeatureEnabled(Features.Type.EXPERIMENT_FEED_PTR_SEND_STATS)

    val isFeedRepostHeader: Boolean
        get() = hasFeatureEnabled(Features.Type.FEATURE_FEED_POST_REPOST_HEADER)

    val isFriendsRequestsSwipeSkip: Boolean
        get() = hasFeatureEnabled(Features.Type.FEATURE_FRIENDS_REQUESTS_SWIPE_SKIP)

    val isInlineCommentsCompact: Boolean
        get() = hasFeatureEnabled(Features.Type.FEATURE_FEED_INLINE_COMMENTS_COMPACT)

    val isMaskDiscover: Boolean
        get() = hasFeatureEnabled(Features.Type.FEATURE_MINI_APP_MASKS_IN_CAMERA)

    val isNavigationBottomHideEnabled: Boolean
        get() = navigationBottomHideLazy.value

    val isNewArticlesViewer: Boolean
        get() = hasFeatureEnabled(Features.Type.FEATURE_ARTICLES_VIEWER_NEW)

    /**
     * Design versions 1, 2 and 3 give true. The fallback 0, or any value such as 4, gives false.
     */
    val isNewsfeedUnitedPostingItemExperimentalDesign: Boolean
        get() = newsfeedUnitedPostingItemDesignVersion in 1..3

    val isNewsfeedUnitedTabsScrolls: Boolean
        get() = hasFeatureEnabled(Features.Type.FEATURE_FEED_UNITED_TABS_SCROLL)

    /**
     * Uses the same feature as isNewsfeedUnitedTabsScrolls but compares its raw value. Only an
     * exact "1" gives true, whatever the enabled state.
     */
    val isNewsfeedUnitedTabsShouldScrollBack: Boolean
        get() = getFeature(Features.Type.FEATURE_FEED_UNITED_TABS_SCROLL)?.value == "1"

    val isPostHeaderSubscribeButtonRedesignEnabled: Boolean
        get() = hasFeatureEnabled(Features.Type.FEATURE_FEED_POST_SUBSCRIBE_HEADER)

    val isPostRedesignEnabled: Boolean
        get() = hasFeatureEnabled(Features.Type.FEATURE_FEED_POST_REDESIGN)

    /**
     * Same pattern on the post redesign feature: only the exact value "1" counts, without checking
     * whether the feature is enabled.
     */
    val isPostRedesignGalleryEndless: Boolean
        get() = getFeature(Features.Type.FEATURE_FEED_POST_REDESIGN)?.value == "1"

    /**
     * Reads FEATURE_FEED_AWARDS, the same feature as isBadgesEnabled, so the two getters always
     * return the same result.
     */
    val isPostViewsFooterCounterHidden: Boolean
        get() = hasFeatureEnabled(Features.Type.FEATURE_FEED_AWARDS)

    val isPostingSnippetAttachmentEnabled: Boolean
        get() = hasFeatureEnabled(Features.Type.FEATURE_POSTING_SNIPPET_ATTACHMENT)

    val isProfileMenuHeaderDesignAlternate: Boolean
        get() = hasFeatureEnabled(Features.Type.FEATURE_APP_PROFILE_MENU_HEADER)

    val isReactionsOldschoolLike: Boolean
        get() = isReactionsAvailable() && hasFeatureEnabled(
            Features.Type.EXPERIMENT_FEED_REACTIONS_OLDSCHOOL_LIKE
        )

    val isSyncStepsEnabled: Boolean
        get() = hasFeatureEnabled(Features.Type.FEATURE_SA_STEPS_SYNC)

    val isVoipFastRecoverEnabled: Boolean
        get() = hasFeatureEnabled(Features.Type.FEATURE_VOIP_CALLS_FAST_RECOVER)

    val isVoipSessionIdEnabled: Boolean
        get() = hasFeatureEnabled(Features.Type.FEATURE_VOIP_CALLS_SESSION_ID)

    val msgpackStatEnabled: Boolean
        get() = msgpackStatStorage.modelUnsafe() ?: false

    /**
     * networkConfig and updateConfig read the storage's model rather than modelUnsafe, and fall
     * back to their DEFAULT when it is null.
     */
    val networkConfig: NetConfig
        get() = netConfigStorage.model ?: NetConfig.DEFAULT

    // A missing or malformed value falls back to 0
    val newsfeedUnitedPostingItemDesignVersion: Int
        get() {
            val value = getFeature(Features.Type.FEATURE_FEED_UNITED_POSTING_ITEM_DESIGN)?.value
            return try {
                // The !! turns a null value into an exception, so the catch handles a missing
                // feature as well as non-numeric or out-of-Int-range strings such as "3000000000".
                value!!.toInt()
            } catch (t: Throwable) {
                0
            }
        }

    /**
     * Reads the value of the feature that also gates shouldAnimateNewsfeedWriteBar. A value that
     * parses as Long is returned as is; anything else, or a missing feature, gives 1200.
     */
    val newsfeedWriteBarDelay: Long
        get() = getFeature(Features.Type.FEATURE_FEED_INLINE_COMMENT_ANIMATED)?.value?.toLongOrNull()
            ?: 1200

    val redesignedPostHeight: String?
        get() = getFeature(Features.Type.FEATURE_FEED_POST_REDESIGN_HEIGHT)?.run {
            // The raw value is returned unparsed, and only while enable is true. A disabled or
            // missing feature gives null.
            if (enable) {
                value
            } else {
                null
            }
        }

    val sseConfig: SseConfig
        get() = sseConfigStorage.modelUnsafe() ?: SseConfig.DEFAULT

    /**
     * Unlike imHeaderCallButtonABValue, an unknown or missing value gives null rather than a
     * default. "1" maps to ADD_FRIENDS and "2" to SUBSCRIBE.
     */
    val storySubscribeButton: StorySubscribeAB?
        get() = getFeature(Features.Type.FEATURE_STORY_SUBSCRIBE_BUTTON)?.value?.let { value ->
            when (value) {
                "1" -> StorySubscribeAB.ADD_FRIENDS
                "2" -> StorySubscribeAB.SUBSCRIBE
                else -> null
            }
        }

    val updateConfig: UpdateConfig
        get() = updateConfigStorage.model ?: UpdateConfig.DEFAULT

    /**
     * A non-integer or missing value gives 0. This getter does not check
     * isVoipVideoTracksCountFeatureEnabled, which reads the same feature's enabled state.
     */
    val voipVideoTracksCount: Int
        get() = getFeature(Features.Type.FEATURE_VOIP_VIDEO_TRACKS_COUNT)?.value?.toIntOrNull() ?: 0

    val zstdConfig: ZstdToggleConfig
        get() = zstdConfigStorage.modelUnsafe() ?: ZstdToggleConfig.DEFAULT

    val hasSuperAppSupportForTablets: Boolean
        get() = superAppTabletsLazy.value

    /**
     * imHeaderCallButtonABValue selects these entries by matching strings, not by ordinal.
     */
    enum class ImHeaderCallButtonAB {
        ONE_BUTTON,
        TWO_VIDEO_AUDIO,
        TWO_AUDIO_VIDEO
    }

    /**
     * Declaration order does not follow the value mapping: storySubscribeButton maps "1" to
     * ADD_FRIENDS and "2" to SUBSCRIBE.
     */
    enum class StorySubscribeAB {
        SUBSCRIBE,
        ADD_FRIENDS
    }
}
