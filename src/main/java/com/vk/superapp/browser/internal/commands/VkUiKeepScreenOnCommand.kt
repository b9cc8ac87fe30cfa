/*
 * Handles the bridge's keep-screen-on request. execute reads "time" in seconds and checks the
 * presenter's app id against an allow list. If both pass, keepScreenOnFor sets the activity's
 * keep-screen-on flag, reports success at once, and starts a timer. The timer clears the flag when
 * it completes, fails or is disposed through the shared disposables.
 */
package com.vk.superapp.browser.internal.commands

import android.annotation.SuppressLint
import androidx.fragment.app.Fragment
import com.vk.core.util.Screen
import com.vk.superapp.browser.internal.bridges.JsApiMethodType
import com.vk.superapp.core.errors.VkAppsErrors
import com.vk.superapp.core.utils.WebLogger
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import org.json.JSONObject
import java.util.concurrent.TimeUnit
import kotlin.math.min

class VkUiKeepScreenOnCommand(private val fragment: Fragment) : VkUiBaseCommand() {
    companion object {
        /**
         * Only these app ids may use the command. A null bridge or presenter gives a null id,
         * which also fails the check.
         */
        private val ALLOWED_APP_IDS = listOf(7573939L, 7475344L, 7405838L, 7388073L, 7942588L, 7914181L)
    }

    @SuppressLint("CheckResult")
    private fun keepScreenOnFor(seconds: Int) {
        fragment.activity?.let { Screen.setKeepScreenOn(it, true) }
        bridge?.sendEventSuccess(JsApiMethodType.KEEP_SCREEN_ON, JSONObject().put("result", true))

        // The delay is capped at 1800 seconds. For example, with seconds = 90 the flag is cleared
        // 90 s after this call.
        Completable.timer(min(seconds, 30 * 60).toLong(), TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnDispose {
                fragment.activity?.let {
                    Screen.setKeepScreenOn(it, false)
                }
            }
            .subscribe({
                fragment.activity?.let { Screen.setKeepScreenOn(it, false) }
            }) { error ->
                fragment.activity?.let { Screen.setKeepScreenOn(it, false) }
                bridge?.sendEventFailed(JsApiMethodType.KEEP_SCREEN_ON, error)

                WebLogger.e(error)
            }
            .also { disposables?.add(it) }
    }

    override fun execute(data: String?) {
        if (data == null) return

        try {
            // A missing or non-integer "time" throws and is reported as INVALID_PARAMS by the
            // catch below.
            val seconds = JSONObject(data).getInt("time")

            if (bridge?.presenter?.appId !in ALLOWED_APP_IDS) {
                bridge?.sendEventFailed(
                    JsApiMethodType.KEEP_SCREEN_ON,
                    VkAppsErrors.Client.ACCESS_DENIED
                )
                return
            }

            // The range is inclusive: 0 and 1800 pass, while -1 and 1801 are rejected.
            if (seconds in 0..1800) {
                keepScreenOnFor(seconds)
            } else {
                bridge?.sendEventFailed(
                    JsApiMethodType.KEEP_SCREEN_ON,
                    VkAppsErrors.Client.INVALID_PARAMS
                )
            }
        } catch (error: Exception) {
            bridge?.sendEventFailed(JsApiMethodType.KEEP_SCREEN_ON, VkAppsErrors.Client.INVALID_PARAMS)
            WebLogger.e(error)
        }
    }
}
