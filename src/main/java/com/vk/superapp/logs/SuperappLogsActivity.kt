/*
 * Hosts the debug settings fragment, applying the SDK theme before the layout is inflated.
 */
package com.vk.superapp.logs

import android.os.Bundle
import com.vk.superapp.R
import com.vk.superapp.annotations.InternalVkSdkApi
import com.vk.superapp.bridges.superappInternalUi
import com.vk.superapp.bridges.superappUi
import com.vk.superapp.core.ui.component.VkSdkActivity

/**
 * Экран для просмотра и отправки логов приложения.
 * @see [SuperappDebugSettingsFragment]
 */
@InternalVkSdkApi
class SuperappLogsActivity : VkSdkActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Setting the theme before setContentView makes the inflated views use it.
        setTheme(superappInternalUi.getSakTheme(superappUi))

        setContentView(R.layout.vk_activity_superapp_logs)
        // The fragment is added only when the container is empty; after recreation the existing
        // one is restored, so no duplicate is stacked.
        if (supportFragmentManager.findFragmentById(R.id.fragment_container) == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, SuperappDebugSettingsFragment())
                .commit()
        }
    }
}
