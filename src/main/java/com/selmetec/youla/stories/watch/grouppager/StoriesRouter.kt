/*
 * Turns route events from the stories screen into navigation. Closing or paging between story
 * groups goes to the hosting StoriesActivity, actions and route JSON go to AppRouter, and login or
 * Google Play open by executing intents with the activity as context. Events of any other
 * YRouteEvent type match no branch and are ignored.
 */
package com.selmetec.youla.stories.watch.grouppager

import com.selmetec.youla.intent.GooglePlayIntent
import com.selmetec.youla.intent.LoginIntent
import com.selmetec.youla.models.RouteEvent
import com.selmetec.youla.models.YRouteEvent
import com.selmetec.youla.providers.AppRouter

import io.reactivex.functions.Consumer

class StoriesRouter(
        private val activity: StoriesActivity,
        private val appRouter: AppRouter
) : Consumer<YRouteEvent> {

    override fun accept(routeEvent: YRouteEvent) {
        when {
            routeEvent is RouteEvent.Close -> {
                // Finishing after the transition lets a scene transition that opened the screen
                // run in reverse.
                activity.supportFinishAfterTransition()
            }
            routeEvent is RouteEvent.NextStoryGroup -> {
                activity.toNext()
            }
            routeEvent is RouteEvent.PrevStoryGroup -> {
                activity.toPrev()
            }
            routeEvent is RouteEvent.Action -> {
                appRouter.handleAction(routeEvent.action)
            }
            routeEvent is RouteEvent.RouteJsonAction -> {
                appRouter.handleRouteJson(routeEvent.routeJson, routeEvent.refererCode)
            }
            routeEvent is RouteEvent.Login -> {
                val intent = LoginIntent()
                intent.withAction(routeEvent.action)
                intent.execute(activity)
            }
            routeEvent is RouteEvent.AppInGooglePlay -> {
                GooglePlayIntent().execute(activity)
            }

        }
    }

}
