/*
 * Wraps the Preference store for one saved host string. init must come before load and save, both
 * of which use the same key pair, and load passes the value it reads through emptyToNull.
 */
package com.vk.superapp.api.host

import android.content.Context
import com.vk.superapp.sessionmanagment.api.domain.utils.emptyToNull
import com.vk.core.preference.Preference

internal class SuperappVkHostStorage {

    fun init(context: Context) {
        Preference.initIfNeeded(context)
    }

    fun load(): String? = Preference.getString(PREF_KEY, PREF_KEY_DEFAULT).emptyToNull()

    fun save(host: String) {
        Preference.set(PREF_KEY, PREF_KEY_DEFAULT, host)
    }

    private companion object {
        const val PREF_KEY = "com.vk.superapp.core.host"
        const val PREF_KEY_DEFAULT = "vk_sak_core_host"
    }
}
