/*
 * Drives the own-profile screen: it keeps the screen data and a pending action, restores them from
 * a Bundle in init and writes them back in save, and publishes the screen data through a
 * BehaviorProcessor that hands its latest value to each new subscriber. UI events arrive through
 * accept and go to handlers that send analytics and then post route or service events, or run
 * repository and interactor calls on the work scheduler with results observed on the main
 * scheduler. Those subscriptions are stored in the base class's disposables under fixed keys.
 */
package com.selmetec.youla.features.own_profile.presentation

import android.content.Context
import android.os.Bundle
import com.selmetec.youla.additional_services.AdditionalServicesAction
import com.selmetec.youla.adverts.api.domain.AdChoiceOptionHandler
import com.selmetec.youla.analitycs.api.model.Source
import com.selmetec.youla.analitycs.api.model.SourceScreen
import com.selmetec.youla.analitycs.api.pixel.PixelEngine
import com.selmetec.youla.appactions.ProductLimitsAction
import com.selmetec.youla.appactions.YAction
import com.selmetec.youla.base.action.api.model.base.Action
import com.selmetec.youla.base.utils.ktx.orFalse
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.features.auth.presentation.LoginIntentFactory
import com.selmetec.youla.features.own_profile.data.ProfileRepository
import com.selmetec.youla.features.own_profile.presentation.MyUserProfileUiEvent.Click
import com.selmetec.youla.features.own_profile.presentation.MyUserProfileUiEvent.InfoBlock
import com.selmetec.youla.main.navigation.YAppRouter
import com.selmetec.youla.presentation.events.Loading
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.ViewState
import com.selmetec.youla.presentation.viewmodel.BaseVm
import com.selmetec.youla.support.api.SupportHelper
import com.selmetec.youla.support.api.SupportLinkProvider
import com.selmetec.youla.tariff.domain.interactors.ChargedServicesInteractor
import com.selmetec.youla.webview.WebViewIntent
import io.reactivex.Single
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject
import com.selmetec.youla.presentation.events.Error

