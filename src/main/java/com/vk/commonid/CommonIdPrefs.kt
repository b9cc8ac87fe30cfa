/*
 * Stores the common id in preferences and, when the stored copy is unusable, fetches a fresh one
 * from another process over IPC. getCommonId reads locally first and blocks on IPC only when
 * needed. It then writes the result back, so later reads come from preferences.
 */
package com.vk.commonid

import android.content.Context
import androidx.annotation.WorkerThread
import com.vk.commonid.client.CommonIdIPCProvider
import com.vk.core.preference.Preference
import io.reactivex.rxjava3.core.Single

internal class CommonIdPrefs(private val context: Context) : CommonIdStorage {

    override fun getLocalCommonId(): CommonId {
        Preference.initIfNeeded(context)
        return CommonId(
            Preference.getString(CommonIdProvider.PREFERENCE_SAK_COMMON_ID, "__common_id_value__"),
            Preference.getBoolean(CommonIdProvider.PREFERENCE_SAK_COMMON_ID, "__common_id_dirty__")
        )
    }

    @WorkerThread
    override fun getCommonId(force: Boolean, timeout: Long?): CommonId {
        var commonId = getLocalCommonId()
        // Because && binds first, an empty id always triggers a fetch, while a non-empty dirty id
        // is refetched only when force is true; for example, ("abc", dirty) with force=false is
        // returned as is.
        if (commonId.commonId.isEmpty() || commonId.isValueDirty && force) {
            commonId = if (timeout != null) {
                // blockingGet runs the callable on the calling thread and waits, hence the
                // worker-thread requirement.
                Single.fromCallable { fetchCommonIdIpcWithTimeout(timeout) }.blockingGet()
            } else {
                Single.fromCallable { fetchCommonIdIpc() }.blockingGet()
            }
            setCommonId(commonId)
        }
        return commonId
    }

    override fun setCommonId(commonId: CommonId) {
        Preference.set(CommonIdProvider.PREFERENCE_SAK_COMMON_ID, "__common_id_value__", commonId.commonId)
        Preference.set(CommonIdProvider.PREFERENCE_SAK_COMMON_ID, "__common_id_dirty__", commonId.isValueDirty)
    }

    private fun fetchCommonIdIpcWithTimeout(timeout: Long): CommonId {
        return CommonIdIPCProvider.getCommonIdIPC(context.applicationContext, timeout)
    }

    private fun fetchCommonIdIpc(): CommonId {
        return CommonIdIPCProvider.getCommonIdIPC(context.applicationContext)
    }

    companion object
}
