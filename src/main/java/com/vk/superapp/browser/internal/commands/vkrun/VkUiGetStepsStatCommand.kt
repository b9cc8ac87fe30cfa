/*
 * Answers a mini app's request for step statistics over a date range. execute checks the caller's
 * app id, Google services availability and the parameters, then parses and aligns the range into
 * the shared startTime, endTime and format fields. requestPermissionAndFetch asks for permissions
 * when they are missing; otherwise it reads steps through StepCounterHelper. Results come back
 * through the StepsReadObserver callback onLocalStepsUpdated, which sends the success event and
 * unregisters the observer. Failures are reported through bridge.sendEventFailed, and a read
 * failure carrying a pending intent leads to a user authorization prompt that retries with the
 * stored fields.
 */
package com.vk.superapp.browser.internal.commands.vkrun

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.vk.superapp.api.dto.vkrun.StepCounterInfo
import com.vk.superapp.bridges.getSuperappBrowserFeatures
import com.vk.superapp.browser.internal.bridges.JsApiMethodType
import com.vk.superapp.browser.internal.commands.VkUiBaseCommand
import com.vk.superapp.core.errors.VkAppsErrors
import com.vk.superapp.core.utils.TimeUtils
import com.vk.superapp.vkrun.StepsReadObserver
import com.vk.superapp.vkrun.VkRunPermissionHelper
import com.vk.superapp.vkrun.counter.StepCounterHelper
import com.vk.superapp.vkrun.counter.StepCounterHelper.StepsReadFormat
import org.json.JSONObject

