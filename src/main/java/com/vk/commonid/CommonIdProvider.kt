/*
 * Supplies a process-wide common id, cached in a static field, and falls back to an id built from
 * device data when storage yields nothing. Both public entry points synchronize on the companion
 * and lazily create one provider over CommonIdPrefs. They then either return the cached value or
 * call generateCommonId, which asks storage first and persists any locally built id.
 */
package com.vk.commonid

import android.content.Context
import android.os.Build
import android.provider.Settings
import android.text.TextUtils
import com.vk.core.deviceid.core.MD5
import com.vk.log.L

class CommonIdProvider private constructor(private val storage: CommonIdStorage) {

    /**
     * Refreshes the cache from storage, passing force through; only if that id is still empty does
     * it build one from device data and save it, so the returned string always contains at least
     * ":".
     */
    private fun generateCommonId(context: Context, force: Boolean, timeout: Long?): String {
        L.d("common_id is null or empty: ${cachedCommonId.commonId}, is_dirty: ${cachedCommonId.isValueDirty}")
        cachedCommonId = storage.getCommonId(force, timeout)
        if (TextUtils.isEmpty(cachedCommonId.commonId)) {
            val androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
            val deviceNumber = MD5.convert(
                Build.PRODUCT + Build.BOARD +
                        Build.BOOTLOADER + Build.BRAND +
                        Build.DEVICE + Build.DISPLAY +
                        Build.FINGERPRINT + Build.HARDWARE +
                        Build.HOST + Build.ID +
                        Build.MANUFACTURER + Build.MODEL + Build.PRODUCT +
                        Build.TAGS
            )
            // Yields "<androidId>:<md5>", with each part replaced by "default" when null or empty;
            // for example, a missing ANDROID_ID gives "default:<md5>".
            val deviceRandomId = mutableListOf<String>().apply {
                add(androidId.takeIf { !it.isNullOrEmpty() } ?: "default")
                add(deviceNumber.takeIf { !it.isNullOrEmpty() } ?: "default")
            }.joinToString(":")
            // Keeps the dirty flag that storage returned, so a locally built id can still count as
            // unsynced.
            cachedCommonId = CommonId(deviceRandomId, cachedCommonId.isValueDirty)
            storage.setCommonId(cachedCommonId)
        }
        L.d("new common_id: ${cachedCommonId.commonId}, is_dirty: ${cachedCommonId.isValueDirty}")
        return cachedCommonId.commonId
    }

    fun getCommonIdStorage(): CommonIdStorage {
        return storage
    }

    companion object {
        /**
         * An empty id here means nothing has been loaded in this process yet.
         */
        @Volatile
        private var cachedCommonId = CommonId()

        @Volatile
        private var instance: CommonIdProvider? = null

        const val PREFERENCE_SAK_COMMON_ID = "__common_id_prefs__"

        @JvmStatic
        @Synchronized
        fun getCommonIdGenerated(context: Context, timeout: Long? = null): String {
            initInstance(context)
            return instance!!.run {
                // A non-empty cache is returned without reading storage, even when it is dirty.
                if (cachedCommonId.commonId.isNotEmpty()) {
                    cachedCommonId.commonId
                } else {
                    generateCommonId(context, false, timeout)
                }
            }
        }

        @JvmStatic
        @Synchronized
        fun sync(context: Context, timeout: Long? = null): Boolean {
            initInstance(context)
            // Returns true only if the id ends up non-empty and clean; a clean cached id skips
            // storage entirely.
            return if (cachedCommonId.isValueDirty || cachedCommonId.commonId.isEmpty()) {
                instance!!.generateCommonId(context, true, timeout)
                if (!cachedCommonId.isValueDirty && cachedCommonId.commonId.isNotEmpty()) {
                    true
                } else {
                    false
                }
            } else {
                true
            }
        }

        private fun initInstance(context: Context) {
            if (instance == null) {
                CommonIdPrefs(context).let { settingsStorage ->
                    if (instance == null) {
                        instance = CommonIdProvider(settingsStorage)
                    }
                }
            }
        }
    }
}
