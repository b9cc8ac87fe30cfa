/*
 * Drives the profile confirmation screen. It picks the pages from the user's verification state,
 * routes clicks to login, VK binding, profile or privacy policy, and logs a page show for each
 * view state it observes. Init or Restore must come first, since they set prevSource and post the
 * first state that page and saveState read. SaveState and Restore carry prevSource, the verified
 * flag and the page list through a Bundle.
 */
package com.selmetec.youla.profileconfirmation

import android.os.Build

import com.selmetec.youla.analitycs.api.model.Source
import com.selmetec.youla.base.utils.collection.toOrdinalsArray
import com.selmetec.youla.domain.provider.CurrentUserInfoProvider
import com.selmetec.youla.presentation.events.BaseUiEvent
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.viewmodel.BaseVm
import com.selmetec.youla.profileconfirmation.adapter.Page
import com.selmetec.youla.profileconfirmation.analytics.ProfileConfirmationAnalytics
import com.selmetec.youla.profileconfirmation.domain.interactor.ProfileConfirmationStateChecker
import com.selmetec.youla.profileconfirmation.event.ProfileConfirmationRouteEvent
import com.selmetec.youla.profileconfirmation.event.ProfileConfirmationUiEvent

import javax.inject.Inject

class ProfileConfirmationViewModel @Inject constructor(
    private val profileConfirmationStateChecker: ProfileConfirmationStateChecker,
    private val currentUserInfoProvider: CurrentUserInfoProvider,
    private val profileConfirmationAnalytics: ProfileConfirmationAnalytics
) : BaseVm<ProfileConfirmationViewState>() {

    /**
     * Written on init, restore and successful binding, and saved under SS_VK_VERIFIED.
     */
    private var vkVerified: Boolean = false
    /**
     * Set by Init or Restore and replaced after a successful binding. Reading it before either has
     * run throws.
     */
    private lateinit var prevSource: Source

    /**
     * Reads the current page from the latest posted state. Before Init or Restore posts one, the
     * !! throws.
     */
    val page: Page
        get() = viewStateProcessor.value!!.currentPage

    private fun handleInit(event: ProfileConfirmationUiEvent.Init) {
        val vkVerificationInitData = event.initData
        prevSource = vkVerificationInitData.prevSource
        // The state is checked once here and used both for the page choice and the auto-start
        // decision below.
        val state = profileConfirmationStateChecker.check()
        vkVerified = state == ProfileConfirmationStateChecker.State.VK_VERIFIED
        val verifyProfilePage = when (state) {
            ProfileConfirmationStateChecker.State.VK_VERIFIED -> Page.PROFILE_VERIFIED_FACE_DISABLED
            else -> Page.VERIFY_PROFILE_SUGGESTION_FACE_DISABLED
        }
        // With onboarding and state NOT_VERIFIED this gives ONBOARDING_FIRST_PAGE,
        // ONBOARDING_SECOND_PAGE, ONBOARDING_THIRD_PAGE, VERIFY_PROFILE_SUGGESTION_FACE_DISABLED.
        // Without onboarding it is just the last one.
        val pages = if (vkVerificationInitData.showOnboardingPages) {
             listOf(
                 Page.ONBOARDING_FIRST_PAGE,
                 Page.ONBOARDING_SECOND_PAGE,
                 Page.ONBOARDING_THIRD_PAGE,
                 verifyProfilePage
             )
        } else {
            listOf(verifyProfilePage)
        }
        // The first page is always the current one at start.
        postViewState(ProfileConfirmationViewState(pages, pages[0]))
        // Only NOT_VERIFIED opens binding on its own. AUTH_REQUIRED and VK_VERIFIED users stay on
        // the pages even when the flag is set. The flag is set by the action built in
        // onVerifyProfileClick after login.
        if (vkVerificationInitData.startVerifyAutomatically
            && state == ProfileConfirmationStateChecker.State.NOT_VERIFIED
        ) {
            postEvent(
                ProfileConfirmationRouteEvent.OpenBindVk(
                    vkVerificationInitData.prevSource
                )
            )
        }
        // Subscribed after the first state is posted. Each state emitted afterwards logs a page
        // show.
        subscribeViewStates()
    }

    private fun openProfile() {
        postEvent(
            ProfileConfirmationRouteEvent.Profile(
                currentUserInfoProvider.getUserId()
            )
        )
    }

    private fun handleClickPrivacyPolicy(event: ProfileConfirmationUiEvent.ClickPrivacyPolicy) {
        postEvent(
            ProfileConfirmationRouteEvent.OpenPrivacyPolicy(event.link)
        )
    }

    private fun restoreState(event: ProfileConfirmationUiEvent.Restore) {
        val savedState = event.savedState
        // API 33 and above uses the typed getParcelable. Older versions use the untyped one. In
        // both cases a missing key throws at !!.
        prevSource = if (Build.VERSION.SDK_INT >= 33) {
            savedState.getParcelable(SS_PREV_SOURCE, Source::class.java)!!
        } else {
            savedState.getParcelable(SS_PREV_SOURCE)!!
        }
        vkVerified = savedState.getBoolean(SS_VK_VERIFIED)
        // pages are saved as enum ordinals
        val pagesOrdinals = savedState.getIntArray(SS_PAGES)!!
        val pages = Page.values()
        // Each ordinal indexes Page.values(), so this depends on the enum keeping the order it had
        // when the state was saved.
        val restoredPages = pagesOrdinals.map { pages[it] }

        postViewState(
            ProfileConfirmationViewState(
                pages = restoredPages,
                currentPage = restoredPages[0]
            )
        )
        subscribeViewStates()
    }

    private fun saveState(event: BaseUiEvent.SaveState) {
        event.bundle.putBoolean(SS_VK_VERIFIED, vkVerified)
        event.bundle.putParcelable(SS_PREV_SOURCE, prevSource)
        // Needs a posted state. Pages are written in list order, so restoreState rebuilds the same
        // sequence.
        viewStateProcessor.value!!.pages
            .toOrdinalsArray()
            .also {
                event.bundle.putIntArray(SS_PAGES, it)
            }
    }

    private fun onVerifyProfileClick() {
        // Checked again at click time, since the state may have changed since init.
        if (profileConfirmationStateChecker.check()
                == ProfileConfirmationStateChecker.State.AUTH_REQUIRED
        ) {
            // Login carries a next action that reopens this screen with startVerifyAutomatically
            // set and the same prevSource. showOnboardingPages keeps its default of false, so
            // after login only the verify page is shown and binding opens at once if the user is
            // NOT_VERIFIED.
            postEvent(
                ProfileConfirmationRouteEvent.Auth(
                    OpenProfileConfirmationAction(
                        ProfileConfirmationInitData(
                            startVerifyAutomatically = true,
                            prevSource = prevSource
                        )
                    )
                )
            )
        } else {
            verifyVk()
        }
    }

    private fun verifyVk() {
        // Logged with the page current at click time.
        profileConfirmationAnalytics.verifyVkBtnClick(page)
        // This path always reports the onboarding screen and VK button as the source, unlike the
        // auto-start in handleInit, which passes the init data's prevSource.
        postEvent(
            ProfileConfirmationRouteEvent.OpenBindVk(
                Source(
                    Source.Screen.PROFILE_VERIFICATION_ONBOARDING,
                    Source.Control.VK_VERIFY_BUTTON,
                    null
                )
            )
        )
    }

    private fun handleVkBindingClosed(event: ProfileConfirmationUiEvent.VkBindingClosed) {
        // A canceled binding leaves the state and pages unchanged.
        if (event.isCanceled) {
            return
        }
        vkVerified = true
        // Set before the post below, so the page show logged for the new state uses this source.
        prevSource = Source(Source.Screen.PROFILE_VERIFICATION_ONBOARDING)
        val page = Page.PROFILE_VERIFIED_FACE_DISABLED
        postViewState(
            ProfileConfirmationViewState(
                pages = listOf(page),
                currentPage = page
            )
        )
    }

    private fun subscribeViewStates() {
        disposables += viewStates.subscribe(::logOnboardingPageShow)
    }

    /**
     * The emitted state is not read. The page comes from the page getter and the source from the
     * field.
     */
    private fun logOnboardingPageShow(state: ProfileConfirmationViewState) {
        profileConfirmationAnalytics.onboardingPageShow(
            page = page,
            prevSource = prevSource
        )
    }

    /**
     * Any event that matches no branch is ignored.
     */
    override fun accept(event: UIEvent) {
        when (event) {
            is ProfileConfirmationUiEvent.Init -> handleInit(event)
            is BaseUiEvent.SaveState -> saveState(event)
            is ProfileConfirmationUiEvent.Restore -> restoreState(event)
            is ProfileConfirmationUiEvent.VerifyProfileBtnClick -> onVerifyProfileClick()
            is ProfileConfirmationUiEvent.VerifyVkBtnClick -> verifyVk()
            is ProfileConfirmationUiEvent.OpenProfileBtnClick -> openProfile()
            is ProfileConfirmationUiEvent.VkBindingClosed -> handleVkBindingClosed(event)
            is ProfileConfirmationUiEvent.ClickPrivacyPolicy -> handleClickPrivacyPolicy(event)
        }
    }

    private companion object {

        /**
         * Bundle keys shared by saveState and restoreState. Changing one breaks restoring from
         * state written under the old key.
         */
        private const val SS_PREV_SOURCE = "SS_PREV_SOURCE"
        private const val SS_VK_VERIFIED = "SS_VK_VERIFIED"
        private const val SS_PAGES = "SS_PAGES"
    }

}