internal class VkUiGetStepsStatCommand(
    private val fragment: Fragment,
) : VkUiBaseCommand(), StepsReadObserver {

    /**
     * The non-null assertion throws if the fragment is not attached to an activity when the
     * command is constructed.
     */
    private val activity: FragmentActivity = fragment.activity!!

    /**
     * These fields keep the last parsed request so the permission callbacks can retry with the
     * same range and format.
     */
    private var startTime: Long = 0L
    private var endTime: Long = 0L
    private var format: StepsReadFormat = StepsReadFormat.DAY

    private fun fetchSteps(startTime: Long, endTime: Long, format: StepsReadFormat) {
        // The check keeps retries from registering this observer a second time.
        if (!StepCounterHelper.hasObserver(this)) StepCounterHelper.addObserver(this)
        StepCounterHelper.updateStepsWithoutBackend(
            activity,
            startTime,
            endTime,
            format
        ) { pendingIntent, throwable ->
            bridge?.sendEventFailed(JsApiMethodType.GET_STEPS, VkAppsErrors.Client.UNKNOWN_ERROR, throwable.message)
            // A failure event is sent first, so the mini app may later get a success event too if
            // the user grants authorization and permissionGranted fetches again.
            pendingIntent?.let { intent ->
                VkRunPermissionHelper.requestAuthFromUser(
                    fragment,
                    intent,
                    { permissionGranted() },
                    { permissionDenied() },
                )
            }
        }
    }

    /**
     * Reads the stored fields rather than taking arguments, and does nothing if the fragment has
     * lost its activity by the time the callback fires.
     */
    private fun permissionGranted() {
        fragment.activity?.let {
            StepCounterHelper.startRecording(it)
            fetchSteps(startTime, endTime, format)
        }
    }

    private fun permissionDenied() {
        bridge?.sendEventFailed(JsApiMethodType.GET_STEPS, VkAppsErrors.Client.USER_DENIED)
    }

    /**
     * WEEK, MONTH and YEAR widen the range outward to whole periods as TimeUtils computes them.
     */
    private fun alignToFormat(format: StepsReadFormat) {
        when (format) {
            // The HOUR and DAY ranges are used exactly as requested.
            StepsReadFormat.HOUR, StepsReadFormat.DAY -> {}
            StepsReadFormat.WEEK -> {
                startTime = TimeUtils.getStartOfWeek(startTime)
                endTime = TimeUtils.getEndOfWeek(endTime)
            }

            StepsReadFormat.MONTH -> {
                startTime = TimeUtils.getStartOfMonth(startTime)
                endTime = TimeUtils.getEndOfMonth(endTime)
            }

            StepsReadFormat.YEAR -> {
                startTime = TimeUtils.getStartOfYear(startTime)
                endTime = TimeUtils.getEndOfYear(endTime)
            }
        }
    }

    private fun parseRequest(data: String) {
        val request = JSONObject(data)
        // A missing key throws a JSONException, which execute reports as MISSING_PARAMS; an
        // unparsable date becomes 0, which is rejected later as INVALID_PARAMS.
        startTime = TimeUtils.parseDate(request.getString("from_date")) ?: 0L
        // Move to the last millisecond of the given day, but not past the current time
        val now = System.currentTimeMillis()
        // 86399999 ms is one day minus 1 ms, so a past day's midnight becomes 23:59:59.999 of that
        // day, and today's midnight is clamped to now; a date already after now is kept and then
        // fails the check in execute.
        endTime = TimeUtils.parseDate(request.getString("to_date"))?.let { if (it > now) it else minOf(it + 86399999L, now) } ?: 0L
        format = StepsReadFormat.findByValue(request.getString("format"))
    }

    override fun execute(data: String?) {
        // When the bridge is null the app id is null, which is not in the list, so the command
        // stops here.
        if (bridge?.presenter?.appId !in appIds) {
            bridge?.sendEventFailed(JsApiMethodType.GET_STEPS, VkAppsErrors.Client.ACCESS_DENIED)
            return
        }

        if (!StepCounterHelper.isGoogleServicesAvailable(activity)) {
            bridge?.sendEventFailed(JsApiMethodType.GET_STEPS, VkAppsErrors.Client.UNSUPPORTED_PLATFORM)
            return
        }

        if (data.isNullOrEmpty()) {
            bridge?.sendEventFailed(JsApiMethodType.GET_STEPS, VkAppsErrors.Client.MISSING_PARAMS)
            return
        }
        try {
            parseRequest(data)
            // This check runs before alignToFormat, so the aligned end of a week, month or year
            // may still lie after the current time.
            if (startTime > System.currentTimeMillis() || endTime > System.currentTimeMillis()) {
                bridge?.sendEventFailed(JsApiMethodType.GET_STEPS, VkAppsErrors.Client.INVALID_PARAMS)
                return
            }
            alignToFormat(format)
            // Zero marks a date that could not be parsed.
            if (startTime != 0L && endTime != 0L) {
                requestPermissionAndFetch(startTime, endTime, format)
            } else {
                bridge?.sendEventFailed(JsApiMethodType.GET_STEPS, VkAppsErrors.Client.INVALID_PARAMS)
            }
        } catch (e: Exception) {
            // Any exception from parsing or fetching is reported as MISSING_PARAMS.
            bridge?.sendEventFailed(JsApiMethodType.GET_STEPS, VkAppsErrors.Client.MISSING_PARAMS)
        }
    }

    /**
     * When permissions are missing, the arguments are not passed on; permissionGranted retries
     * with the stored fields instead.
     */
    internal fun requestPermissionAndFetch(startTime: Long, endTime: Long, format: StepsReadFormat) {
        if (!VkRunPermissionHelper.hasPermissions(activity)) {
            VkRunPermissionHelper.requestPermissions(
                fragment,
                ::permissionGranted,
                ::permissionDenied,
            )
        } else {
            if (startTime != 0L && endTime != 0L) {
                fetchSteps(startTime, endTime, format)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards the result so VkRunPermissionHelper receives the outcome of the requests it
        // started.
        VkRunPermissionHelper.onActivityResult(activity, requestCode, resultCode, data)
    }

    override fun onLocalStepsUpdated(stepsInfoList: List<StepCounterInfo>) {
        // The manual source flag is false when the feature set or the feature is absent.
        val isManualSourceAvailable = getSuperappBrowserFeatures()?.manualStepsDetectionFeature?.isFeatureAvailable() ?: false
        val stepsListToSend = StepCounterInfo.stepsToJson(stepsInfoList, isManualSourceAvailable)
        bridge?.let {
            val response = JSONObject().apply {
                put("steps_list", stepsListToSend)
            }
            it.sendEventSuccess(JsApiMethodType.GET_STEPS, response)
        }
        // Unregisters after the first delivery, so a later fetch registers the observer again.
        StepCounterHelper.removeObserver(this)
    }

    override fun onServerStepsUpdated(stepsInfoList: List<StepCounterInfo>) {
        super.onServerStepsUpdated(stepsInfoList)
    }

    companion object {
        // Mini apps allowed to read step statistics
        private val appIds = listOf(
            7539087L,
            7573939L,
            7475344L,
            7544248L,
        )
    }
}
