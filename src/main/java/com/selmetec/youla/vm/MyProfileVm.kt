/*
 * Backs the user's own profile screen by restoring a pending YAction and the screen data from a
 * Bundle, publishing that screen data through a BehaviorProcessor, and launching navigation
 * intents (login, web pages, promocode, notification settings) against a supplied YActivity. init
 * and save read and write the same two keys, so the action and screen data survive recreation.
 * closeInfoblock changes the held screen data in place and republishes it, so what is later saved
 * matches what was last shown. Infoblock analytics and helper calls share one JSON parameter
 * builder.
 */
package com.selmetec.youla.vm

import android.os.Bundle
import androidx.lifecycle.ViewModel
import com.selmetec.youla.actions.YAction
import com.selmetec.youla.activities.YActivity
import com.selmetec.youla.analitycs.AnalyticsManager
import com.selmetec.youla.intent.LoginIntent
import com.selmetec.youla.intent.NotificationSettingsIntent
import com.selmetec.youla.intent.PromocodeIntent
import com.selmetec.youla.intent.WebViewIntent
import com.selmetec.youla.intent.YIntent
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.models.analytics.SourceScreen
import com.selmetec.youla.features.own_profile.domain.InfoBlockEntity
import com.selmetec.youla.models.texts.NotificationSettingsTexts
import com.selmetec.youla.repository.impl.ProfileRepository
import com.selmetec.youla.repository.text.TextRepository
import com.selmetec.youla.utils.ResourceProvider
import com.selmetec.youla.utils.SupportHelper
import com.selmetec.youla.utils.support.SupportLinkProvider
import io.reactivex.Single
import io.reactivex.processors.BehaviorProcessor
import org.json.JSONObject
import javax.inject.Inject

class MyProfileVm @Inject constructor(
    resourceProvider: ResourceProvider,
    private val profileRepository: ProfileRepository,
    private val supportHelper: SupportHelper,
    val imageLoader: ImageLoader,
    private val textsRepository: TextRepository,
    private val supportLinkProvider: SupportLinkProvider
) : ViewModel() {

    /**
     * Restored in init, written back in save under "yaction", and forwarded by login to the login
     * flow; it may be null.
     */
    private var action: YAction? = null
    private var screenData: MyProfileScreenData? = null

    /**
     * A BehaviorProcessor replays its latest value to late subscribers, but it emits nothing until
     * init finds screen data or closeInfoblock runs with screen data present.
     */
    val data = BehaviorProcessor.create<MyProfileScreenData>()
    private val infoblockHelper = profileRepository.infoblockHelper

    fun init(bundle: Bundle?) {
        // With a null bundle, both reads give null and nothing is published.
        action = bundle?.getParcelable("yaction")
        screenData = bundle?.getParcelable(YIntent.ExtraKeys.SCREEN_DATA)

        screenData?.let { data.onNext(it) }
    }

    fun login(activity: YActivity?) {
        val login = LoginIntent()
        // Forwards the restored action, possibly null, so the login flow can carry it.
        login.withAction(action)
        login.withSourceScreen(SourceScreen.PROFILE)
        login.execute(activity)
    }

    fun openLink(activity: YActivity?, isButton: Boolean, infoblock: InfoBlockEntity) {

        val webView = WebViewIntent()
        webView.withURL(infoblock.action.optString("url"))
        webView.withKeyFrom(3)
        webView.withTitle(infoblock.title.orEmpty())

        // Analytics and infoblockHelper.setOpen run only when execute reports true.
        if (webView.execute(activity)) {
            AnalyticsManager.mainWhatsNewBanner().open(isButton, getParamsWithInfoblockId(infoblock))
            infoblockHelper.setOpen()
        }
    }

    fun closeInfoblock(infoblock: InfoBlockEntity) {
        // The helper gets the infoblock id before the screen data is changed.
        infoblockHelper.onClose(getParamsWithInfoblockId(infoblock))
        // Clears the infoblock on the held screen data and republishes it. The cleared value is
        // also what save() stores later. With no screen data there is nothing to republish.
        screenData?.infoblock = null
        screenData?.let { data.onNext(it) }
    }

    /**
     * Builds a new object with one key, so {"infoblock_id": 42} for id 42; openLink and
     * closeInfoblock both use it, so their reports carry the same parameter.
     */
    private fun getParamsWithInfoblockId(infoblock: InfoBlockEntity): JSONObject {
        val params = JSONObject()
        params.put("infoblock_id", infoblock.id)

        return params

    }

    fun openSupport() {
        supportHelper.openSupportPage()
    }

    fun openTerms(activity: YActivity?) {
        // The outer apply exposes the agreement's link and title; the inner apply configures the
        // intent before execute.
        supportLinkProvider.licenseAgreement.apply {
            WebViewIntent().apply {
                withURL(link)
                withTitle(title)
            }.execute(activity)
        }
    }

    fun openRules(activity: YActivity?) {
        // Same flow as openTerms, but with the privacy policy link and title.
        supportLinkProvider.privacyPolicy.apply {
            WebViewIntent().apply {
                withURL(link)
                withTitle(title)
            }.execute(activity)
        }
    }

    fun openPromocode(yActivity: YActivity?) {
        val intent = PromocodeIntent()
        intent.withSourceScreen(SourceScreen.PROFILE)
        intent.execute(yActivity)
    }

    fun getNotificationSettingsIntent(): Single<NotificationSettingsIntent> {
        // The intent is built only once the texts arrive, inside the map.
        return textsRepository.getTexts(NotificationSettingsTexts::class.java)
            .map { texts ->
                NotificationSettingsIntent(texts)
            }
    }

    fun save(outState: Bundle?) {
        // A null outState saves nothing; the keys match those read in init.
        outState?.apply {
            putParcelable("yaction", action)
            putParcelable(YIntent.ExtraKeys.SCREEN_DATA, screenData)
        }
    }

    fun getUserProfileResult(): Single<UserProfileResult> = profileRepository.loadCurrentUserWithBlock()
}
