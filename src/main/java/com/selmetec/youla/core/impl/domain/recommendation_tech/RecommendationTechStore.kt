/*
 * Keeps acceptance times in a private preferences file keyed by user id, with 0 when none is
 * stored. It also holds an in-memory session flag that starts false in each new process.
 */
package com.selmetec.youla.core.impl.domain.recommendation_tech

import android.app.Application
import android.content.Context
import androidx.core.content.edit
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class RecommendationTechStore @Inject constructor(application: Application) {
    private val preferences = application.getSharedPreferences(SHARED_PREFS_NAME, Context.MODE_PRIVATE)

    var alreadyShownThisSession = false

    fun getUserTermsAcknowledgedTime(userId: String) = preferences.getLong(userId, 0L)

    fun setUserAcknowledgedTime(userId: String, time: Long) = preferences.edit {
        putLong(userId, time)
    }
}
