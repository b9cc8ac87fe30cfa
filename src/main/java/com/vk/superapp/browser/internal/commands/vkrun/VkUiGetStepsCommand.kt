/*
 * Handles the bridge request for step counts. It checks the calling mini app against a fixed list
 * and checks for Google services. It then turns an optional date into a time range, makes sure
 * VkRunPermissionHelper permissions are granted, and asks StepCounterManager to sync steps. The
 * command registers itself as a StepsReadObserver, so the step list comes back through
 * onLocalStepsUpdated, which sends it as the success result and unregisters. Failures at each
 * stage reach the web side as GET_STEPS errors.
 */
package com.vk.superapp.browser.internal.commands.vkrun

import android.content.Intent
import androidx.fragment.app.Fragment
import com.vk.superapp.api.dto.vkrun.StepCounterInfo
import com.vk.superapp.bridges.superappBrowserFeatures
import com.vk.superapp.browser.internal.bridges.JsApiEvent
import com.vk.superapp.browser.internal.bridges.JsApiMethodType
import com.vk.superapp.browser.internal.commands.VkUiBaseCommand
import com.vk.superapp.core.errors.VkAppsErrors
import com.vk.superapp.core.utils.TimeUtils
import com.vk.superapp.vkrun.StepsReadObserver
import com.vk.superapp.vkrun.SyncStepsReason
import com.vk.superapp.vkrun.VkRunPermissionHelper
import com.vk.superapp.vkrun.counter.StepCounterManager
import org.json.JSONException
import org.json.JSONObject

