/*
 * Opens the stories screen by passing every argument unchanged into a StoriesIntent and executing
 * it on host, which may be null. No checks or defaults are applied here.
 */
package com.selmetec.youla.providers

import android.app.Activity
import android.view.View
import com.selmetec.youla.models.StoriesSourceType
import com.selmetec.youla.stories.StoriesExternalRouter
import com.selmetec.youla.stories.watch.grouppager.StoriesIntent
import javax.inject.Inject

class StoriesExternalRouterImpl @Inject constructor(): StoriesExternalRouter {

    override fun openStories(
        host: Activity?,
        groupId: String,
        sourceType: StoriesSourceType,
        userId: String?,
        view: View?,
        previewsIdentityHashCode: Int?,
        searchId: String?,
    ) {
        StoriesIntent(groupId, sourceType, userId, view, previewsIdentityHashCode, searchId)
            .execute(host)
    }

}
