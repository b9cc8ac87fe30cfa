/*
 * Runs a loyalty program shown in a web view: actions sent by the page are turned into analytics
 * events, daily bonus requests, email and card screens, social subscribe and share flows, a store
 * review prompt and rewarded ad events. The action in progress is held in currentAction. It is
 * restored from preferences when the service is built and saved again for flows that need it
 * later, and it decides how onActivityResult and applyWithListener behave. Share and subscribe
 * flows listen to a sharer's or subscriber's event stream, kept under a fixed key in a disposables
 * map. Their Complete, Error and Cancel events call the page's apply or error callbacks and drop
 * the action. applyWithListener posts the action to loyaltyApi, caches the reply, and hands that
 * cached reply back once with a cleanup on the next call.
 */
package com.selmetec.youla.features.loalty

import android.content.Intent
import android.os.Handler
import androidx.activity.ComponentActivity
import com.selmetec.youla.R
import com.selmetec.youla.adverts.api.presentation.rewarded.RewardedAdUiEvent
import com.selmetec.youla.analitycs.api.AnalyticsTracker
import com.selmetec.youla.analitycs.api.contract.AnalyticsContract
import com.selmetec.youla.analitycs.api.contract.LPAnalyticsContract
import com.selmetec.youla.analitycs.api.model.EmailStat
import com.selmetec.youla.analitycs.api.model.Source
import com.selmetec.youla.analitycs.api.model.SourceScreen
import com.selmetec.youla.appactions.MyProfileAction
import com.selmetec.youla.base.utils.ktx.orFalse
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.data.model.email.EmailInitData
import com.selmetec.youla.domain.exceptions.BonusApplyException
import com.selmetec.youla.domain.model.social.SocialSubscribeData
import com.selmetec.youla.domain.model.social.SubscribeEvent
import com.selmetec.youla.domain.provider.UserServiceProvider
import com.selmetec.youla.features.bonuses.data.BonusRepository
import com.selmetec.youla.features.discount_management.presentation.DiscountManagementIntent
import com.selmetec.youla.features.settings.email.presentation.EmailEditActivity
import com.selmetec.youla.features.social.share.Sharer
import com.selmetec.youla.features.social.share.StoriesType
import com.selmetec.youla.features.social.share.YoulaShareEvent
import com.selmetec.youla.network.ApiUrlProvider
import com.selmetec.youla.network.NetworkConstants
import com.selmetec.youla.presentation.activity.BaseActivity
import com.selmetec.youla.presentation.app_alert.rate.Rater
import com.selmetec.youla.presentation.delegate.SubscribersFabricProvider
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.support.api.SupportHelper
import com.selmetec.youla.texts.api.data.TextRepository
import com.selmetec.youla.texts.api.data.model.EmailTexts
import com.selmetec.youla.utils.rx.CompositeDisposablesMap
import com.selmetec.youla.webview.WebViewIntent
import com.selmetec.youla.webview.action.WebAction
import com.selmetec.youla.webview.domain.WebViewLoyaltyServiceProvider
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.processors.PublishProcessor
import java.util.concurrent.atomic.AtomicReference
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/**Service which manages all logic related with Loyalty Program.*/
class LoyaltyServiceImpl (
    rater: Rater,
    api: LoyaltyApi,
    private val preferenceManager: LoyaltyPreferenceManager,
    internal val supportHelper: SupportHelper,
    private val textRepository: TextRepository,
    private val userService: UserServiceProvider,
    sharersMap: Map<String, Sharer>,
    private val bonusRepository: BonusRepository,
    private val schedulersFactory: SchedulersFactory,
    private val subscribersFabric: SubscribersFabricProvider,
    private val mainHandler: Handler,
    dailyBonusAnalytic: DailyBonusAnalytics,
    private val loyaltyAnalytics: LoyaltyAnalytics,
    private val apiUrlProvider: ApiUrlProvider,
    analyticsHolder: AnalyticsTracker
) : WebViewLoyaltyServiceProvider {

    /**
     * Constructor arguments are kept under these names; the helper methods that receive the
     * service as a parameter read them through that reference.
     */
    private val rater_ = rater
    private val loyaltyApi = api
    private val analyticsTracker = analyticsHolder
    private val sharers = sharersMap
    private val dailyBonusAnalytics = dailyBonusAnalytic

    // Holds action which describes user actions such as share or social subscribe,
    // restored from and saved to preferences
    private val currentAction = AtomicReference<LPAction>(preferenceManager.restore())

    // Holds result of apply() method.
    // It is returned on the next applyWithListener() call instead of requesting the server again
    private val pendingApplyResult = AtomicReference<Pair<String, Int>>()

    // We need to clean subsribe/share service while it lives
    private val disposables = CompositeDisposablesMap()

    /**
     * Set by attachToActivity and cleared by release; while it is null, the show event gets no
     * screen key and click analytics receive null.
     */
    private var sourceScreenName: String? = null

    /**
     * Rewarded video clicks are pushed here for subscribers of events; a PublishProcessor keeps
     * nothing, so an event sent while nobody subscribes is lost.
     */
    private val eventsProcessor = PublishProcessor.create<UIEvent>()

    /**
     * Every sharer gets the activity here, and the screen name used by analytics is set here, so
     * share clicks and analytics depend on this call coming first.
     */
    override fun attachToActivity(activity: ComponentActivity, sourceScreen: Source.Screen){
        sharers.values.forEach { it.attachToActivity(activity) }
        sourceScreenName = sourceScreen.asString
    }

    // SHOW
    private fun trackLoyaltyShow(params: JSONObject) {
        // The screen key is added only after attachToActivity has set a name.
        sourceScreenName?.let {  params.put(LPAnalyticsContract.getKey(1900), it) }

        analyticsTracker.queueYTrackerEvent(AnalyticsContract.EventType.LOYALTY_PROGRAM_SHOW, params)

        //clear daily bonus action
        if (currentAction.get() is LPActionDaily) {
            // A daily action counts only once: showing the program again drops it from preferences
            // and memory and discards any cached apply result, so a later applyWithListener cannot
            // reuse it.
            preferenceManager.clear(currentAction.get())
            currentAction.set(null)
            pendingApplyResult.set(null)
        }
    }

    /**
     * Only a MyProfileAction is tracked, as a program click; any other action, including null, is
     * ignored.
     */
    override fun handleAction(action: com.selmetec.youla.base.action.api.model.base.Action?) {
        if (action is MyProfileAction) {
            analyticsTracker.queueYTrackerEvent(
                AnalyticsContract.EventType.LOYALTY_PROGRAM_CLICK,
                JSONObject().put(
                    LPAnalyticsContract.getKey(1903),
                    LPAnalyticsContract.getButton(1800)
                )
            )
        }
    }

    //CLICK ACTION
    /**
     * Handles loyalty and wheel of fortune web actions
     * @param webAction - related webAction
     * @param back - run when wheel of fortune bonuses are taken
     * @return true - loyalty service handled webAction
     * false - loyalty service is not responsible for current action
     * */
    override fun handleWebAction(
        activity: BaseActivity,
        webAction: WebAction,
        apply: () -> Unit,
        reload: () -> Unit,
        back: () -> Unit,
        error: () -> Unit
    ): Boolean {
        // Track Init
        if (webAction.isLoyalty() && webAction.isInitAction()) {
            // Tracking the init does not return: unless the action is also a wheel of fortune
            // action, control falls through and the method returns false.
            trackLoyaltyShow(webAction.params)
        }

        // Handle Actions
        if (webAction.isLoyalty() && webAction.isClickAction()) {
            // true is returned for every loyalty click, including names that match no branch in
            // handleClickAction.
            handleClickAction(activity, webAction.params, apply, reload, error)
            return true
        }

        // WoF
        if (webAction.isWheelOfFortune()) {
            if (webAction.isInitAction()) {
                // Showing the wheel only records analytics; no action is stored, so nothing is
                // saved for applyWithListener.
                LPActionWheelFortune("LOYALTY_FORTUNE_ACTION_SP_KEY")
                .clickAnalytics(sourceScreenName, analyticsTracker)
                dailyBonusAnalytics.showWheelFortune(webAction.params)
                return true
            } else if(webAction.isClickAction()) {
                // Wheel clicks are always reported as handled, even when back is not run.
                handleWheelFortuneClick(webAction, back)
                return true
            }
        }
        return false
    }

    private fun handleWheelFortuneClick(webAction: WebAction, back: () -> Unit) {
        val params = webAction.params
        val eventElement = webAction.eventElement
        dailyBonusAnalytics.clickWheelFortune(params, eventElement)

        if (webAction.isGetBonuses()) {
            // back runs later on mainHandler's looper and only when the click took the bonuses;
            // other wheel clicks are only tracked.
            mainHandler.post({ back.invoke() })
        }
    }

    private fun handleClickAction(
        activity: BaseActivity,
        params: JSONObject,
        apply: () -> Unit,
        reload: () -> Unit,
        error: () -> Unit) {
        // optString returns an empty string for a missing name, which matches no branch, so
        // nothing happens. getString throws JSONException when type is missing, so every click
        // needs a type, even for branches that never read it.
        val name = params.optString("name")
        val type = params.getString("type")

        when (name) {
            "daily" -> {
                LPActionDaily("LOYALTY_DAILY_ACTION_SP_KEY")
                    .clickAnalytics(sourceScreenName, analyticsTracker)
                // On success the user sees a toast and the page reloads; a failed request runs
                // error instead.
                applyDailyBonus({ onDailyBonusReceived(activity, reload) }, error)
            }
            "verify_email" -> {
                openEmailVerification(activity)
            }
            "card_bind" -> {
                openCardBinding(activity)
            }
            "discount" -> {
                openDiscountManagement(activity)
            }
            "social_subscribe" -> {
                // The subscribe action is saved before the flow starts, so a later
                // onActivityResult can find it by its id and pass its subscribe data to a freshly
                // built subscriber.
                val data = SocialSubscribeData(params)

                val loyaltyAction = LPActionSocialSubscribe("LOYALTY_SUBSCRIBE_ACTION_SP_KEY")
                loyaltyAction.socialService = type
                loyaltyAction.subscribeData = data
                // Save action into SharedPreferences
                setCurrentAction(loyaltyAction)
                loyaltyAction.clickAnalytics(sourceScreenName, analyticsTracker)

                val subscriber = subscribersFabric.buildSubscriber(type)
                // Subscriber events are collected before subscribe starts the flow; Complete or
                // Error clears this entry again.
                disposables.put(
                    "social_subscribe",
                    subscriber.events()
                    .subscribe { event: SubscribeEvent? -> handleSubscribeEvent(event!!, apply, error) })

                // This subscriber object is not kept; onActivityResult builds another one for the
                // same type.
                subscriber.subscribe(activity, data)
            }
            "social_appshare" -> {
                val shareText: String = params.getString("share_text")
                val shareUrl: String = params.getString("share_url")

                // The share starts later on mainHandler's looper; the text and URL are read first,
                // so a missing key throws here before anything is posted.
                mainHandler.post {
                    shareAppWithSocial(
                        activity, type, shareText, shareUrl,
                        apply, error)
                }
            }
            "social_stories_share" -> {
                mainHandler.post {
                    // Passing this lets the helper reach the service's fields through a parameter.
                    shareStoriesFromAction(this, activity, type, params, apply, error)
                }
            }
            "store_review" -> {
                // The click is tracked before the prompt; the review action is stored only if the
                // user chooses to rate.
                LPActionStoreReview("LOYALTY_REVIEW_ACTION_SP_KEY")
                    .clickAnalytics(sourceScreenName, analyticsTracker)
                mainHandler.post {
                    requestStoreReview(this, activity)
                }
            }
            "share_video" -> {
                val shareText = params.getString("share_text")
                val shareId = params.getString("share_id")

                mainHandler.post {
                    shareVideoWithSocial(activity, type, shareText, shareId,
                        apply, error)
                }
            }
            "rewarded_video" -> {
                LPActionRewardedVideo(
                    "LOYALTY_REWARDED_VIDEO_ACTION_SP_KEY"
                ).clickAnalytics(sourceScreenName, analyticsTracker)
                // No action is stored for rewarded videos; the click only goes out on events.
                eventsProcessor.onNext(RewardedAdUiEvent.ClickRewardedVideo())
            }

            "rewarded_video_and_static" -> {
                LPActionRewardedVideoAndStatic(
                    "LOYALTY_REWARDED_VIDEO_AND_STATIC_ACTION_SP_KEY"
                ).clickAnalytics(sourceScreenName, analyticsTracker)

                with(params) {
                    // optBoolean gives false for a missing key, so an absent flag means the limit
                    // was not reached.
                    val videoLimitReached = optBoolean("video_limit_reached")
                    val staticLimitReached = optBoolean("static_limit_reached")
                    eventsProcessor.onNext(RewardedAdUiEvent.ClickRewardedVideoAndStatic(
                        videoLimitReached,
                        staticLimitReached,
                    ))
                }
            }
        }
    }

    //ACTIONS
    //BIND CARD
    private fun openCardBinding(activity: BaseActivity) {
        analyticsTracker.queueYTrackerEvent(
            AnalyticsContract.EventType.LOYALTY_PROGRAM_CLICK,
            JSONObject().put(
                LPAnalyticsContract.getKey(1902),
                1801
            )
        )

        val action = LPActionBindCard("BIND_CARD_ACTION_SP_KEY")
        // Kept in memory only: onActivityResult resets the card and reloads whatever the result,
        // and the action is never needed after a restart.
        setCurrentAction(action, save =  false)

        // The screen opens for a result with request code 100, but onActivityResult dispatches on
        // the stored action's id and does not check that code.
        WebViewIntent()
            .withURL(apiUrlProvider.value + "payment/bind_card".trimStart('/'))
            .withTitle(activity.getString(R.string.link_card))
            .withSourceScreen(Source(Source.Screen.BONUSES_INFO))
            .executeForResult(activity, 100)
    }
    //EMAIL
    private fun openEmailVerification(activity: BaseActivity) {
        val action = LPActionEmail("LOYALTY_EMAIL_ACTION_SP_KEY")
        action.clickAnalytics(sourceScreenName, analyticsTracker)
        // Saved, so that returning from the email screen finds the verify_email action and reloads
        // the page.
        setCurrentAction(action)

        // zipWith emits only when both the user update and the email texts succeed; if either
        // fails, the error branch only hides the loading.
        val disposable = userService.updateCurrentUser()
            .zipWith(textRepository.getTexts(EmailTexts::class.java), { user, texts -> Pair(user, texts) })
            .subscribeOn(schedulersFactory.work)
            .observeOn(schedulersFactory.main)
            .doOnSubscribe { mainHandler.post { activity.showFullScreenLoading() } }
            .subscribe(
                {
                    val entity = it.first
                    val texts = it.second
                    // A confirmation date greater than zero counts as verified; 0 means the email
                    // is not confirmed.
                    val isVerified = entity.dateEmailConfirm > 0
                    // orFalse makes a missing account count as no email reward.
                    val hasLoyaltyReward = entity.account?.isEmailRewardApplied.orFalse()
                    val email = entity.email
                    val emailStatus = EmailStat.getEmailStatus(email, isVerified)
                    val initData = EmailInitData(
                        entity.id,
                        email,
                        isVerified,
                        hasLoyaltyReward,
                        314,
                        texts,
                        emailStatus
                    )
                    // The result of this screen comes back through onActivityResult, where the
                    // verify_email branch drops the action and reloads.
                    activity.startActivityForResult(
                        EmailEditActivity.provideIntent(activity, initData),
                        7622
                    )
                    // Loading is hidden on both success and error, so the spinner shown on
                    // subscribe never stays up.
                    mainHandler.post { activity.hideFullScreenLoading() }
                },
                {
                    mainHandler.post { activity.hideFullScreenLoading() }
                })

        // The disposable belongs to the activity, not to the disposables map, so release does not
        // cancel it.
        activity.addDisposable(disposable)
    }

    private fun openDiscountManagement(activity: BaseActivity) {
        DiscountManagementIntent(SourceScreen.WEBVIEW).execute(activity)
    }

    /**
     * Runs when the card reset starts. The bind card action is dropped first, so another activity
     * result returns early in onActivityResult, and the loading stays until the reset ends.
     */
    private fun onCardResetSubscribe(activity: BaseActivity, disposable: Disposable) {
        currentAction.set(null)
        mainHandler.post { activity.showFullScreenLoading() }
    }

    //SHARE STORIES
    private fun shareStoriesFromAction(service: LoyaltyServiceImpl,
                                       activity: BaseActivity,
                                       type: String?,
                                       params: JSONObject,
                                       apply: () -> Unit,
                                       error: () -> Unit) {
        // story_asset_type must be a valid StoriesType ordinal, or the array lookup throws;
        // missing link or asset strings become empty strings.
        service.shareStoriesWithSocial(activity, type!!,
            params.optString("redirect_link"),
            params.optString("asset_url"),
            StoriesType.values()[params.getInt("story_asset_type")],
            apply, error)
    }

    private fun shareStoriesWithSocial(
        activity: BaseActivity,
        socialService: String,
        link: String,
        asset: String,
        type: StoriesType,
        apply: () -> Unit,
        error: () -> Unit
    ) {
        // The first stories action is not saved; it is replaced and persisted only when the sharer
        // reports SharingAllow.
        val action = LPActionShareStories("SHARE_STORY_ACTION_SP_KEY")
        action.socialService = socialService
        action.clickAnalytics(sourceScreenName, analyticsTracker)
        setCurrentAction(action, save = false)

        // For an unknown service the unsaved action stays set, but no events are collected and
        // nothing is shared.
        val sharer = sharers.get(socialService) ?: return

        disposables.put("social_stories_share",
            sharer.events()
                .subscribe { event ->
                    onStoriesShareEvent(this,
                        socialService, "social_stories_share", apply, error, event)
                })

        sharer.shareStories(activity, null, type, link, asset)
    }

    private fun onStoriesShareEvent(service: LoyaltyServiceImpl,
                                    socialService: String,
                                    disposableKey: String,
                                    apply: () -> Unit,
                                    error: () -> Unit,
                                    event: YoulaShareEvent) {
        // Update userId if we have stored social action
        val currentAction = service.currentAction.get()
        // The user id reported by each event is copied onto the stored stories action, if that is
        // the current action.
        if (currentAction != null && currentAction is LPActionShareStories) {
            (currentAction as LPActionShareStories).socialUserId = event.userId
        }

        // SharingAllow swaps in a new stories action and saves it. That new object has no user id
        // until the next event copies one.
        if (event is YoulaShareEvent.SharingAllow) {
            val action = LPActionShareStories("SHARE_STORY_ACTION_SP_KEY")
            action.socialService = socialService
            action.clickAnalytics(service.sourceScreenName, service.analyticsTracker)
            service.setCurrentAction(action)
        }

        if (event is YoulaShareEvent.Complete) {
            // Only vk shares count as a successful story share in loyalty analytics; other
            // services go straight to apply.
            if (socialService == "vk") {
                service.loyaltyAnalytics.storySuccessShare(socialService)
            }

            // Complete stops listening and calls apply, but it leaves the action set, so
            // applyWithListener can send it to the server.
            service.disposables.clear(disposableKey)
            apply.invoke()
        }
        if (event is YoulaShareEvent.Error) {
            service.disposables.clear(disposableKey)
            // Error drops the share action from memory and preferences before the page's error
            // callback runs.
            service.clearShareAction()
            error.invoke()
        }
        // Cancel drops the action and stops listening without telling the page.
        if (event is YoulaShareEvent.Cancel) {
            service.clearShareAction()
            service.disposables.clear(disposableKey)
                            //No need in error
        }
    }

    //SHARE APP
    private fun shareAppWithSocial(activity: BaseActivity,
                                   type: String,
                                   shareText: String,
                                   shareLink: String,
                                   apply: () -> Unit,
                                   error: () -> Unit) {
        val action = LPActionShare("LOYALTY_SHARE_ACTION_SP_KEY")
        action.socialService = type
        action.clickAnalytics(sourceScreenName, analyticsTracker)
        setCurrentAction(action, save = false)

        // An unknown type leaves the unsaved action set and starts nothing.
        val sharer = sharers[type]
        sharer?.let { sharer ->
            disposables.put("social_appshare",
                sharer.events().subscribe { event ->
                    onAppShareEvent(
                        this,
                        activity,
                        shareText,
                        shareLink,
                        "social_appshare",
                        apply, error, type, event)
                })

            when (type) {
                "vk" -> {
                    // For vk the link is appended to the text after a newline, for example "Join
                    // us" and "u" become "Join us\nu", while the link is also passed separately.
                    val linkWithText = "$shareText\n$shareLink"
                    sharer.shareApplication(activity, linkWithText, shareLink, null)
                }
                "ok" -> {
                    // For ok the text and link go separately; any other type only collects events
                    // and starts no share.
                    sharer.shareApplication(activity, shareText, shareLink, null)
                }
            }
        }
    }

    private fun onAppShareEvent(
        serviceImpl: LoyaltyServiceImpl,
        activity: BaseActivity,
        shareText: String,
        shareLink: String,
        disposableKey: String,
        apply: () -> Unit,
        error: () -> Unit,
        socialService: String,
        event: YoulaShareEvent) {

        // Update userId if we have stored social action
        val currentAction = serviceImpl.currentAction.get()
        if (currentAction != null && currentAction is LPActionShare) {
            (currentAction as LPActionShare).socialUserId = event.userId
        }

        // For OK, sharing starts after authorization completes
        if (event is YoulaShareEvent.AuthComplete) {
            with(event) {
                // Inside with(event), type is the event's own type; when it is "OK", the
                // application share is started again through the "ok" sharer once authorization
                // completes.
                if ("OK" == type) {
                    val sharer = serviceImpl.sharers["ok"]
                    sharer?.let { sharer -> sharer.shareApplication(activity, shareText, shareLink, null) }
                }
            }
        }

        // As with stories, SharingAllow replaces the unsaved action with a fresh one and persists
        // it.
        if (event is YoulaShareEvent.SharingAllow) {
            val action = LPActionShare("LOYALTY_SHARE_ACTION_SP_KEY")
            action.socialService = socialService
            action.clickAnalytics(serviceImpl.sourceScreenName, serviceImpl.analyticsTracker)
            serviceImpl.setCurrentAction(action)
        }
        // Complete keeps the share action so that applyWithListener can post it; Error and Cancel
        // drop it.
        if (event is YoulaShareEvent.Complete) {
            serviceImpl.disposables.clear(disposableKey)
            apply.invoke()
        }
        if (event is YoulaShareEvent.Error) {
            serviceImpl.disposables.clear(disposableKey)
            serviceImpl.clearShareAction()
            error.invoke()
        }
        if (event is YoulaShareEvent.Cancel) {
            serviceImpl.clearShareAction()
            serviceImpl.disposables.clear(disposableKey)
        }
    }

    //SHARE VIDEO
    private fun shareVideoWithSocial(
        activity: BaseActivity,
        type: String,
        shareText: String,
        shareId: String,
        apply: () -> Unit, error: () -> Unit
    ) {
        // The video share flow follows the app share flow, with shareId in place of the link.
        val action = LPActionShareVideo("LOYALTY_SHARE_VIDEO_ACTION_SP_KEY")
        action.socialService = type
        action.clickAnalytics(sourceScreenName, analyticsTracker)
        setCurrentAction(action, save = false)

        // For an unknown type the unsaved action stays set and nothing is shared.
        val sharer = sharers.get(type) ?: return

        disposables.put("share_video",
            sharer.events().subscribe { event ->
                onVideoShareEvent(this,
                    activity, shareText, shareId, "share_video",
                    apply, error, type, event)
            })
        sharer.shareVideo(activity, shareText, shareId, null)
    }

    private fun onVideoShareEvent(
        serviceImpl: LoyaltyServiceImpl,
        activity: BaseActivity,
        shareText: String,
        shareId: String,
        disposableKey: String,
        apply: () -> Unit,
        error: () -> Unit,
        socialService: String,
        event: YoulaShareEvent) {
        // Update userId if we have stored social action
        val currentAction = serviceImpl.currentAction.get()
        if (currentAction != null && currentAction is LPActionShareVideo) {
            (currentAction as LPActionShareVideo).socialUserId = event.userId
        }

        // For OK, sharing starts after authorization completes
        if (event is YoulaShareEvent.AuthComplete) {
            with(event) {
                // As in the app share handler, an "OK" authorization restarts the video share
                // through the "ok" sharer.
                if ("OK" == type) {
                    val sharer = serviceImpl.sharers["ok"]
                    sharer?.let { sharer -> sharer.shareVideo(activity, shareText, shareId, null) }
                }
            }
        }

        // SharingAllow is the point at which the video action is saved to preferences.
        if (event is YoulaShareEvent.SharingAllow) {
            val action = LPActionShareVideo("LOYALTY_SHARE_VIDEO_ACTION_SP_KEY")
            action.socialService = socialService
            action.clickAnalytics(serviceImpl.sourceScreenName, serviceImpl.analyticsTracker)
            serviceImpl.setCurrentAction(action)
        }

        if (event is YoulaShareEvent.Complete) {
            serviceImpl.disposables.clear(disposableKey)
            apply.invoke()
        }
        if (event is YoulaShareEvent.Error) {
            serviceImpl.disposables.clear(disposableKey)
            serviceImpl.clearShareAction()
            error.invoke()
        }
        if (event is YoulaShareEvent.Cancel) {
            serviceImpl.clearShareAction()
            serviceImpl.disposables.clear(disposableKey)
        }
    }

    //REVIEW
    private fun requestStoreReview(serviceImpl: LoyaltyServiceImpl, activity: BaseActivity) {
        // The last argument is passed to forceRate unchanged.
        serviceImpl.rater_.forceRate(activity, object : Rater.RateCallback {
            override fun rate() {
                // Choosing to rate stores and saves a review action; onActivityResult's fallback
                // then calls apply when a result arrives with it.
                serviceImpl.setCurrentAction(LPActionStoreReview("LOYALTY_REVIEW_ACTION_SP_KEY"))
            }

            // Choosing to comment opens feedback without storing any action.
            override fun comment() {
                serviceImpl.supportHelper.openFeedback()
            }

            override fun cancel() {}
        }, 3001)
    }

    //SUBSCRIBE
    private fun handleSubscribeEvent(event: SubscribeEvent, apply: () -> Unit, error: () -> Unit) {
        // Update userId if we have stored social action
        val currentAction = currentAction.get()
        // The subscriber's reported social user id is copied onto the stored subscribe action.
        if (currentAction != null && currentAction is LPActionSocialSubscribe) {
            (currentAction as LPActionSocialSubscribe).socialUserId = getUserId(event)
        }

        // Complete keeps the saved subscribe action for applyWithListener, then stops listening.
        if (event is SubscribeEvent.Complete) {
            apply.invoke()
            disposables.clear("social_subscribe")
        }
        if (event is SubscribeEvent.Error) {
            // On Error the action is dropped only if it is still a subscribe action, so a
            // different action set in the meantime is kept.
            if (this.currentAction.get() is LPActionSocialSubscribe) {
                preferenceManager.clear(this.currentAction.get())
                this.currentAction.set(null)
            }
            error.invoke()
            disposables.clear("social_subscribe")
        }
    }

    private fun getUserId(event: SubscribeEvent): String? {
        // The id comes from the event's own subscribe data, not from the data stored on the
        // action.
        return event.subscribeData.socialUserId
    }

    //Daily Bonus
    private fun applyDailyBonus(complete: () -> Unit, error: () -> Unit){
        // error runs from doOnError, and the empty error consumer keeps RxJava from treating the
        // failure as unhandled; complete runs only on success.
        val disposable = bonusRepository.applyDailyBonus()
            .subscribeOn(schedulersFactory.work)
            .observeOn(schedulersFactory.main)
            .doOnError({ error.invoke() })
            .subscribe({ complete.invoke() }, { })

        // Kept under "bonuses", so release cancels a request still in flight.
        disposables.put("bonuses", disposable)
    }

    private fun onDailyBonusReceived(activity: BaseActivity, reload: () -> Unit) {
        activity.showToast(R.string.bonuses_are_added)
        reload.invoke()
    }


    /** Apply bonus*/
    override fun applyWithListener(actionSubscriber: Consumer<Pair<String, Int>>,
                                   errorConsumer: Consumer<Throwable>) : Disposable {

        // Cleanup shared by both paths: it drops the action from preferences and memory and
        // discards the cached result.
        val moneyChanged = Action {
            preferenceManager.clear(currentAction.get())
            currentAction.set(null)
            pendingApplyResult.set(null)
        }

        // Return previous apply() result
        if (pendingApplyResult.get() != null) {
            // Cached path: if a server reply is cached, for example ("Bonus", 50), it is emitted
            // again. Its completion then runs moneyChanged, so the next call goes back to the
            // server.
            return Observable.just(pendingApplyResult.get())
                .subscribe(actionSubscriber, errorConsumer, moneyChanged)
        }

        // Or go to the server and request bonuses
        return Single.defer { return@defer applyBonusSingle(this) }
            .subscribeOn(schedulersFactory.work)
            .observeOn(schedulersFactory.main)
            .subscribe(actionSubscriber) { throwable ->
                moneyChanged.run()
                // A server failure clears the action and cache before errorConsumer runs. On
                // success the action stays and the reply is cached by applyBonusSingle.
                errorConsumer.accept(throwable)
            }
    }

    /**
     * Called through Single.defer, so the current action is read when the request is subscribed,
     * not when applyWithListener is called. If the action's id, null when there is no action, is
     * not in APPLY_ACTIONS, the Single fails with BonusApplyException, and the caller's error path
     * clears the action.
     */
    private fun applyBonusSingle(service: LoyaltyServiceImpl): SingleSource<Pair<String, Int>> {

        if (!APPLY_ACTIONS.contains(service.currentAction.get()?.id())) {
            return Single.error(BonusApplyException())
        }

        // The action's body is sent as its JSON string under NetworkConstants.MEDIA_TYPE.
        val requestBody = service.currentAction.get()
            .body.toString()
            .toRequestBody(NetworkConstants.MEDIA_TYPE)

        // The action id selects the endpoint. The reply becomes (title, bonusCount) and is cached
        // for the next applyWithListener call.
        return service.loyaltyApi
            .apply(service.currentAction.get().id(), requestBody)
            .map { it.title to it.bonusCount }
            .doOnSuccess { pendingApplyResult.set(it) }
    }

    /**
     * The result is routed by the current action's id. The request and result codes are only
     * passed on to sharers and subscribers, never checked here.
     */
    override fun onActivityResult(activity: BaseActivity,
                                  request: Int,
                                  result: Int,
                                  data: Intent?,
                                  apply: () -> Unit,
                                  reload: () -> Unit) {

        // Without a current action nothing runs, not even apply.
        val action = currentAction.get() ?: return

        when (action.id()) {
            "verify_email" -> {
                // Returning from email editing drops the action in memory and in preferences and
                // reloads the page.
                preferenceManager.clear(action)
                currentAction.set(null)
                reload.invoke()
            }
            "bind_card" -> {
                // Card reset: the subscribe hook drops the action and shows loading, and the
                // result hides loading and reloads.
                val disposable = userService
                    .cardReset()
                    .subscribeOn(schedulersFactory.work)
                    .observeOn(schedulersFactory.main)
                    .doOnSubscribe { onCardResetSubscribe(activity, disposable = it) }
                    .subscribe({ entity, error ->
                        activity.hideFullScreenLoading()
                        // The BiConsumer receives either a value or an error, so both outcomes
                        // reload the page.
                        reload.invoke()
                    })
                // Kept under "card_reset", so release cancels a reset still in flight.
                disposables.put("card_reset", disposable)
            }
            "social_subscribe" -> {
                // The cast holds because the only action using this id is the subscribe action
                // built in handleClickAction.
                action as LPActionSocialSubscribe
                // A new subscriber is built for the saved service type and given the saved
                // subscribe data, so this works even after the action was restored from
                // preferences.
                subscribersFabric.buildSubscriber(action.socialService).onActivityResult(activity,
                    action.subscribeData, request, result, data)
            }
            "social_appshare" -> {
                // If no sharer is registered for the stored service, the result is ignored.
                action as LPActionShare
                val sharer = sharers.get(action.socialService)
                sharer?.let {
                    sharer.onActivityResult(activity, request, result, data)
                }
            }
            "social_stories_share" -> {
                action as LPActionShareStories
                val sharer = sharers.get(action.socialService)
                sharer?.let {
                    sharer.onActivityResult(activity, request, result, data)
                }
            }
            "share_video" -> {
                action as LPActionShareVideo
                val sharer = sharers.get(action.socialService)
                sharer?.let {
                    sharer.onActivityResult(activity, request, result, data)
                }
            }
            else -> {
                // Any other id, such as a stored review action, is treated as finished and apply
                // runs at once.
                apply.invoke()
            }
        }
    }

    /**
     * Saving is the default; the share and card flows pass false until the action must outlive the
     * process.
     */
    private fun setCurrentAction(action: LPAction, save: Boolean = true) {
        currentAction.set(action)
        if (save) preferenceManager.save(action)
    }

    private fun clearShareAction() {
        val action = currentAction.get()
        // Only the three share actions are cleared, so a subscribe, email or review action set
        // meanwhile is left alone.
        if (action !is LPActionShare && action !is LPActionShareStories && action !is LPActionShareVideo) {
            return
        }
        // Memory is cleared before preferences, and the local copy still gives clear the action it
        // must remove.
        currentAction.set(null)
        preferenceManager.clear(action)
    }

    /**
     * currentAction and the cached apply result are kept, so they stay available after the service
     * is released.
     */
    override fun release() {
        sourceScreenName = null
        disposables.clearAll()
    }

    /**
     * Exposes the processor as a Flowable so callers can subscribe but cannot push events.
     */
    override val events: Flowable<UIEvent> get() {
        return eventsProcessor
    }
}
