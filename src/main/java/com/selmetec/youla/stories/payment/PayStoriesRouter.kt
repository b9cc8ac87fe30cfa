/*
 * Turns route events from PayStoriesViewModel into navigation: closing finishes the activity,
 * actions go to the app router, and story viewing starts StoriesIntent as onboarding.
 */
package com.selmetec.youla.stories.payment

import com.selmetec.youla.YAppRouter
import com.selmetec.youla.intent.WebViewIntent
import com.selmetec.youla.models.RouteEvent
import com.selmetec.youla.models.StoriesSourceType
import com.selmetec.youla.models.YRouteEvent
import com.selmetec.youla.stories.watch.grouppager.StoriesIntent
import io.reactivex.functions.Consumer

/**
 * The payment web view is started for a result with this code, and PayStoriesViewModel treats a
 * RESULT_OK result carrying it as a completed purchase, so both uses depend on this one value.
 */
internal const val WEB_VIEW_REQUEST_CODE = 231

class PayStoriesRouter(
    private val activity: PayStoriesActivity,
    private val appRouter: YAppRouter,
) : Consumer<YRouteEvent> {

    override fun accept(t: YRouteEvent) {
        when (t) {
            is RouteEvent.Close -> activity.finish()
            is RouteEvent.Action -> appRouter.handleAction(t.action)
            is RouteEvent.WatchStory -> StoriesIntent(
                groupId = t.groupId,
                sourceType = StoriesSourceType.ONBOARDING,
                searchId = t.searchId
            ).execute(activity)
            is RouteEvent.WebViewScreen -> WebViewIntent()
                .apply {
                    withURL(t.url)
                    withTitle(t.title)
                }
                .executeForResult(activity, WEB_VIEW_REQUEST_CODE)
        }
    }
}
