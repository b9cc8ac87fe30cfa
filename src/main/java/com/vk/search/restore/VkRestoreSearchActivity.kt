/*
 * Hosts a single delegated fragment in a container view that it creates, and applies the light
 * theme before super.onCreate. On a first start the container is still empty. If the intent
 * carries a "fragmentClass" extra, the activity opens the delegated fragment; otherwise it
 * finishes. A failure while opening is logged and also finishes the activity.
 */
package com.vk.search.restore

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import com.vk.superapp.bridges.superappInternalUi
import com.vk.superapp.core.ui.VkDelegatingActivity
import com.vk.superapp.core.utils.WebLogger

open class VkRestoreSearchActivity : VkDelegatingActivity() {

    private var containerId: Int = 0

    /**
     * Subclasses may override this; containerId must identify a view inside contentView that can
     * host the fragment.
     */
    protected open fun createContentView(): ContentView {
        val frameLayout = FrameLayout(this)
        frameLayout.id = com.vk.superapp.core.R.id.vk_fragment_container
        return ContentView(frameLayout, frameLayout.id)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(superappInternalUi.lightSakThemeRes)
        super.onCreate(savedInstanceState)
        val contentView = createContentView()

        setContentView(contentView.contentView)
        containerId = contentView.containerId

        // Skips when the fragment manager already restored a fragment into the container, so no
        // duplicate is added.
        if (supportFragmentManager.findFragmentById(containerId) == null) {
            val serializable = intent?.getSerializableExtra("fragmentClass")
            try {
                when {
                    serializable != null -> openDelegatedFragment(containerId)
                    else -> finish()
                }
            } catch (e: Exception) {
                WebLogger.e(e)
                finish()
            }
        }
    }

    class ContentView(val contentView: View, val containerId: Int)
}