internal class VkUiGetStepsCommand(private val fragment: Fragment) : VkUiBaseCommand(),
    StepsReadObserver {

    /**
     * Read with !! at construction, so the command must be created while the fragment is attached
     * to an activity.
     */
    private val activity = fragment.activity!!

    /**
     * Range of the current request in milliseconds, kept so a retry after a permission or auth
     * grant asks for the same period.
     */
    private var startDate: Long? = null
    private var endDate: Long? = null

    private fun requestSteps(startDate: Long?, endDate: Long?) {
        with(StepCounterManager) {
            // The guard keeps a retried request from registering the same observer twice.
            if (!hasObserver(this@VkUiGetStepsCommand)) {
                addObserver(this@VkUiGetStepsCommand)
            }

            // The sent-steps callback only fires STEPS_SYNC_COMPLETED with the synced dates; the
            // step data itself arrives separately through onLocalStepsUpdated.
            updateSteps(
                context = activity,
                syncStepsReason = SyncStepsReason.BRIDGE_EVENT,
                startTime = startDate,
                endTime = endDate,
                errorCallback = ::handleAuthFailure,
                stepsSuccessfullySentCallback = { fromDate, toDate -> handleStepsSyncCompleted(fromDate, toDate) }
            )
        }
    }

    /**
     * Reports the failure first. If the manager supplied an intent, it shows that prompt and
     * repeats the request with the stored range once access is granted.
     */
    private fun handleAuthFailure(intent: Intent?, ex: Exception) {
        bridge?.sendEventFailed(
            JsApiMethodType.GET_STEPS,
            VkAppsErrors.Client.UNKNOWN_ERROR,
            ex.message
        )
        intent?.let {
            VkRunPermissionHelper.requestAuthFromUser(
                fragment = fragment,
                intent = it,
                onGranted = { requestSteps(startDate, endDate) },
                onDenied = ::permissionDenied
            )
        }
    }

    private fun handleStepsSyncCompleted(fromDate: String, toDate: String) {
        val json = JSONObject().apply {
            put("from_date", fromDate)
            put("to_date", toDate)
        }
        bridge?.sendEventData(JsApiEvent.STEPS_SYNC_COMPLETED, json)
    }

    private fun permissionDenied() {
        bridge?.sendEventFailed(JsApiMethodType.GET_STEPS, VkAppsErrors.Client.USER_DENIED)
    }

    /**
     * Starts step recording before the first sync after permissions are newly given; does nothing
     * if the fragment has lost its activity.
     */
    private fun permissionGranted() {
        fragment.activity?.let {
            StepCounterManager.startRecording(it)
            requestSteps(startDate, endDate)
        }
    }

    private fun ensurePermissionsAndSync(startDate: Long?, endDate: Long?) {
        if (VkRunPermissionHelper.hasPermissions(activity)) {
            requestSteps(startDate, endDate)
        } else {
            VkRunPermissionHelper.requestPermissions(
                fragment = fragment,
                onGranted = { permissionGranted() },
                onDenied = { permissionDenied() },
            )
        }
    }

    override fun execute(data: String?) {
        val appId = bridge?.presenter?.appId
        // A null bridge or presenter gives a null appId, which is not in the list, so that call is
        // denied as well.
        if (!APP_IDS.contains(appId)) {
            bridge?.sendEventFailed(
                JsApiMethodType.GET_STEPS, VkAppsErrors.Client.ACCESS_DENIED
            )
            return
        }

        if (!StepCounterManager.isGoogleServicesAvailable(activity)) {
            bridge?.sendEventFailed(
                JsApiMethodType.GET_STEPS, VkAppsErrors.Client.UNSUPPORTED_PLATFORM
            )
            return
        }

        // Only malformed JSON is rejected here; a null data string skips parsing and leads to the
        // default range below.
        val requestedDate = try {
            data?.let { TimeUtils.parseDate(JSONObject(it).optString("date")) }
        } catch (e: JSONException) {
            bridge?.sendEventFailed(JsApiMethodType.GET_STEPS, VkAppsErrors.Client.INVALID_PARAMS)
            return
        }
        // A given date covers that whole day; otherwise the range runs from getYesterdayMidnight()
        // up to the current time.
        if (requestedDate != null) {
            startDate = TimeUtils.getStartOfDay(requestedDate)
            endDate = TimeUtils.getEndOfDay(requestedDate)
        } else {
            startDate = TimeUtils.getYesterdayMidnight()
            endDate = System.currentTimeMillis()
        }

        // Any bound later than now is rejected, so a date whose computed start or end lies ahead
        // of the current time fails with INVALID_PARAMS.
        if ((startDate != null && startDate!! > System.currentTimeMillis()) ||
            (endDate != null && endDate!! > System.currentTimeMillis())
        ) {
            bridge?.sendEventFailed(JsApiMethodType.GET_STEPS, VkAppsErrors.Client.INVALID_PARAMS)
            return
        }

        ensurePermissionsAndSync(startDate, endDate)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards results so the helper can finish a pending permission or auth flow started from
        // this fragment.
        VkRunPermissionHelper.onActivityResult(activity, requestCode, resultCode, data)
    }

    companion object {
        private const val APP_ID_VK_RUN = 7539087L
        private const val APP_ID_VK_RUN_ONE = 7573939L
        private const val APP_ID_VK_RUN_TWO = 7475344L
        private const val APP_ID_VK_RUN_ATHLETICS_CHAMPIONSHIP = 7544248L
        /**
         * Only these app ids may use the command; execute checks the presenter's appId against
         * this list.
         */
        private val APP_IDS = listOf(
            APP_ID_VK_RUN,
            APP_ID_VK_RUN_ONE,
            APP_ID_VK_RUN_TWO,
            APP_ID_VK_RUN_ATHLETICS_CHAMPIONSHIP,
        )
    }

    override fun onLocalStepsUpdated(stepsInfoList: List<StepCounterInfo>) {
        // Milestones are included only when the feature reports itself available; a missing
        // features object counts as off.
        val showMilestones = superappBrowserFeatures?.manualStepsDetectionFeature?.isFeatureAvailable() ?: false
        val stepsList = StepCounterInfo.stepsToJson(stepsInfoList, showMilestones)
        bridge?.sendEventSuccess(
            JsApiMethodType.GET_STEPS,
            JSONObject().apply { put("steps_list", stepsList) }
        )
        // Unregistering after one delivery gives each request a single answer; the next request
        // adds the observer again.
        StepCounterManager.removeObserver(this)
    }
}
