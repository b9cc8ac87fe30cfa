/*
 * Caches one VersionInfoDto as JSON under a single SharedPreferences key. initCache writes it,
 * getVersionInfo reads it back lazily as a Single of Optional, and alertShown drops it after a
 * cancelable alert.
 */
package com.selmetec.youla.core.impl.domain

import android.content.SharedPreferences
import com.selmetec.youla.base.models.Optional
import com.selmetec.youla.data.model.VersionInfoDto
import com.selmetec.youla.di.qualifier.DefaultSharedPreferences
import com.selmetec.youla.domain.provider.VersionServiceProvider
import com.google.gson.Gson
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

@Singleton
class VersionService @Inject constructor(
        @DefaultSharedPreferences private val shp: SharedPreferences,
        private val gson: Gson
) : VersionServiceProvider {
    private val cacheKey = "shp_version_info"

    /**
     * Blocks the calling thread on the read. A non-cancelable entry is left in place, so later
     * reads keep returning it.
     */
    override fun alertShown() {
        getVersionInfo()
                .blockingGet()
                .get()
                ?.takeIf { it.isCancelable }
                ?.let { shp.edit().remove(cacheKey).apply() }
    }

    override fun getVersionInfo() = Single.fromCallable {
        var info: VersionInfoDto? = null
        shp.getString(cacheKey, null)
                ?.let {
                    // A stored string that Gson cannot parse is only logged and leaves info null,
                    // so callers get an empty Optional instead of an error.
                    try {
                        info = gson.fromJson(it, VersionInfoDto::class.java)
                    } catch (e: Exception) {
                        Timber.e(e)
                    }
                }

        Optional(info)
    }

    override fun initCache(versionInfo: VersionInfoDto) {
        shp.edit().putString(cacheKey, gson.toJson(versionInfo).toString()).apply()
    }
}
