/*
 * Supplies bonus and cashback popup content and keeps the display throttle for the install-bonus
 * alert. Cashback loading and dismissal return Singles, while the three bonus loaders run their
 * requests on the calling thread and keep each successful YDialogModel in an in-memory map under
 * its own key. The install alert is gated by a close counter and a last-close time in
 * SharedPreferences: remindAboutInstallBonuses advances them and allowShowInstallBonusAlert reads
 * them.
 */
package com.selmetec.youla.services

import android.content.SharedPreferences
import com.selmetec.youla.exceptions.ServerDetailException
import com.selmetec.youla.models.LocalUser
import com.selmetec.youla.models.YDialogModel
import com.selmetec.youla.models.cashback.CashbackDialogModel
import com.selmetec.youla.network.NetworkConstants
import com.selmetec.youla.network.YParams
import com.selmetec.youla.network.YRequestManager
import com.selmetec.youla.utils.YDateFormatter
import com.selmetec.youla.utils.YTimeHelper
import io.reactivex.Single
import okhttp3.RequestBody
import org.json.JSONObject
import java.util.LinkedHashMap
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PopupDialogService @Inject constructor(
        private val rManager: YRequestManager,
        private val userService: UserService,
        private val store: SharedPreferences
) {
    companion object {
        private const val BONUS_ALERT_CLOSE_CNT_KEY = "sp_bonus_alert_close_cnt_key"
        private const val BONUS_ALERT_LAST_CLOSE_KEY = "sp_bonus_alert_last_close_time_key"

        /**
         * With a limit of 1 the check passes for a count of 0 or 1 but fails at 2, so the alert
         * can be closed twice before it stops appearing.
         */
        private const val MAX_INSTALL_BONUS_DAILOG_REPEAT = 1
        private const val INSTALL_BONUS_ALERT_DAY_INTERVAL = 2
    }

    /**
     * Read by loadCashbackDialogInfo and posted to by dismissCashbackDialog.
     */
    private val API_POPUP_DISCOUNTS = "/popups/discounts"

    private val installBonusKey = "ib_sp_key"
    private val applyInstallBonusKey = "aib_sp_key"
    private val registrationBonusKey = "rb_sp_key"

    /**
     * Entries are added only after a successful response and are never removed here, so after its
     * first success each loader returns the cached model.
     */
    private val cache = LinkedHashMap<String, YDialogModel>()

    fun loadCashbackDialogInfo(params: YParams?): Single<CashbackDialogModel> {
        // The body is parsed before the status check, so an error body that is not JSON surfaces
        // as a parse exception rather than ServerDetailException.
        return Single.fromCallable {
            val requestBuilder = rManager.requestBuilder
            val url = YRequestManager.getUrl(API_POPUP_DISCOUNTS, params)
            requestBuilder.url(url)
            val request = requestBuilder.build()
            rManager.executeRequest(request).use { response ->
                val body = response.body!!.string()
                val resp = JSONObject(body)
                if (!response.isSuccessful) {
                    throw ServerDetailException(resp)
                }
                rManager.gson.fromJson(resp.getJSONObject("data").toString(), CashbackDialogModel::class.java)
            }
        }
    }

    fun loadInstallDialogInfo(): YDialogModel? {
        // The throttle is checked before the cache, so a cached model is still withheld as null
        // while the alert is not allowed.
        if (!allowShowInstallBonusAlert()) {
            return null
        }

        var dialogModel: YDialogModel? = cache[installBonusKey]
        if (dialogModel == null) {
            val requestBuilder = rManager.requestBuilder
            val url = YRequestManager.getUrl("/bonus/install", null)
            requestBuilder.url(url)
            val request = requestBuilder.build()
            // If this throws, nothing is cached, so the next call sends the request again.
            rManager.executeRequest(request).use { response ->
                val body = response.body!!.string()
                val resp = JSONObject(body)
                if (!response.isSuccessful) {
                    throw ServerDetailException(resp)
                }
                val dialogModelJson = resp.getJSONObject("data")
                dialogModel = YDialogModel(dialogModelJson)
                cache[installBonusKey] = dialogModel!!
            }
        }
        return dialogModel
    }

    /**
     * True until remindAboutInstallBonuses first stores a close time, because the default of 0
     * means no close was recorded.
     */
    fun isFirstInstallBonusesPopupShow(): Boolean =
            store.getLong(BONUS_ALERT_LAST_CLOSE_KEY, 0) == 0L

    // Shown only while the close count is within the limit and enough days passed since the last close
    private fun allowShowInstallBonusAlert(): Boolean {
        val closePopupCnt = store.getInt(BONUS_ALERT_CLOSE_CNT_KEY, 0) <= MAX_INSTALL_BONUS_DAILOG_REPEAT
        val lastPopupDisplay = store.getLong(BONUS_ALERT_LAST_CLOSE_KEY, 0)
        val dayInterval = YDateFormatter.getDayDiff(lastPopupDisplay, YTimeHelper.getCurrentTime()) >= INSTALL_BONUS_ALERT_DAY_INTERVAL
        return closePopupCnt && dayInterval
    }

    fun loadInstallBonusesDialogInfo(): YDialogModel? {
        // Unlike loadInstallDialogInfo, this has no throttle check.
        var dialogModel: YDialogModel? = cache[applyInstallBonusKey]
        if (dialogModel == null) {
            val requestBuilder = rManager.requestBuilder
            val url = YRequestManager.getUrl("/bonus/install/apply", null)
            requestBuilder.url(url)
            // The apply endpoint takes a PUT with an empty body, and because the result is cached
            // this PUT is repeated only until one succeeds.
            requestBuilder.put(RequestBody.create(NetworkConstants.MEDIA_TYPE, ""));
            val request = requestBuilder.build()
            rManager.executeRequest(request).use { response ->
                val body = response.body!!.string()
                val resp = JSONObject(body)
                if (!response.isSuccessful) {
                    throw ServerDetailException(resp)
                }
                val dialogModelJson = resp.getJSONObject("data")
                dialogModel = YDialogModel(dialogModelJson)
                cache[applyInstallBonusKey] = dialogModel!!
            }
        }
        return dialogModel;
    }

    fun loadRegisterBonusesDialogInfo(): YDialogModel? {
        var dialogModel: YDialogModel? = cache[registrationBonusKey]
        if (dialogModel == null) {
            val requestBuilder = rManager.requestBuilder
            val url = YRequestManager.getUrl("/bonus/register", null)
            requestBuilder.url(url)
            val request = requestBuilder.build()
            rManager.executeRequest(request).use { response ->
                val body = response.body!!.string()
                val resp = JSONObject(body)
                if (!response.isSuccessful) {
                    throw ServerDetailException(resp)
                }
                val dialogModelJson = resp.getJSONObject("data")
                dialogModel = YDialogModel(dialogModelJson)
                cache[registrationBonusKey] = dialogModel!!
            }
        }
        return dialogModel;
    }

    fun dismissCashbackDialog(): Single<LocalUser> {
        // The request is only built here and handed to UserService.customUserRequest, which yields
        // the Single of LocalUser.
        return userService.customUserRequest {
            val requestBuilder = rManager.requestBuilder
            val url = YRequestManager.getUrl(API_POPUP_DISCOUNTS, null)
            requestBuilder.url(url)
            requestBuilder.post(RequestBody.create(NetworkConstants.MEDIA_TYPE, ""))
            requestBuilder.build()
        }
    }
    
    /**
     * Each call counts one close and restarts the day interval. apply writes to disk in the
     * background, but SharedPreferences updates its in-memory values at once, so the next throttle
     * check sees them.
     */
    fun remindAboutInstallBonuses() {
        val closeOfPopupsCounter = store.getInt(BONUS_ALERT_CLOSE_CNT_KEY, 0)
        store.edit()
                .putInt(BONUS_ALERT_CLOSE_CNT_KEY, closeOfPopupsCounter + 1)
                .putLong(BONUS_ALERT_LAST_CLOSE_KEY, YTimeHelper.getCurrentTime())
                .apply()
    }

    fun newInstallAuth() {
        userService.setNewInstallCallbackCode()
    }
    
    fun markCallbackAlertAsShowed() {
        userService.clearUserCallback()
    }

    fun resetInstallBonusesPopupShowFact() {
    }
}
