/*
 * Saves each pending loyalty action as a string under its spKey. restore reads them back by
 * scanning a fixed, ordered set of keys, and createAction picks the LPAction subclass from the key
 * and hands it the stored string. save and clear act on that same key, so an action's spKey must
 * be one of the listed keys for restore to find it again.
 */
package com.selmetec.youla.loalty

import android.content.Context
import android.preference.PreferenceManager

const val EMAIL_ACTION_SP_KEY = "LOYALTY_EMAIL_ACTION_SP_KEY"
const val REWARDED_VIDEO_ACTION_SP_KEY = "LOYALTY_REWARDED_VIDEO_ACTION_SP_KEY"
const val REWARDED_VIDEO_AND_STATIC_ACTION_SP_KEY =
    "LOYALTY_REWARDED_VIDEO_AND_STATIC_ACTION_SP_KEY"
const val SUBSCRIBE_ACTION_SP_KEY = "LOYALTY_SUBSCRIBE_ACTION_SP_KEY"
const val BIND_CARD_ACTION_SP_KEY = "BIND_CARD_ACTION_SP_KEY"
const val REVIEW_ACTION_SP_KEY = "LOYALTY_REVIEW_ACTION_SP_KEY"
const val FORTUNE_ACTION_SP_KEY = "LOYALTY_FORTUNE_ACTION_SP_KEY"
const val DAILY_ACTION_SP_KEY = "LOYALTY_DAILY_ACTION_SP_KEY"
const val SHARE_ACTION_SP_KEY = "LOYALTY_SHARE_ACTION_SP_KEY"
const val SHARE_STORY_ACTION_SP_KEY = "SHARE_STORY_ACTION_SP_KEY"
const val SHARE_VIDEO_ACTION_SP_KEY = "LOYALTY_SHARE_VIDEO_ACTION_SP_KEY"

/**
 * Keeps the pending loyalty actions of the older loyalty service in the default preferences, one
 * entry per action key; restore gives the first stored action in the order of keys.
 */
class SpLoyaltyPreferencesManager(ctx: Context) : LoyaltyPreferenceManager {
    private val preferences = PreferenceManager.getDefaultSharedPreferences(ctx)
    /**
     * setOf keeps insertion order, so DAILY is checked first: if both DAILY and REVIEW entries
     * exist, the DAILY action comes back. The EMAIL, BIND_CARD and SHARE_VIDEO keys are not
     * listed, so restore never returns entries under them.
     */
    private val keys = setOf(
        DAILY_ACTION_SP_KEY,
        SUBSCRIBE_ACTION_SP_KEY,
        REVIEW_ACTION_SP_KEY,
        SHARE_ACTION_SP_KEY,
        FORTUNE_ACTION_SP_KEY,
        SHARE_STORY_ACTION_SP_KEY,
        REWARDED_VIDEO_ACTION_SP_KEY,
        REWARDED_VIDEO_AND_STATIC_ACTION_SP_KEY
    )

    /**
     * A null action does nothing, and the removal is written asynchronously by apply.
     */
    override fun clear(action: LPAction?) {
        action?.let { preferences.edit().remove(it.spKey).apply() }
    }

    override fun restore(): LPAction? {
        // The scan stops at the first key that is present. If that key holds an empty string,
        // createAction gives null and later keys are not checked: a stored DAILY "" hides a stored
        // REVIEW action. A non-string value under a key makes getString throw.
        keys.forEach { if (preferences.contains(it)) return createAction(it, preferences.getString(it, null)) }
        return null
    }

    private fun createAction(key: String, data: String?): LPAction? {
        if (data.isNullOrEmpty()) return null
        return when (key) {
            REVIEW_ACTION_SP_KEY -> LPActionStoreReview(key).apply { restore(data) }
            REWARDED_VIDEO_ACTION_SP_KEY -> LPActionRewardedVideo(key).apply { restore(data) }
            SUBSCRIBE_ACTION_SP_KEY -> LPActionSocialSubscribe(key).apply { restore(data) }
            SHARE_STORY_ACTION_SP_KEY -> LPActionShareStories(key).apply { restore(data) }
            // FORTUNE and DAILY both rebuild as LPActionDaily, each built with the key it was read
            // from, so clear removes the matching entry.
            FORTUNE_ACTION_SP_KEY, DAILY_ACTION_SP_KEY -> LPActionDaily(key).apply { restore(data) }
            REWARDED_VIDEO_AND_STATIC_ACTION_SP_KEY -> LPActionRewardedVideoAndStatic(key).apply { restore(data) }
            SHARE_ACTION_SP_KEY -> LPActionShare(key).apply { restore(data) }
            else -> null
        }
    }

    /**
     * This replaces any earlier entry under the same key, and the string written is what
     * createAction later passes to restore.
     */
    override fun save(action: LPAction) {
        preferences.edit().putString(action.spKey, action.getSaveData()).apply()
    }
}
