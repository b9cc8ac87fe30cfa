/*
 * Tracks the loyalty action a user last started from the bonus web view and turns its completion
 * into a bonus claim on the server. handleWebAction sends each web view action to the right flow:
 * sharing, subscription, email, card binding, store review or daily bonus. Most flows store that
 * action in lastAction, and some also save it through preferenceManager. When the outside step
 * finishes, onActivityResult or the sharer and subscriber event streams invoke the caller's apply
 * callback. applyWithListener PUTs the stored action to the bonus endpoint and reports the title
 * and bonus count. It then clears the cached result and the stored action, whether the claim
 * succeeded or failed.
 */
package com.selmetec.youla.services

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import com.selmetec.youla.R
import com.selmetec.youla.appactions.MyProfileAction
import com.selmetec.youla.actions.YAction
import com.selmetec.youla.activities.BaseActivity
import com.selmetec.youla.activities.YActivity
import com.selmetec.youla.activities.email.EmailEditActivity
import com.selmetec.youla.activities.email.EmailUserContract
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.YUIEvent
import com.selmetec.youla.analitycs.AnalyticsManager
import com.selmetec.youla.analitycs.AnalyticsManager.EmailStat
import com.selmetec.youla.analitycs.AnalyticsManager.LPAnalytics
import com.selmetec.youla.analitycs.DailyBonusAnalytics
import com.selmetec.youla.analitycs.LoyaltyAnalytics
import com.selmetec.youla.app_alert.rate.YRater
import com.selmetec.youla.bonuses.repository.BonusRepository
import com.selmetec.youla.exceptions.BonusApplyException
import com.selmetec.youla.exceptions.ServerDetailException
import com.selmetec.youla.intent.DiscountManagementIntent
import com.selmetec.youla.intent.WebViewIntent
import com.selmetec.youla.intent.YIntent
import com.selmetec.youla.features.loalty.APPLY_ACTIONS
import com.selmetec.youla.loalty.LPAction
import com.selmetec.youla.loalty.LPActionBindCard
import com.selmetec.youla.loalty.LPActionDaily
import com.selmetec.youla.loalty.LPActionEmail
import com.selmetec.youla.loalty.LPActionRewardedVideo
import com.selmetec.youla.loalty.LPActionShare
import com.selmetec.youla.loalty.LPActionShareStories
import com.selmetec.youla.loalty.LPActionShareVideo
import com.selmetec.youla.loalty.LPActionSocialSubscribe
import com.selmetec.youla.loalty.LPActionStoreReview
import com.selmetec.youla.loalty.LPActionWheelFortune
import com.selmetec.youla.loalty.LoyaltyPreferenceManager
import com.selmetec.youla.models.LocalUser
import com.selmetec.youla.models.action.WebAction
import com.selmetec.youla.models.analytics.SourceScreen
import com.selmetec.youla.models.texts.EmailTexts
import com.selmetec.youla.network.NetworkConstants
import com.selmetec.youla.network.YRequestManager
import com.selmetec.youla.repository.text.TextRepository
import com.selmetec.youla.rewarded.RewardedVideoEvent
import com.selmetec.youla.social.share.OKSharer
import com.selmetec.youla.social.share.Sharer
import com.selmetec.youla.social.share.StoriesType
import com.selmetec.youla.social.share.YoulaShareEvent
import com.selmetec.youla.domain.model.social.SocialSubscribeData
import com.selmetec.youla.domain.model.social.SubscribeEvent
import com.selmetec.youla.social.subscribe.SubscribersFabric
import com.selmetec.youla.utils.SupportHelper
import com.selmetec.youla.utils.rx.CompositeDisposablesMap
import com.selmetec.youla.utils.rx.SchedulersFactory
import com.selmetec.youla.utils.rx.SchedulersTransformer
import com.selmetec.youla.utils.rx.transform
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.BiConsumer
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import io.reactivex.processors.PublishProcessor
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import ru.ok.android.sdk.OkListener
import java.util.concurrent.atomic.AtomicReference

