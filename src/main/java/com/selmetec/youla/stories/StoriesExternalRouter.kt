package com.selmetec.youla.stories

import android.app.Activity
import android.view.View
import com.selmetec.youla.models.StoriesSourceType

/**
 * Opens story group groupId from host. previewsIdentityHashCode is optional, and all other
 * arguments are required.
 */
interface StoriesExternalRouter {
    fun openStories(host: Activity,
                    groupId: String,
                    sourceType: StoriesSourceType,
                    userId: String,
                    view : View,
                    previewsIdentityHashCode: Int?,
                    searchId: String)
}
