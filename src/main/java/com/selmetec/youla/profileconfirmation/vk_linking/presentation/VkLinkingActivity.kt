/*
 * Hosts the VK linking flow as a Compose screen stack whose navigation goes through
 * VkLinkingRouter. onCreate gets the view model, restores or creates the root screen and hands it
 * to the router. It then routes view model route events to the router and binding service results
 * back to the view model. Next it sends Init with the intent's data and sets content that provides
 * the view model to the screens. onSaveInstanceState writes the root screen back so recreation can
 * restore the same stack.
 */
package com.selmetec.youla.profileconfirmation.vk_linking.presentation

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import com.selmetec.youla.auth.vkbinding.event.VkBindingServiceEvent
import com.selmetec.youla.design_compose.theme.AppTheme
import com.selmetec.youla.di.factory.ViewModelFactory
import com.selmetec.youla.navigation.compose.NavigationState
import com.selmetec.youla.navigation.compose.restoreScreenCounter
import com.selmetec.youla.presentation.activity.BaseActivity
import com.selmetec.youla.presentation.events.RouteEvent
import com.selmetec.youla.presentation.events.ServiceEvent
import com.selmetec.youla.presentation.viewmodel.ViewModelRequest
import com.selmetec.youla.profileconfirmation.vk_linking.presentation.event.VkLinkingUiEvent
import com.selmetec.youla.profileconfirmation.vk_linking.presentation.screen.VkLinkingInformingUserScreen
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject

class VkLinkingActivity : BaseActivity(), HasAndroidInjector {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<VkLinkingViewModel>

    @Inject
    lateinit var router: VkLinkingRouter

    private lateinit var viewModel: VkLinkingViewModel

    private var rootScreen: ComposeVkLinkingRootScreen? = null

    /**
     * Fragments added by the router, such as the VK binding fragment, are injected through this
     * activity's dispatching injector.
     */
    override fun androidInjector(): AndroidInjector<Any> {
        return dispatchingFragmentsInjector
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelRequest(viewModelFactory, VkLinkingViewModel::class.java).of(this)

        // On recreation the screen counter is restored before the saved graph is read. The cast
        // throws if the saved entry is not a ComposeVkLinkingRootScreen.
        rootScreen = if (savedInstanceState != null) {
            restoreScreenCounter(savedInstanceState.getInt("NAV_STATE_SCREEN_COUNTER_KEY"))
            savedInstanceState.getParcelable<Parcelable>("NAV_STATE_GRAPH") as ComposeVkLinkingRootScreen
        } else {
            // In a fresh onCreate the field is still null, so a new root starting at the informing
            // screen is always built.
            rootScreen ?: ComposeVkLinkingRootScreen(
                VkLinkingInformingUserScreen()
            )
        }

        // The router must hold the root before route events arrive, or OpenSuccess has no screen
        // to push onto.
        router.onCreate(rootScreen)

        disposables += viewModel.getRouteEvents().subscribe { forwardRouteEvent(it) }
        disposables += serviceEvents.subscribe { handleServiceEvent(it) }

        // The extra is keyed by the class simple name, as in createVkLinkingActivityIntent. The !!
        // throws if the activity was started without it.
        val data: VkLinkingInitData =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra(
                    VkLinkingInitData::class.simpleName,
                    VkLinkingInitData::class.java
                )!!
            } else {
                @Suppress("DEPRECATION")
                intent.getParcelableExtra<VkLinkingInitData>(VkLinkingInitData::class.simpleName)!!
            }

        // Init is sent only after both subscriptions exist.
        viewModel.accept(VkLinkingUiEvent.Init(data))

        setContent {
            ProvideViewModelContent()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Saved before super so the navigation entries are in the bundle alongside the framework's
        // own state.
        NavigationState.save(outState, rootScreen)

        super.onSaveInstanceState(outState)
    }

    private fun forwardRouteEvent(event: RouteEvent) {
        router.postEvent(event)
    }

    /**
     * Only a successful binding is handled and becomes LinkVkIdSuccess. Every other service event
     * is ignored.
     */
    private fun handleServiceEvent(event: ServiceEvent) {
        when (event) {
            is VkBindingServiceEvent.Success -> viewModel.accept(VkLinkingUiEvent.LinkVkIdSuccess())
        }
    }

    @Composable
    private fun ProvideViewModelContent() {
        // The provider wraps the theme and screens so any screen composable can read
        // localVkLinkingViewModel. Reading it outside this scope hits missingViewModel.
        CompositionLocalProvider(
            localVkLinkingViewModel provides viewModel
        ) {
            ThemedContent()
        }
    }

    @Composable
    private fun ThemedContent() {
        AppTheme {
            RootScreenContent()
        }
    }

    @Composable
    private fun RootScreenContent() {
        // Draws whichever screen is on top of the root stack, and draws nothing if the root is
        // null.
        rootScreen?.Content()
    }
}