class LoyaltyService(
    private val requestManager: YRequestManager,
    private val yRater: YRater,
    private val preferenceManager: LoyaltyPreferenceManager,
    private val supportHelper: SupportHelper,
    private val textRepository: TextRepository,
    private val userService: UserService,
    private val sharersMap: Map<String, Sharer>,
    private val bonusRepository: BonusRepository,
    private val schedulersFactory: SchedulersFactory,
    private val subscribersFabric: SubscribersFabric,
    private val mainHandler: Handler,
    private val dailyBonusAnalytic: DailyBonusAnalytics,
    private val loyaltyAnalytics: LoyaltyAnalytics,
    savedState: Bundle?
) {

    /**
     * The pending action. It is seeded from preferences in init, read by doIfApplyNeeded to build
     * the endpoint, and reset to null after every finished or failed claim.
     */
    private val lastAction = AtomicReference<LPAction?>()
    /**
     * Title and bonus count from the last server answer. It is set only inside apply and cleared
     * on the claim's completion or error, and by onOpenWebView when a daily action is dropped.
     */
    private val cachedPair = AtomicReference<Pair<String, Int>?>()
    /**
     * Subscriptions kept under flow keys ("bonuses", "card_reset", "social_subscribe" and the
     * share keys), so each flow can clear only its own subscription.
     */
    private val compositeDisposable = CompositeDisposablesMap()
    /**
     * PublishProcessor only delivers to current subscribers, so events emitted before anyone
     * subscribes to getEvents are lost.
     */
    private val _events: PublishProcessor<UIEvent> = PublishProcessor.create()
    /**
     * Attached to click analytics and to the web view show event. It stays null when saved state
     * has neither key.
     */
    private var sourceScreen: String? = null

    init {
        // Restoring from preferences lets a flow that was saved before the service was recreated
        // still be claimed.
        lastAction.set(preferenceManager.restore())
        savedState?.let { savedState ->
            sourceScreen = if (savedState.containsKey(YIntent.ExtraKeys.KEY_FROM) && !savedState.containsKey(YIntent.ExtraKeys.SOURCE_SCREEN)) {
                // Only the values 3 and 4 map to a fixed analytics source; any other value leaves
                // sourceScreen null.
                when (savedState.getInt(YIntent.ExtraKeys.KEY_FROM)) {
                    3 -> AnalyticsManager.LPAnalytics.getScreenSource(2202)
                    4 -> AnalyticsManager.LPAnalytics.getScreenSource(2203)
                    else -> null
                }
            } else savedState.getString(YIntent.ExtraKeys.SOURCE_SCREEN)
        }
    }

    fun getEvents(): Flowable<UIEvent> {
        // Returned as a Flowable, so callers can read events but cannot push new ones.
        return _events
    }

    fun release() {
        // Clears every keyed subscription at once. The email flow's subscription is owned by the
        // activity instead, so it is not included.
        compositeDisposable.clearAll()
    }

    /**
     * Two paths. With a cached pair, the result is replayed synchronously and no request is made.
     * Otherwise apply() runs through observable2. Every terminal event clears the cache, the
     * preferences entry and lastAction. A second call with no new action therefore fails with
     * BonusApplyException.
     */
    fun applyWithListener(actionSubscriber: Consumer<Pair<String, Int>>, errorConsumer: Consumer<Throwable>): Disposable =
        when {
            // cachedPair is still non-null here only when an earlier claim got its answer but its
            // subscriber never reached completion or error.
            cachedPair.get() != null -> Observable.just(cachedPair.get()!!)
                .subscribe(
                    actionSubscriber, errorConsumer,
                    Action {
                        cachedPair.set(null)
                        preferenceManager.clear(lastAction.get())
                        lastAction.set(null)
                    }
                )
            else -> apply()
                .compose(SchedulersTransformer.observable2())
                .subscribe(
                    actionSubscriber, Consumer {
                        // State is cleared before errorConsumer runs. A failed claim is not
                        // retried, and the user must start the action again.
                        Action {
                            cachedPair.set(null)
                            preferenceManager.clear(lastAction.get())
                            lastAction.set(null)
                        }.run()
                        errorConsumer.accept(it)
                    },
                    Action {
                        cachedPair.set(null)
                        preferenceManager.clear(lastAction.get())
                        lastAction.set(null)
                    }
                )
        }

    /**
     * A blocking network call wrapped in fromCallable. It runs on whatever scheduler the
     * subscriber applies, and its exceptions arrive as onError.
     */
    private fun apply(): Observable<Pair<String, Int>> =
        Observable
            .fromCallable<Pair<String, Int>> {
                doIfApplyNeeded(lastAction.get()) {
                    // The request body is the action's own JSON from getBody, sent as text.
                    val body = it.getBody().toString().toRequestBody(NetworkConstants.MEDIA_TYPE)
                    val response = requestManager.executeRequest(
                        requestManager.requestBuilder
                            .url(YRequestManager.getUrl("/bonus/${it.id()}/apply", null))
                            .put(body)
                            .build()
                    )
                    // use closes the response on every exit path, including both throws below.
                    response.use {
                        // The body is parsed before the status is checked. A missing body gives
                        // NullPointerException, and a body that is not JSON gives JSONException
                        // instead of ServerDetailException.
                        val json = JSONObject(response.body?.string() ?: throw NullPointerException())
                        if (response.isSuccessful) {
                            // The success payload must hold data.title and data.bonus_cnt. The
                            // pair is cached before it is emitted.
                            with(json.getJSONObject("data")) {
                                (getString("title") to getInt("bonus_cnt")).also { result ->
                                    cachedPair.set(result)
                                }
                            }
                        } else {
                            throw ServerDetailException(json)
                        }
                    }
                }
            }

    /**
     * Returns true only when the action was consumed. A loyalty init action is logged but still
     * returns false, so the caller keeps its default handling. Wheel actions that are neither init
     * nor click also return false.
     */
    fun handleWebAction(
        activity: YActivity,
        webAction: WebAction,
        apply: () -> Unit,
        reload: () -> Unit,
        back: () -> Unit,
        error: () -> Unit
    ): Boolean {
        if (webAction.isLoyalty && webAction.isInitAction) {
            // Opening the page sends the show analytics and drops a pending daily action.
            onOpenWebView(webAction.params)
        }
        if (webAction.isLoyalty && webAction.isClickAction) {
            handleLoyaltyClickAction(activity, webAction.params, apply, reload, error)
            return true
        }
        if (webAction.isWheelOfFortune) {
            if (webAction.isInitAction) {
                // The wheel init action only sends analytics; no pending action is stored.
                LPActionWheelFortune("LOYALTY_FORTUNE_ACTION_SP_KEY").clickAnalytics(sourceScreen)
                dailyBonusAnalytic.showWheelFortune(webAction.params)
                return true
            } else if (webAction.isClickAction) {
                handleWheelOfFortuneClickAction(activity, webAction, back, error)
                return true
            }
        }
        return false
    }

    fun handleAction(action: YAction?) {
        // Only a MyProfileAction sends a bonus-click analytics event. Any other action, or null,
        // is ignored.
        if (action as? MyProfileAction != null) {
            JSONObject().apply {
                put(LPAnalytics.getKey(1903), LPAnalytics.getButton(1800))
            }.let {
                LPAnalytics.clickBonus(it)
            }
        }
    }

    fun onActivityResult(
        activity: YActivity,
        request: Int,
        result: Int,
        data: Intent?,
        apply: () -> Unit,
        reload: () -> Unit
    ) {
        // Routes by the pending action's id, and does nothing when no action is pending. Sharer
        // and subscriber ids get the result forwarded, so their event streams call apply or error.
        // Any other id calls apply directly.
        lastAction.get()?.let { action ->
            when (action.id()) {
                "social_stories_share" -> {
                    // Relies on the id matching the concrete action class. If no sharer is
                    // registered for the stored service, the result is ignored.
                    sharersMap.get((action as LPActionShareStories).socialService)?.onActivityResult(activity, request, result, data)
                }
                "bind_card" -> {
                    // Card binding is not claimed here. The action is dropped when the reset is
                    // subscribed, and the page reloads after it.
                    compositeDisposable.put("card_reset", userService.cardReset()
                        .compose(SchedulersTransformer.single2())
                        .doOnSubscribe {
                            // Cleared before the request completes, so a second result arriving
                            // during the reset finds no pending action.
                            lastAction.set(null)
                            mainHandler.post {
                                (activity as? BaseActivity)?.showFullScreenLoading()
                            }
                        }
                        .subscribe(BiConsumer { _: LocalUser?, _: Throwable? ->
                            activity.hideFullScreenLoading()
                            // The BiConsumer gets either the user or an error, so the loader is
                            // hidden and the page reloaded in both outcomes.
                            reload()
                        }))
                }
                "verify_email" -> {
                    // The email action is cleared, in memory and in preferences, and reloaded here,
                    // not applied.
                    preferenceManager.clear(action)
                    lastAction.set(null)
                    reload()
                }
                "social_subscribe" -> {
                    (action as LPActionSocialSubscribe).also {
                        // A new subscriber is built for the stored service, rather than reusing
                        // the one built in handleLoyaltyClickAction. It gets the stored
                        // subscribeData.
                        subscribersFabric.buildSubscriber(it.socialService)
                            .onActivityResult(activity, it.subscribeData, request, result, data)
                    }
                }
                "share_video" -> {
                    sharersMap.get((action as LPActionShareVideo).socialService)?.onActivityResult(activity, request, result, data)
                }
                "social_appshare" -> {
                    sharersMap.get((action as LPActionShare).socialService)?.onActivityResult(activity, request, result, data)
                }
                else -> apply()
            }
        }
    }

    /**
     * Sends the click analytics. Only the get-bonuses click closes the screen, through back()
     * posted to mainHandler.
     */
    private fun handleWheelOfFortuneClickAction(
        activity: YActivity,
        webAction: WebAction,
        back: () -> Unit,
        error: () -> Unit
    ) {
        val params = webAction.params
        val eventElement = webAction.eventElement
        dailyBonusAnalytic.clickWheelFortune(params, eventElement)
        if (webAction.isGetBonuses) {
            mainHandler.post { back() }
        }
    }

    private fun handleLoyaltyClickAction(
        activity: YActivity,
        params: JSONObject,
        apply: () -> Unit,
        reload: () -> Unit,
        error: () -> Unit
    ) {
        // A missing "name" gives an empty string, which matches no branch, so nothing happens. A
        // missing "type" throws JSONException before any branch runs.
        val name = params.optString("name")
        val type = params.getString("type")

        when (name) {
            "social_appshare" -> {
                // Both fields are read before posting, so a missing one throws here rather than
                // inside the posted runnable.
                val shareText = params.getString("share_text")
                val shareLink = params.getString("share_url")
                mainHandler.post {
                    share(activity, type, shareText, shareLink, apply, error)
                }
            }
            "promocode_shop_banner" -> {
                promocodeClickAnalytics()
                _events.onNext(YUIEvent.Base(YUIEvent.EXTERNAL_PROMOCODES_OPEN))
            }
            "daily" -> {
                // The daily bonus is never stored in lastAction. It is claimed directly through
                // bonusRepository, and a toast and reload follow on success.
                LPActionDaily("LOYALTY_DAILY_ACTION_SP_KEY").clickAnalytics(sourceScreen)
                getBonuses({
                    activity.showToast(R.string.bonuses_are_added)
                    reload()
                }, error)
            }
            "card_bind" -> openBindCardScreen(activity)
            "verify_email" -> loadAndOpenEmailScreen(activity)
            "discount" -> makeDiscount(activity)
            "store_review" -> {
                LPActionStoreReview("LOYALTY_REVIEW_ACTION_SP_KEY").clickAnalytics(sourceScreen)
                // The review action is stored and saved only when the user chooses rate. Comment
                // opens feedback and cancel changes nothing.
                yRater.forceRate(activity, object: YRater.YRateCallback {
                    override fun rate() {
                        setCurrentAction(LPActionStoreReview("LOYALTY_REVIEW_ACTION_SP_KEY"))
                    }

                    override fun comment() {
                        supportHelper.openFeedback()
                    }

                    override fun cancel() = Unit

                }, 3001)
            }
            "social_stories_share" -> mainHandler.post {
                shareStories(
                    activity,
                    type,
                    params.optString("redirect_link"),
                    params.optString("asset_url"),
                    StoriesType.values()[params.getInt("story_asset_type")],
                    apply,
                    error
                )
            }
            "share_video" -> {
                val shareText = params.getString("share_text")
                val shareId = params.getString("share_id")
                mainHandler.post {
                    shareVideo(activity, type, shareText, shareId, apply, error)
                }
            }
            "social_subscribe" -> {
                // Unlike the share flows, this action is saved to preferences at once.
                SocialSubscribeData(params).also { subscribeData ->
                    val action = LPActionSocialSubscribe("LOYALTY_SUBSCRIBE_ACTION_SP_KEY").apply {
                        socialService = type
                        this.subscribeData = subscribeData
                    }
                    setCurrentAction(action)
                    action.clickAnalytics(sourceScreen)
                    // The events subscription is registered before subscribe() starts, so events
                    // emitted while subscribing are handled.
                    subscribersFabric.buildSubscriber(type).also { subscriber ->
                        compositeDisposable.put(
                            "social_subscribe",
                            subscriber.events().subscribe { event ->
                                handleSubscriptionEvent(event, apply, error)
                            }
                        )
                        subscriber.subscribe(activity, subscribeData)
                    }
                }
            }
            "rewarded_video" -> {
                // Rewarded video stores no action; the host only gets a click event.
                LPActionRewardedVideo("LOYALTY_REWARDED_VIDEO_ACTION_SP_KEY").clickAnalytics(sourceScreen)
                _events.onNext(RewardedVideoEvent.ClickRewarded())
            }
        }
    }

    private fun promocodeClickAnalytics() =
        JSONObject().apply {
            put(LPAnalytics.getKey(1902), LPAnalytics.getBonusType(2008))
        }.also {
            LPAnalytics.clickBonus(it)
        }

    private fun getBonuses(success: () -> Unit, error: () -> Unit) {
        // The error callback runs in doOnError, so the subscribe error consumer is left empty.
        // Success is reported on completion.
        compositeDisposable.put(
            "bonuses",
            bonusRepository.applyDailyBonus()
                .transform(schedulersFactory)
                .doOnError { error() }
                .subscribe(Action { success() }, Consumer { })
        )
    }

    /**
     * With saveToPreferences false, the action lives only in memory until a later call saves it.
     * The share flows do that when SharingAllow arrives.
     */
    private fun setCurrentAction(action: LPAction, saveToPreferences: Boolean = true) {
        lastAction.set(action)
        if (saveToPreferences) {
            preferenceManager.save(action)
        }
    }

    /**
     * Every event copies its social user id onto a pending subscribe action. Complete calls apply.
     * Error drops the pending action, but only if it is still a subscribe action. Both end the
     * subscription. Other events only update the id.
     */
    private fun handleSubscriptionEvent(
        event: SubscribeEvent,
        apply: () -> Unit,
        error: () -> Unit
    ) {
        lastAction.get()?.also { lpAction ->
            (lpAction as? LPActionSocialSubscribe)?.also {
                it.socialUserId = event.subscribeData.socialUserId
            }
        }
        if (event is SubscribeEvent.Complete) {
            apply()
            compositeDisposable.clear("social_subscribe")
        }
        if (event is SubscribeEvent.Error) {
            if (lastAction.get() is LPActionSocialSubscribe) {
                preferenceManager.clear(lastAction.get())
                lastAction.set(null)
            }
            error()
            compositeDisposable.clear("social_subscribe")
        }
    }

    private fun makeDiscount(activity: YActivity) =
        DiscountManagementIntent(SourceScreen.WEBVIEW).execute(activity)

    /**
     * The email action is stored and saved before loading. User and texts are fetched together
     * with zip, and the screen opens only when both succeed.
     */
    private fun loadAndOpenEmailScreen(activity: YActivity) =
        LPActionEmail("LOYALTY_EMAIL_ACTION_SP_KEY")
            .also {
                it.clickAnalytics(sourceScreen)
                setCurrentAction(it)
            }
            .also {
                // The disposable belongs to the activity, so release does not cancel this load.
                activity.addDisposable(
                    userService.updateCurrentUser()
                        .zipWith(
                            textRepository.getTexts(EmailTexts::class.java),
                            BiFunction<LocalUser, EmailTexts, Pair<LocalUser, EmailTexts>> { emailUser, emailTexts ->
                                emailUser to emailTexts
                            }
                        )
                        .compose(SchedulersTransformer.single())
                        .doOnSubscribe {
                            mainHandler.post { activity.showFullScreenLoading() }
                        }
                        .subscribe(
                            Consumer { (user, texts) ->
                                val isEmailConfirmed = user.dateEmailConfirm > 0
                                val isEmailRewardApplied = user.isEmailRewardApplied
                                val email = user.email

                                val emailStatus = EmailStat.getEmailStatus(email, isEmailConfirmed)
                                val initData = EmailUserContract.InitData(user.id, email, isEmailConfirmed, isEmailRewardApplied, 314, texts, emailStatus)
                                // The screen is started for a result, so completion arrives
                                // through onActivityResult.
                                activity.startActivityForResult(EmailEditActivity.provideIntent(activity, initData), 7622)

                                mainHandler.post { activity.hideFullScreenLoading() }
                            },
                            Consumer {
                                // On failure only the loader is hidden, and the stored email
                                // action stays pending.
                                mainHandler.post { activity.hideFullScreenLoading() }
                            }
                        )
                )
            }

    /**
     * Sends the click analytics, keeps the bind-card action in memory only, then opens the card
     * binding page in a web view for a result with request code 100.
     */
    private fun openBindCardScreen(activity: YActivity) =
        JSONObject().apply {
            put(LPAnalytics.getKey(1902), 1801)
        }.also {
            LPAnalytics.clickBonus(it)
            LPActionBindCard("BIND_CARD_ACTION_SP_KEY").also {
                setCurrentAction(it, false)
            }
            WebViewIntent().apply {
                withURL("https://api.marketplace.example/api/v1/${YRequestManager.check("payment/bind_card")}")
                withTitle(activity.getString(R.string.link_card))
                withSourceScreen(SourceScreen.BONUSES_INFO)
            }.executeForResult(activity, 100)
        }

    private fun onOpenWebView(params: JSONObject) {
        sourceScreen?.let {
            // Writes into the caller's params object, so the caller's JSON also gains the source
            // key.
            params.put(LPAnalytics.getKey(1900), it)
        }
        LPAnalytics.showBonus(params)
        // A pending daily action and any cached result are dropped whenever the page opens.
        if (lastAction.get() is LPActionDaily) {
            preferenceManager.clear(lastAction.get())
            lastAction.set(null)
            cachedPair.set(null)
        }
    }

    /**
     * Stores an in-memory share-video action and subscribes to the sharer's events before starting
     * the share. Every event copies its user id onto the pending action. SharingAllow replaces the
     * action with a saved copy. Complete claims the bonus. Error and Cancel drop the action, and
     * only Error calls error.
     */
    private fun shareVideo(
        activity: YActivity,
        type: String,
        shareText: String,
        shareId: String,
        apply: () -> Unit,
        error: () -> Unit
    ) {
        LPActionShareVideo("LOYALTY_SHARE_VIDEO_ACTION_SP_KEY").apply {
            socialService = type
            clickAnalytics(sourceScreen)
            setCurrentAction(this, false)
        }

        // These callbacks ignore every result, so state changes come only from the events
        // subscription below.
        val dummy = object : Sharer.SocialTaskCallbacks {
            override fun onSocialTaskSuccess(social: Sharer.SOCIAL) = Unit
            override fun onSocialTaskFail(social: Sharer.SOCIAL) = Unit
            override fun onDialogDismiss(social: Sharer.SOCIAL) = Unit
        }
        val key = "share_video"

        // If no sharer is registered for type, no subscription is kept.
        sharersMap[type]?.events()?.subscribe { event ->
            lastAction.get()?.also { lpAction ->
                (lpAction as? LPActionShareVideo)?.also {
                    it.socialUserId = event.userId
                }
            }

            // After OK authorization completes, sharing is started again through the "ok" sharer.
            if (event is YoulaShareEvent.AuthComplete && "OK" == event.type) {
                sharersMap["ok"]?.shareVideo(activity, shareText, shareId, dummy)
            }

            if (event is YoulaShareEvent.SharingAllow) {
                LPActionShareVideo("LOYALTY_SHARE_VIDEO_ACTION_SP_KEY").also {
                    it.socialService = type
                    it.clickAnalytics(sourceScreen)
                    setCurrentAction(it)
                }
            }

            if (event is YoulaShareEvent.Complete) {
                compositeDisposable.clear(key)
                apply()
            }
            if (event is YoulaShareEvent.Error) {
                compositeDisposable.clear(key)
                clearShareAction()
                error()
            }
            if (event is YoulaShareEvent.Cancel) {
                clearShareAction()
                compositeDisposable.clear(key)
            }
        }?.also {
            compositeDisposable.put(key, it)
        }

        // "vk" shares right away. "ok" checks tokens first and shares in both outcomes, but marks
        // the token valid only on success. Any other type subscribes to events but starts no
        // share.
        when (type) {
            "vk" -> sharersMap[type]?.shareVideo(activity, shareText, shareId, dummy)
            "ok" -> (sharersMap[type] as OKSharer).also { ok ->
                ok.checkTokens(activity, object : OkListener {
                    override fun onSuccess(json: JSONObject) {
                        ok.hasValidToken = true
                        ok.shareVideo(activity, shareText, shareId, dummy)
                    }

                    override fun onError(error: String?) {
                        ok.shareVideo(activity, shareText, shareId, dummy)
                    }

                })
            }
        }
    }

    /**
     * Same flow as shareVideo, but it shares an app link under the "social_appshare" key.
     */
    private fun share(
        activity: YActivity,
        type: String,
        shareText: String,
        shareLink: String,
        apply: () -> Unit,
        error: () -> Unit
    ) {
        LPActionShare("LOYALTY_SHARE_ACTION_SP_KEY").apply {
            socialService = type
            clickAnalytics(sourceScreen)
            setCurrentAction(this, false)
        }

        val dummy = object : Sharer.SocialTaskCallbacks {
            override fun onSocialTaskSuccess(social: Sharer.SOCIAL) = Unit
            override fun onSocialTaskFail(social: Sharer.SOCIAL) = Unit
            override fun onDialogDismiss(social: Sharer.SOCIAL) = Unit
        }

        sharersMap[type]?.events()?.subscribe { event ->
            lastAction.get()?.also { lpAction ->
                (lpAction as? LPActionShare)?.also {
                    it.socialUserId = event.userId
                }
            }
            if (event is YoulaShareEvent.AuthComplete && "OK" == event.type) {
                sharersMap["ok"]?.shareApplication(activity, shareText, shareLink, dummy)
            }

            if (event is YoulaShareEvent.SharingAllow) {
                LPActionShare("LOYALTY_SHARE_ACTION_SP_KEY").also {
                    it.socialService = type
                    it.clickAnalytics(sourceScreen)
                    setCurrentAction(it)
                }
            }

            if (event is YoulaShareEvent.Complete) {
                compositeDisposable.clear("social_appshare")
                apply()
            }
            if (event is YoulaShareEvent.Error) {
                compositeDisposable.clear("social_appshare")
                clearShareAction()
                error()
            }
            if (event is YoulaShareEvent.Cancel) {
                clearShareAction()
                compositeDisposable.clear("social_appshare")
            }
        }?.also {
            compositeDisposable.put("social_appshare", it)
        }

        when (type) {
            "vk" -> sharersMap[type]?.shareApplication(activity, "$shareText\n$shareLink", shareLink, dummy)
            "ok" -> (sharersMap[type] as OKSharer).also { ok ->
                ok.checkTokens(activity, object : OkListener {
                    override fun onSuccess(json: JSONObject) {
                        ok.hasValidToken = true
                        ok.shareApplication(activity, shareText, shareLink, dummy)
                    }

                    override fun onError(error: String?) {
                        ok.shareApplication(activity, shareText, shareLink, dummy)
                    }
                })
            }
        }
    }

    /**
     * Same event flow as share, without the OK re-share after authorization. Any type with a
     * registered sharer starts a story share directly.
     */
    private fun shareStories(
        activity: YActivity,
        type: String,
        link: String,
        url: String,
        storiesType: StoriesType,
        apply: () -> Unit,
        error: () -> Unit
    ) {
        LPActionShareStories("SHARE_STORY_ACTION_SP_KEY").apply {
            socialService = type
            clickAnalytics(sourceScreen)
            setCurrentAction(this, false)
        }

        val dummy = object : Sharer.SocialTaskCallbacks {
            override fun onSocialTaskSuccess(social: Sharer.SOCIAL) = Unit
            override fun onSocialTaskFail(social: Sharer.SOCIAL) = Unit
            override fun onDialogDismiss(social: Sharer.SOCIAL) = Unit
        }

        sharersMap[type]?.events()?.subscribe { event ->
            lastAction.get()?.also { lpAction ->
                (lpAction as? LPActionShareStories)?.also {
                    it.socialUserId = event.userId
                }
            }
            if (event is YoulaShareEvent.SharingAllow) {
                LPActionShareStories("SHARE_STORY_ACTION_SP_KEY").also {
                    it.socialService = type
                    it.clickAnalytics(sourceScreen)
                    setCurrentAction(it)
                }
            }

            if (event is YoulaShareEvent.Complete) {
                // Story success analytics is sent only for VK.
                if ("vk" == type) {
                    loyaltyAnalytics.storySuccessShare(type)
                }
                compositeDisposable.clear("social_stories_share")
                apply()
            }
            if (event is YoulaShareEvent.Error) {
                compositeDisposable.clear("social_stories_share")
                clearShareAction()
                error()
            }
            if (event is YoulaShareEvent.Cancel) {
                clearShareAction()
                compositeDisposable.clear("social_stories_share")
            }
        }?.also {
            compositeDisposable.put("social_stories_share", it)
        }
        sharersMap[type]?.shareStories(activity, dummy, storiesType, link, url)
    }

    /**
     * Drops the last action only when it is one of the share actions.
     */
    fun clearShareAction() {
        // Stored actions of any other kind, including subscribe, email and bind-card actions, stay
        // untouched.
        lastAction.get().also { action ->
            if (action is LPActionShare
                || action is LPActionShareStories
                || action is LPActionShareVideo
            ) {
                lastAction.set(null)
                preferenceManager.clear(action)
            }
        }
    }

    /**
     * inline lets exceptions thrown by block pass straight to fromCallable. An id outside
     * APPLY_ACTIONS throws BonusApplyException. A null action gives a null id, which takes that
     * same branch unless APPLY_ACTIONS contains null.
     */
    private inline fun doIfApplyNeeded(action: LPAction?, block: (LPAction) -> Pair<String, Int>): Pair<String, Int> =
        when (action?.id() in APPLY_ACTIONS) {
            true -> action?.let {
                block(it)
            } ?: throw NullPointerException()
            else -> throw BonusApplyException()
        }
}
