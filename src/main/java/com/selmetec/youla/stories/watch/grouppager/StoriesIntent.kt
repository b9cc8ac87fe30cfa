/*
 * Opens the story viewer screen for one story group, packing the group id, the source type and any
 * given user id, previews hash code, search id and group position into the intent extras.
 * execute() builds the intent first, then validates, then starts it. From an Activity with a
 * shared view on API 22 and up, it runs a scene transition and marks the intent as appearing with
 * one. Otherwise it starts plainly, adding a scale-fade enter animation only when launched from an
 * Activity.
 */
package com.selmetec.youla.stories.watch.grouppager

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.View

import androidx.core.app.ActivityOptionsCompat

import com.selmetec.youla.R
import com.selmetec.youla.intent.YIntent
import com.selmetec.youla.models.StoriesSourceType

class StoriesIntent(
        private val groupId: String,
        private val sourceType: StoriesSourceType,
        private val userId: String? = null,
        private val view: View? = null,
        private val previewsIdentityHashCode: Int? = null,
        private val searchId: String? = null,
        private val groupPosition: Int? = null
) : YIntent() {

    override fun fillUpAndValidateParameters() {
        // A USER source needs a user id, and the exception is thrown from execute() before any
        // activity starts.
        if(sourceType == StoriesSourceType.USER && userId == null)
            throw IllegalAccessException("invalid args")
    }

    override fun getTargetIntent(context: Context): Intent? {
        return Intent(context, StoriesActivity::class.java).apply {
            putExtra(ExtraKeys.STORY_GROUP_ID, groupId)
            putExtra(ExtraKeys.STORY_SOURCE_TYPE, sourceType.name)
            userId?.let { putExtra(ExtraKeys.USER_ID, it) }
            previewsIdentityHashCode?.let {
                putExtra(ExtraKeys.STORY_PREVIEWS_IDENTITY_HASH_CODE, it)
            }
            searchId?.let { putExtra(ExtraKeys.SEARCH_ID, it) }
            groupPosition?.let { putExtra(ExtraKeys.STORY_GROUP_POSITION, it) }
        }
    }

    override fun execute(context: Context?): Boolean {
        return context?.run {
            getTargetIntent(this)?.run {
                fillUpAndValidateParameters()

                // Starting an activity from a non-Activity context requires
                // FLAG_ACTIVITY_NEW_TASK.
                val isActivityContext = context is Activity
                if (!isActivityContext) {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }

                if (isActivityContext && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1 && view != null) {
                    putExtra(ExtraKeys.APPEARS_WITH_TRANSITION, true)
                    val options = ActivityOptionsCompat
                            .makeSceneTransitionAnimation(context as Activity, view, groupId)

                    context.startActivity(this, options.toBundle())
                } else {
                    context.startActivity(this)
                    if (isActivityContext) {
                        (context as Activity).overridePendingTransition(R.anim.stories_scale_fade_in, 0)
                    }
                }
                // Yields false only when the context is null or no target intent is built.
                true
            } ?: kotlin.run { false }
        } ?: kotlin.run { false }
    }
}
