/*
 * Builds an alert wrapper that shows the stores onboarding sheet on a suitable activity. The sheet
 * is anchored to the activity's selected bottom navigation tab.
 */
package com.selmetec.youla.stores.onboarding

import androidx.appcompat.app.AppCompatActivity
import com.selmetec.youla.app_alert.wrapper.AlertWrapper
import com.selmetec.youla.providers.SelectedBottomNavigationTabProvider
import com.selmetec.youla.utils.ktx.isAlive
import javax.inject.Inject

class StoresOnboardingWrapperFactory @Inject constructor(
    private val viewedManager: StoresOnboardingViewedManager
) {
    fun createAlertWrapper(): AlertWrapper {
        return object : AlertWrapper {
            override fun showWithContext(activityCtx: AppCompatActivity) {
                // Becomes null for activities that do not provide the selected tab. isAlive then
                // gates the cast below.
                val activity = activityCtx.takeIf { it is SelectedBottomNavigationTabProvider }
                if (activity.isAlive()) {
                    val ctx = activity as SelectedBottomNavigationTabProvider

                    val sheet = StoresOnboardingBottomSheet(
                        activityCtx,
                        ctx.selectedBottomNavigationTab)
                    // Marks the onboarding viewed only once the dialog is actually shown, not when
                    // the sheet is built.
                    sheet.onShowListener = {
                        viewedManager.markAsViewed()
                    }
                    sheet.show()
                }
            }
        }
    }
}
