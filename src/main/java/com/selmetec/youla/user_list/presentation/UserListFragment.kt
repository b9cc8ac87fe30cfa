/*
 * Hosts the user list as a Compose screen inside a Fragment. Dependencies are field-injected
 * through Injectable. onCreate obtains the view model from an assisted factory. onCreateView
 * reuses that view model, wrapping the screen in the app theme and exposing the injected image
 * loader as a composition local.
 */
package com.selmetec.youla.user_list.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.CompositionLocalProvider
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.design_compose.component.image.LocalImageLoader
import com.selmetec.youla.design_compose.theme.AppTheme
import com.selmetec.youla.design_compose.utils.contentView
import com.selmetec.youla.di.Injectable
import androidx.fragment.app.Fragment
import com.selmetec.youla.presentation.viewmodel.AssistedViewModelRequest
import com.selmetec.youla.user_list.UserListScreenConfig
import com.selmetec.youla.user_list.router.UserListRouter
import javax.inject.Inject

/**
 * The list of users of one screen type (black list, followers, followings). It has no arguments:
 * the view model reads the InitialParams from the host activity's intent extras.
 */
class UserListFragment : Fragment(), Injectable {

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var schedulersFactory: SchedulersFactory

    @Inject
    lateinit var viewModelFactory: UserListViewModel.Factory

    @Inject
    lateinit var router: UserListRouter

    @Inject
    lateinit var screenConfig: UserListScreenConfig

    private lateinit var viewModel: UserListViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This has to run before onCreateView, which passes viewModel to the screen; reading the
        // lateinit field earlier would throw.
        viewModel = AssistedViewModelRequest(
            viewModelFactory,
            UserListViewModel::class.java
        ).of(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = contentView {
        AppTheme {
            // Composables inside UserListScreen that read LocalImageLoader get the injected
            // loader, so this provider has to enclose the screen.
            CompositionLocalProvider(
                LocalImageLoader provides imageLoader,
            ) {
                UserListScreen(screenConfig, viewModel, router)
            }
        }
    }
}

/**
 * Builds a bare instance with no arguments Bundle attached.
 */
internal fun createUserListFragment(): UserListFragment = UserListFragment()
