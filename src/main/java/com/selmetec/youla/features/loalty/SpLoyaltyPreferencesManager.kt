/*
 * Keeps pending loyalty actions in the default SharedPreferences, each stored as its saveData
 * string under its spKey. save writes one key, clear removes one and clearAll removes a fixed list
 * of keys. restore walks the keys set in order, and createAction maps the first stored key to a
 * concrete action class and replays the saved text through that action's restore.
 */
package com.selmetec.youla.features.loalty

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager

const val BIND_CARD_ACTION_SP_KEY = "BIND_CARD_ACTION_SP_KEY"
const val DAILY_ACTION_SP_KEY = "LOYALTY_DAILY_ACTION_SP_KEY"
const val EMAIL_ACTION_SP_KEY = "LOYALTY_EMAIL_ACTION_SP_KEY"
const val FORTUNE_ACTION_SP_KEY = "LOYALTY_FORTUNE_ACTION_SP_KEY"
const val REVIEW_ACTION_SP_KEY = "LOYALTY_REVIEW_ACTION_SP_KEY"
const val REWARDED_VIDEO_ACTION_SP_KEY = "LOYALTY_REWARDED_VIDEO_ACTION_SP_KEY"
const val REWARDED_VIDEO_AND_STATIC_ACTION_SP_KEY = "LOYALTY_REWARDED_VIDEO_AND_STATIC_ACTION_SP_KEY"
const val SHARE_ACTION_SP_KEY = "LOYALTY_SHARE_ACTION_SP_KEY"
const val SHARE_STORY_ACTION_SP_KEY = "SHARE_STORY_ACTION_SP_KEY"
const val SHARE_VIDEO_ACTION_SP_KEY = "LOYALTY_SHARE_VIDEO_ACTION_SP_KEY"
const val SUBSCRIBE_ACTION_SP_KEY = "LOYALTY_SUBSCRIBE_ACTION_SP_KEY"

class SpLoyaltyPreferencesManager
(ctx: Context) : LoyaltyPreferenceManager {
    private val preferences = PreferenceManager.getDefaultSharedPreferences(ctx)
    // setOf keeps insertion order and restore relies on it: a stored DAILY key is returned before
    // any other, and with both REVIEW and SHARE stored, REVIEW wins.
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

    override fun clear(action: LPAction?) {
        // A null action does nothing.
        action?.apply {
            preferences.edit().remove(action.spKey).apply()
        }
    }

    override fun clearAll() {
        // Removes nine keys, including the email key that restore never scans; the bind-card and
        // share-video keys are not among them.
        preferences.edit().run {
            remove(DAILY_ACTION_SP_KEY)
            remove(SUBSCRIBE_ACTION_SP_KEY)
            remove(EMAIL_ACTION_SP_KEY)
            remove(SHARE_ACTION_SP_KEY)
            remove(FORTUNE_ACTION_SP_KEY)
            remove(REWARDED_VIDEO_ACTION_SP_KEY)
            remove(REVIEW_ACTION_SP_KEY)
            remove(SHARE_STORY_ACTION_SP_KEY)
            remove(REWARDED_VIDEO_AND_STATIC_ACTION_SP_KEY)
        }.apply()
    }

    override fun restore(): LPAction? {
        // the first stored key in the order of keys wins
        keys.forEach { if (preferences.contains(it)) return createAction(it, preferences.getString(it, null)) }
        return null
    }

    private fun createAction(key: String, data: String?): LPAction? {
        if (data.isNullOrEmpty()) return null

        return when (key) {
            REVIEW_ACTION_SP_KEY -> LPActionStoreReview(REVIEW_ACTION_SP_KEY).apply { restore(data) }
            REWARDED_VIDEO_ACTION_SP_KEY -> LPActionRewardedVideo(REWARDED_VIDEO_ACTION_SP_KEY).apply { restore(data) }
            SUBSCRIBE_ACTION_SP_KEY -> LPActionSocialSubscribe(SUBSCRIBE_ACTION_SP_KEY).apply { restore(data) }
            SHARE_STORY_ACTION_SP_KEY -> LPActionShareStories(SHARE_STORY_ACTION_SP_KEY).apply { restore(data) }
            // The fortune and daily keys both restore as LPActionDaily, each keeping its own key
            // for later saves and clears.
            FORTUNE_ACTION_SP_KEY -> LPActionDaily(FORTUNE_ACTION_SP_KEY).apply { restore(data) }
            REWARDED_VIDEO_AND_STATIC_ACTION_SP_KEY -> LPActionRewardedVideoAndStatic(REWARDED_VIDEO_AND_STATIC_ACTION_SP_KEY).apply { restore(data) }
            DAILY_ACTION_SP_KEY -> LPActionDaily(DAILY_ACTION_SP_KEY).apply { restore(data) }
            SHARE_ACTION_SP_KEY -> LPActionShare(SHARE_ACTION_SP_KEY).apply { restore(data) }
            else -> null
        }
    }

    override fun save(action: LPAction) {
        preferences.edit().putString(action.spKey, action.saveData).apply()
    }
}
