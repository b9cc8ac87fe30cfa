/*
 * Shows SuperappDebugSettingsFragment in a screen themed from superappInternalUi; setting the
 * theme before setContentView lets the inflated layout use it.
 */
package com.vk.superapp.logs

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.vk.superapp.R
import com.vk.superapp.bridges.superappInternalUi
import com.vk.superapp.bridges.superappUi

public class SuperappDebugLogsActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTheme(superappInternalUi.getSakTheme(superappUi))
        setContentView(R.layout.vk_activity_superapp_debug_logs)
        // Restored fragments survive recreation, so one is added only when the container is empty.
        if (supportFragmentManager.findFragmentById(R.id.fragment_container) == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, SuperappDebugSettingsFragment())
                .commit()
        }
    }
}
