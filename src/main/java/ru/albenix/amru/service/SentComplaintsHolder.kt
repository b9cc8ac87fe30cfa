package ru.albenix.amru.service

import android.content.SharedPreferences

class SentComplaintsHolder(val sharedPreferences: SharedPreferences) {

    companion object {
        private const val PREFERENCES_KEY = "sent_complaints"
    }

    // The set returned by SharedPreferences must not be modified in place, so a copy is kept
    private val sent: MutableSet<String> by lazy {
        sharedPreferences.getStringSet(PREFERENCES_KEY, null)?.let { HashSet(it) }
                ?: HashSet()
    }

    /**
     * Every save writes the whole set back, and apply() persists it in the background while the
     * in-memory set is already updated.
     */
    fun save(id: String) {
        sent.add(id)
        sharedPreferences.edit().putStringSet(PREFERENCES_KEY, sent).apply()
    }

    fun isSent(id: String) = sent.contains(id)
}
