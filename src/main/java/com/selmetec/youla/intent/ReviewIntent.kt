/*
 * Opens FragmentContainerActivity with a MyReviewsAction for the given user.
 */
package com.selmetec.youla.intent

import android.content.Context
import android.content.Intent

import com.selmetec.youla.actions.MyReviewsAction
import com.selmetec.youla.activities.user.FragmentContainerActivity

class ReviewIntent(private val userId: String) : YIntent() {

    override fun getTargetIntent(context: Context): Intent {
        // The action for userId is put directly on the Intent under yaction rather than into
        // params, which leaves fillUpAndValidateParameters empty.
        return Intent(context, FragmentContainerActivity::class.java).apply {
            putExtra("yaction", MyReviewsAction(userId))
        }
    }

    override fun fillUpAndValidateParameters() {}
}
