/*
 * Stores two UI flags in SharedPreferences: whether the stories onboarding was shown, and whether
 * the create-story help bubble still needs showing.
 */
package com.selmetec.youla.stories

import android.content.SharedPreferences
import javax.inject.Inject

class StoriesFlagsRepository @Inject constructor(
        private val sp : SharedPreferences
) {
    private val ONBOARDING_STORY_SHOWED = "onboarding_story_showed"
    private val SHOW_CREATE_STORY_HELP_BUBBLE = "create_story_help_bubble"

    fun isOnboardingShowed(): Boolean = sp.getBoolean(ONBOARDING_STORY_SHOWED, false)

    fun setOnboardingShowed(showed: Boolean) = sp.edit().putBoolean(ONBOARDING_STORY_SHOWED, showed).apply()

    /**
     * Defaults to true, so the bubble counts as needed until setNeedShowHelpBubble(false) is
     * stored.
     */
    fun needShowHelpBubbleBubble(): Boolean = sp.getBoolean(SHOW_CREATE_STORY_HELP_BUBBLE, true)

    fun setNeedShowHelpBubble(showed: Boolean) = sp.edit().putBoolean(SHOW_CREATE_STORY_HELP_BUBBLE, showed).apply()
}
