/*
 * Tracks started activities by identity hash and tells listeners when the app switches between
 * having some and having none. A start adds an id at once, while a stop removes it only after a
 * one-second delay on the main handler, so a stop followed by a start within that time cancels the
 * removal. Listeners get the new state only when the set changes between empty and non-empty.
 */
package com.vk.lifecycle

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import java.util.HashSet
import java.util.concurrent.CopyOnWriteArrayList

internal class VisibleActivityDetector(context: Context) {
    companion object {
        /**
         * Grace period in milliseconds between an activity stopping and its id being removed.
         */
        private const val VISIBLE_RELATION_MS_DELAY = 1000L
    }

    private val visibleActivityIds = HashSet<Int>()
    private val handler = Handler(Looper.getMainLooper())
    private val visibilityListeners = CopyOnWriteArrayList<(Boolean) -> Unit>()

    init {
        (context.applicationContext as Application).registerActivityLifecycleCallbacks(ActivityCallbacks())
    }

    fun hasVisible(): Boolean = visibleActivityIds.isNotEmpty()

    fun addVisibilityListener(listener: (Boolean) -> Unit) {
        visibilityListeners.add(listener)
    }

    fun removeVisibilityListener(listener: (Boolean) -> Unit) {
        visibilityListeners.remove(listener)
    }

    private inner class ActivityCallbacks : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

        override fun onActivityStarted(activity: Activity) {
            val activityId = System.identityHashCode(activity)
            // Tokens are matched by identity, so equal ids must map to the same instance
            val messagePrefix = activityId.toString().intern()

            // Cancels a pending delayed removal for this activity, so a restart within a second
            // keeps its id and causes no notification.
            handler.removeCallbacksAndMessages(messagePrefix)

            val visibleBefore = hasVisible()
            visibleActivityIds += activityId
            val visibleAfter = hasVisible()

            // Fires only when the set goes from empty to one id, for example on the first activity
            // start.
            if (visibleBefore != visibleAfter) {
                visibilityListeners.forEach { it.invoke(visibleAfter) }
            }
        }

        override fun onActivityResumed(activity: Activity) {}

        override fun onActivityPaused(activity: Activity) {}

        override fun onActivityStopped(activity: Activity) {
            scheduleActivityRemoval(activity)
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

        override fun onActivityDestroyed(activity: Activity) {}
    }

    private fun scheduleActivityRemoval(activity: Activity) {
        val activityId = System.identityHashCode(activity)
        val messagePrefix = activityId.toString().intern()

        handler.removeCallbacksAndMessages(messagePrefix)
        val removal = {
            removeActivityAndNotify(activityId)
        }

        // Posting with a token needs API 28; the token lets removeCallbacksAndMessages cancel this
        // removal later.
        if (Build.VERSION.SDK_INT >= 28) {
            handler.postDelayed(
                Runnable { removal() },
                messagePrefix,
                VISIBLE_RELATION_MS_DELAY
            )
        } else {
            // Equivalent of postDelayed with a token for older API levels
            val msg = Message.obtain(handler, Runnable { removal() })
            // The token is stored in obj, which removeCallbacksAndMessages matches by identity
            // against the interned string.
            msg.obj = messagePrefix
            handler.sendMessageDelayed(msg, VISIBLE_RELATION_MS_DELAY)
        }
    }

    private fun removeActivityAndNotify(id: Int) {
        val visibleBefore = hasVisible()

        visibleActivityIds -= id

        val visibleAfter = hasVisible()

        // Notifies false only when the last tracked id leaves; removing an absent id leaves the
        // set unchanged and notifies nothing.
        if (visibleBefore != visibleAfter) {
            visibilityListeners.forEach { it.invoke(visibleAfter) }
        }
    }
}
