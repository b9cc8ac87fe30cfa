/*
 * The main activity hosts fragments in the shared container and supplies a status bar manager. On
 * a fresh start it hands its launch intent to a handler chain built around ModulePathsHandler. The
 * home menu item acts as back. openAddAdvertScreen opens the add-advert fragment through the same
 * dispatcher.
 */
package ru.albenix.amru.ui.activities

import android.os.Bundle
import android.view.MenuItem

import ru.am.navigation.statusbar.StatusBarManager
import ru.am.navigation.statusbar.StatusBarProvider
import ru.albenix.amru.R
import ru.albenix.amru.service.intenthandlers.FirstSuccessHandler
import ru.albenix.amru.service.intenthandlers.ModulePathsHandler
import ru.albenix.amru.ui.fragments.manipulation.openAddAdvertFragment
class MainActivity : NavigationActivity(), StatusBarProvider {

    /**
     * Passing dispatcher here reads the lazy property, so the NavigationDispatcher is created at
     * construction, before onCreate.
     */
    private val globalIntentHandler: FirstSuccessHandler =
        FirstSuccessHandler(ModulePathsHandler(dispatcher, this))

    /**
     * This is created on first use: in onCreate via addObserver, or through provideStatusBarOwner.
     */
    private val statusBarManager by lazy { StatusBarManager(this, true) }

    override fun provideStatusBarOwner(): StatusBarManager = statusBarManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_container)
        lifecycle.addObserver(statusBarManager)
        // After recreation the fragments come back from saved state, so the launch intent is not
        // handled again.
        if (savedInstanceState == null) {
            globalIntentHandler.process(intent)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        when (item.itemId) {
            // The toolbar Up arrow takes the same path as the back button.
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }

    fun openAddAdvertScreen() =
        openAddAdvertFragment(this, dispatcher)
}
