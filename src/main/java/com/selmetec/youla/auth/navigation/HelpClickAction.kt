/*
 * Builds a view click listener that, after a delay, opens the support bottom sheet for the given
 * user through the activity's fragment manager. The sheet is filed under the authorization
 * category with the blocked-account subcategory.
 */
package com.selmetec.youla.auth.navigation

import android.view.View

import androidx.fragment.app.FragmentActivity

import com.selmetec.youla.bottom_sheets.support.analytics.SupportAnalyticsCategory
import com.selmetec.youla.bottom_sheets.support.presentation.createSupportBottomSheetDialogFragment

internal class HelpClickAction(
    private val delayMillis: Long,
    private val userId: String,
    private val activity: FragmentActivity
) : (View) -> Unit {

    private fun onClick(view: View) {
        // Posting on the view defers opening the sheet by delayMillis instead of opening it inside
        // the click callback.
        view.postDelayed({
            showSupportSheet(userId, activity)
        }, delayMillis)
    }

    companion object {
        private fun showSupportSheet(userId: String, activity: FragmentActivity) {
            createSupportBottomSheetDialogFragment(
                category = SupportAnalyticsCategory.AUTHORIZATION,
                subCategory = SupportAnalyticsCategory.BLOCKED_ACCOUNT,
                profileId = userId,
            ).show(activity.supportFragmentManager, null)
        }
    }

    override fun invoke(p1: View) {
        onClick(p1)
    }
}
