package com.vk.superapp.browser.internal.ui.identity.fragments

import android.os.Bundle
import android.widget.FrameLayout
import com.vk.superapp.bridges.superappInternalUi
import com.vk.superapp.core.ui.VkDelegatingActivity

/**
 * Hosts the identity list and editor screens started through VkDelegatingActivity.startForResult.
 */
class VkIdentityActivity : VkDelegatingActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(superappInternalUi.lightSakThemeRes)
        super.onCreate(savedInstanceState)
        val container = FrameLayout(this)
        container.id = com.vk.superapp.core.R.id.vk_fragment_container
        setContentView(container)

        // After recreation the fragment manager has already restored the fragment.
        if (supportFragmentManager.findFragmentById(container.id) == null) {
            if (intent?.getSerializableExtra(KEY_FRAGMENT_CLASS) != null) {
                openDelegatedFragment(container.id)
            } else {
                finish()
            }
        }
    }
}
