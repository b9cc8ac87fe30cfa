/*
 * Decides whether to offer VK account linking on a given screen and records when the user
 * postpones it. shouldShowLinking checks in order that the user is authorised and present, that
 * the user type is "person" (ignoring case), that no VK id is set yet, and that the cached A/B
 * mode exists and lists the screen's tag. It then throttles by the time stored in shared
 * preferences. onShowLaterClicked writes that time, and the Show result carries the mode's hard
 * flag.
 */
package com.selmetec.youla.profileconfirmation.vk_linking

import android.content.SharedPreferences
import com.selmetec.youla.base.utils.ktx.isNotNullAndNotEmpty
import com.selmetec.youla.config.api.AbConfigProvider
import com.selmetec.youla.config.api.model.VkLinkingMode
import com.selmetec.youla.di.qualifier.DefaultSharedPreferences
import com.selmetec.youla.domain.provider.CurrentUserInfoProvider
import com.selmetec.youla.utils.ktx.vkId
import java.util.concurrent.TimeUnit
import javax.inject.Inject

private const val KEY_LAST_SHOW_TIME = "vk_binding_last_time"

/**
 * This is one day; when no time is stored, the last show time reads as 0, so the interval check
 * passes on the first call.
 */
private val showIntervalMillis = TimeUnit.DAYS.toMillis(1)

class VkLinkingInteractor @Inject constructor(
    private val currentUserInfoProvider: CurrentUserInfoProvider,
    private val abConfigProvider: AbConfigProvider,
    @DefaultSharedPreferences
    private val prefs: SharedPreferences
) {

    /**
     * @return [ShowLinkingResult.Show] if linking should be shown, [ShowLinkingResult.DoNotShow] otherwise
     */
    fun shouldShowLinking(screen: VkLinkingScreen): ShowLinkingResult {
        if (!currentUserInfoProvider.isAuthorised()) return ShowLinkingResult.DoNotShow

        val user = currentUserInfoProvider.getUser() ?: return ShowLinkingResult.DoNotShow

        val isPerson = user.type.orEmpty().equals("person", true)
        if (!isPerson) return ShowLinkingResult.DoNotShow

        val isVkLinked = user.vkId.isNotNullAndNotEmpty()
        if (isVkLinked) return ShowLinkingResult.DoNotShow

        val vkLinkingMode = getVkLinkingMode()

        return when {
            vkLinkingMode == null -> ShowLinkingResult.DoNotShow
            !vkLinkingMode.enabledEntryPoints.orEmpty().contains(screen.abTag) -> ShowLinkingResult.DoNotShow
            // Example: postponed at time T, a check at T+23h gives less than the interval, so
            // DoNotShow; at exactly T+24h it shows. Only onShowLaterClicked stores the time, so
            // showing the prompt does not restart the interval.
            System.currentTimeMillis() - getLastShowTime() >= showIntervalMillis -> ShowLinkingResult.Show(vkLinkingMode.isHardMode)
            else -> ShowLinkingResult.DoNotShow
        }
    }

    fun onShowLaterClicked() {
        saveLastShowTime(System.currentTimeMillis())
    }

    private fun getLastShowTime(): Long {
        return prefs.getLong(KEY_LAST_SHOW_TIME, 0)
    }

    private fun saveLastShowTime(time: Long) {
        // apply updates the in-memory preferences at once, so the next getLastShowTime sees the
        // new value before the disk write finishes.
        prefs.edit().putLong(KEY_LAST_SHOW_TIME, time).apply()
    }

    private fun getVkLinkingMode(): VkLinkingMode? {
        return abConfigProvider.provideAbTestConfigCached().tests.vkLinkingMode
    }

    sealed interface ShowLinkingResult {

        class Show(val hardBan: Boolean) : ShowLinkingResult

        object DoNotShow : ShowLinkingResult

    }

}