class MyProfileVm @Inject constructor(
        private val profileRepository: ProfileRepository,
        private val supportHelper: SupportHelper,
        private val supportLinkProvider: SupportLinkProvider,
        private val schedulersFactory: SchedulersFactory,
        private val appRouter: YAppRouter,
        private val loginIntentFactory: LoginIntentFactory,
        private val myUserProfileAnalytics: MyUserProfileAnalytics,
        private val chargedServicesInteractor: ChargedServicesInteractor,
        private val pixelEngine: PixelEngine,
        private val adChoiceOptionHandler: AdChoiceOptionHandler
) : BaseVm<ViewState>() {
    /**
     * Mutated in place by clearInfoBlock; the same instance is written to the Bundle, so a closed
     * info block stays closed after restore.
     */
    private var screenData: MyProfileScreenData? = null
    /**
     * Restored from the Bundle and handed to the login intent, so it survives recreation along
     * with the screen data.
     */
    private var action: YAction? = null
    private val dataProcessor = BehaviorProcessor.create<MyProfileScreenData?>()

    /**
     * Returns the processor itself, not a read-only view of it.
     */
    fun getData(): BehaviorProcessor<MyProfileScreenData?> = dataProcessor
    /**
     * A getter, so each read builds a new Single from the repository; nothing is cached between
     * reads.
     */
    val userProfileResult: Single<ProfileData>
        get() = profileRepository
                .loadCurrentUserWithBlock()
                .map { userProfileResult ->
                    val localUser = userProfileResult.localUser
                    // Null tariffs count as empty through orFalse: at least one tariff leads to
                    // additional services, none leads to product limits.
                    val additionalServicesAction: Action = if (localUser.tariffs?.isNotEmpty().orFalse()) {
                        AdditionalServicesAction()
                    } else {
                        ProductLimitsAction()
                    }
                    ProfileData(userProfileResult, AdditionalServicesResult(additionalServicesAction))
                }

    /**
     * Clearing the field and re-emitting the same object makes subscribers redraw the screen
     * without the block.
     */
    private fun clearInfoBlock() {
        screenData?.infoblock = null
        dataProcessor.onNext(screenData)
    }

    private fun onInfoBlockClick(event: InfoBlock.Click) {
        val infoBlock = event.infoBlock
        myUserProfileAnalytics.sendInfoBlockClick(infoBlock)

        appRouter.handleRouteJson(infoBlock.action, Source(Source.Screen.INFOBLOCK))
    }

    private fun onInfoBlockClose(event: InfoBlock.Close) {
        val infoBlock = event.infoBlock
        myUserProfileAnalytics.sendInfoBlockClosed(infoBlock)

        // The block is cleared on both completion and error, so it disappears locally even when
        // the server call fails; the empty onError keeps that failure from going unhandled in
        // RxJava.
        disposables.set(DISPOSABLE_CLOSE_INFO_BLOCK, profileRepository.closeInfoBlock(infoBlock.id)
                .subscribeOn(schedulersFactory.work)
                .observeOn(schedulersFactory.main)
                .doOnComplete {
                    clearInfoBlock()
                }
                .doOnError { clearInfoBlock() }
                .subscribeBy(onError = {})
        )
    }

    private fun onInfoBlockShown(event: InfoBlock.Shown) {
        myUserProfileAnalytics.sendInfoBlockShown(event.infoBlock)
    }

    private fun onAdChoiceClick(event: InfoBlock.AdChoiceClick) {
        // Without ad-choice data there is nothing to show, and an empty option list also posts no
        // event.
        val adChoices = event.infoBlock.adChoices ?: return
        if (adChoices.options.isNotEmpty()) {
            postEvent(MyUserProfileServiceEvent.ShowAdActions(adChoices.options, event.infoBlock))
        }
    }

    private fun onAdOptionClick(event: InfoBlock.AdOptionClick) {
        val option = event.option

        val url = option.url
        if (url != null) {
            pixelEngine.sendPixel(url)
        }

        // The pixel is sent first; the handler then decides whether this callback runs, and the
        // callback opens the click link only when one is present.
        adChoiceOptionHandler.handle(option) {
            val clickLink = option.clickLink
            if (clickLink != null)
                postEvent(MyUserProfileRouteEvent.OpenUrl(clickLink))
        }

        // Goes through the full close path, so closing from an ad option also sends the closed
        // analytics and calls the repository.
        if (option.shouldCloseAd) {
            onInfoBlockClose(InfoBlock.Close(event.infoBlock))
        }
    }

    private fun onAdditionalServicesClick(event: Click.AdditionalServicesItem) {
        val action = event.action
        // Any other action type does nothing.
        if (action is AdditionalServicesAction) {
            postEvent(MyUserProfileRouteEvent.OpenAdditionalServices())
        } else if (action is ProductLimitsAction) {
            myUserProfileAnalytics.paidServicesClick()

            // Loading is shown on subscribe and hidden after either completion or error; the
            // product-limits screen opens only after the preload completes, and a failure posts an
            // Error event instead.
            disposables.set(DISPOSABLE_PRELOAD_CHARGED_SERVICES, chargedServicesInteractor.preloadChargedServicesData(false)
                    .subscribeOn(schedulersFactory.work)
                    .observeOn(schedulersFactory.main)
                    .doOnSubscribe { postEvent(Loading(true)) }
                    .doAfterTerminate { postEvent(Loading(false)) }
                    .subscribeBy(
                            onError = { postEvent(Error(it)) },
                            onComplete = { postEvent(MyUserProfileRouteEvent.OpenProductLimits()) }
                    ))
        }
    }

    /**
     * A null bundle or missing keys leave both fields null.
     */
    fun init(bundle: Bundle?) {
        action = bundle?.getParcelable(
                EXTRA_KEY_ACTION)

        screenData = bundle?.getParcelable(EXTRA_KEY_SCREEN_DATA)

        dataProcessor.onNext(screenData)
    }

    fun login(context: Context?) {
        loginIntentFactory
                .createLoginIntent(action, SourceScreen.PROFILE)
                .execute(context)
    }

    fun openAboutRecommendationTech(context: Context) {
        val linkData = supportLinkProvider.recommendationTech

        WebViewIntent()
                .withURL(linkData.link)
                .withTitle(linkData.title)
                .execute(context)
    }

    fun openRules(context: Context?) {
        val linkData = supportLinkProvider.privacyPolicy

        WebViewIntent()
                .withURL(linkData.link)
                .withTitle(linkData.title)
                .execute(context)
    }

    fun openSupport() {
        supportHelper.openSupportPage()
    }

    fun openTerms(context: Context?) {
        val linkData = supportLinkProvider.licenseAgreement

        WebViewIntent()
                .withURL(linkData.link)
                .withTitle(linkData.title)
                .execute(context)
    }

    /**
     * Uses the same keys init reads; a null outState saves nothing.
     */
    fun save(outState: Bundle?) {
        outState?.apply {
            putParcelable(EXTRA_KEY_ACTION, action)
            putParcelable(EXTRA_KEY_SCREEN_DATA, screenData)
        }
    }

    /**
     * A when used as a statement, so any event type not listed here is ignored.
     */
    override fun accept(uiEvent: UIEvent) {
        when (uiEvent) {
            is Click.UserProfileBlock -> {
                myUserProfileAnalytics.userProfileBlockClick()
                postEvent(MyUserProfileRouteEvent.OpenSettings())
            }
            is Click.AdditionalServicesItem -> onAdditionalServicesClick(uiEvent)
            is Click.SafeDealItem -> {
                myUserProfileAnalytics.safeDealClick()
                postEvent(MyUserProfileRouteEvent.OpenSafeDeal())
            }
            is InfoBlock.Click -> onInfoBlockClick(uiEvent)
            is InfoBlock.Shown -> onInfoBlockShown(uiEvent)
            is InfoBlock.Close -> onInfoBlockClose(uiEvent)
            is InfoBlock.AdChoiceClick -> onAdChoiceClick(uiEvent)
            is InfoBlock.AdOptionClick -> onAdOptionClick(uiEvent)
        }
    }

    /**
     * Pairs the loaded profile with the action chosen for the additional-services entry.
     */
    class ProfileData(
            val userProfileResult: UserProfileResult,
            val additionalServicesResult: AdditionalServicesResult
    )

    companion object {
        private const val DISPOSABLE_PRELOAD_CHARGED_SERVICES = "preload_charged_services"
        private const val DISPOSABLE_CLOSE_INFO_BLOCK = "infoblock_close"
        private const val EXTRA_KEY_ACTION = "yaction"
        /**
         * Save and init must use these exact keys for state to survive recreation.
         */
        private const val EXTRA_KEY_SCREEN_DATA = "y_extra_key_screen_date"
    }
}
