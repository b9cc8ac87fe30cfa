package com.selmetec.youla.stories

import android.app.Activity
import android.view.View
import com.selmetec.youla.models.StoriesSourceType

/**
 * Opens story group groupId from host. groupId and sourceType are required; the rest may be null
 * (callers pass a fragment's activity and the event's view and ids as they are).
 */
interface StoriesExternalRouter {
    fun openStories(host: Activity?,
                    groupId: String,
                    sourceType: StoriesSourceType,
                    userId: String?,
                    view : View?,
                    previewsIdentityHashCode: Int?,
                    searchId: String?)
}
