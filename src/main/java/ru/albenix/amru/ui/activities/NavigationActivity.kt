/*
 * The base for activities whose fragments live in R.id.fragmentContainer under a
 * NavigationDispatcher. Back presses go to the dispatcher first. If it declines, the activity
 * checks whether it is about to close, then falls back to the default behaviour. Activity results
 * go to the container's current fragment when it is an ActivityResultsListener. A close launched
 * with the onCloseEvent extra reports MODULE_CLOSED to the registry's events listener.
 */
package ru.albenix.amru.ui.activities

import android.content.Intent

import ru.am.navigation.NavigationDispatcher
import ru.am.navigation.NavigationProvider
import ru.albenix.amru.R
import ru.albenix.amru.net.clear.Registry
import ru.albenix.amru.service.EventsListener
import ru.albenix.amru.ui.ActivityResultsListener

abstract class NavigationActivity : BaseActivity(), NavigationProvider {

    protected val dispatcher by lazy {
        NavigationDispatcher(
            this,
            R.id.fragmentContainer
        )
    }

    override fun provideNavigation(): NavigationDispatcher = dispatcher

    override fun onBackPressed() {
        // A false result means no fragment consumed the press.
        if (!dispatcher.onBackPressed()) {
            checkAndNotify()
            super.onBackPressed()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only the fragment now in the container is asked, never fragments on the back stack.
        val topFragment = supportFragmentManager.findFragmentById(R.id.fragmentContainer)
        if (topFragment is ActivityResultsListener) {
            topFragment.onActivityResult(requestCode, resultCode, data)
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    private fun checkAndNotify() {
        // This runs before super.onBackPressed. With zero back stack entries, the default back
        // press finishes the activity.
        val hasNoBackEntries = supportFragmentManager.backStackEntryCount == 0
        if (hasNoBackEntries && intent.getBooleanExtra("onCloseEvent", false)) {
            notifyAboutClosing()
        }
    }

    protected fun notifyAboutClosing() {
        Registry.registry().eventsListener.onNewEvent(EventsListener.EventType.MODULE_CLOSED)
    }

    /**
     * For closing from code: finish() alone skips onBackPressed, so the event would not be sent.
     */
    fun notifyAboutClosingAndFinish() {
        notifyAboutClosing()
        finish()
    }
}
