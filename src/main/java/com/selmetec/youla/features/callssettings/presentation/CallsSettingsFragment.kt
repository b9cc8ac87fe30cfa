/*
 * Hosts the calls settings screen. onCreate builds the view model from the injected factory,
 * onCreateView returns a Compose view that draws CallSettingsScreen inside AppTheme, and route
 * events coming back from the screen either finish the activity or open the system date settings.
 * The view model must be assigned in onCreate before the view is composed, because ScreenContent
 * reads the lateinit field.
 */
package com.selmetec.youla.features.callssettings.presentation

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.fragment.app.Fragment
import com.selmetec.youla.design_compose.theme.AppTheme
import com.selmetec.youla.design_compose.utils.contentView
import com.selmetec.youla.di.Injectable
import com.selmetec.youla.main.navigation.YRouteEvent
import com.selmetec.youla.presentation.events.RouteEvent
import com.selmetec.youla.presentation.viewmodel.AssistedViewModelRequest
import javax.inject.Inject

class CallsSettingsFragment : Fragment(), Injectable {

    @Inject
    lateinit var viewModelFactory: CallsSettingsViewModel.Factory
    /**
     * Assigned only in onCreate, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: CallsSettingsViewModel

    @Composable
    private fun ThemedScreen() {
        AppTheme {
            ScreenContent()
        }
    }

    @Composable
    private fun ScreenContent() {
        CallSettingsScreen(viewModel, ::handleRouteEvent)
    }

    /**
     * Only Back and TimeSettings are handled; any other route event passes through the when
     * without effect.
     */
    private fun handleRouteEvent(event: RouteEvent) {
        when (event) {
            is YRouteEvent.Back -> {
                // Back closes the whole hosting activity, not just this fragment.
                requireActivity().finish()
            }
            is YRouteEvent.TimeSettings -> {
                startActivity(Intent(Settings.ACTION_DATE_SETTINGS))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // viewModelFactory must already be injected when onCreate runs, since it is passed
        // straight into the request.
        viewModel = AssistedViewModelRequest(viewModelFactory, CallsSettingsViewModel::class.java).of(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return contentView {
            ThemedScreen()
        }
    }
}
