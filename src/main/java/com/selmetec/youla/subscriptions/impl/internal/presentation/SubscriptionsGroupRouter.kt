/*
 * Sends navigation events from the subscriptions screen to the external router, together with the
 * current activity. The router is scoped to the activity, and it is a Consumer so it can be
 * subscribed straight to an RxJava stream of RouteEvent.
 */
package com.selmetec.youla.subscriptions.impl.internal.presentation

import androidx.appcompat.app.AppCompatActivity
import com.selmetec.youla.di.qualifier.ActivityScope
import com.selmetec.youla.presentation.events.RouteEvent
import com.selmetec.youla.subscriptions.impl.dependencies.ExternalSubscriptionsGroupRouter
import io.reactivex.functions.Consumer
import javax.inject.Inject

/**
 * Роутер, обрабатывающий события страницы подписок.
 */
@ActivityScope
internal class SubscriptionsGroupRouter @Inject constructor(
    private val externalRouter: ExternalSubscriptionsGroupRouter,
    private val activity: AppCompatActivity
) : Consumer<RouteEvent> {

    /**
     * Every event is forwarded without filtering; the external router decides what to do with it.
     */
    override fun accept(event: RouteEvent) {
        externalRouter.accept(event, activity)
    }
}
