/*
 * Shows a screen for crossposting to VK that turns user actions into events for a view model and
 * renders what the model sends back. Toolbar, button and list-adapter events are merged and fed to
 * the view model. Its view states set the toolbar title, which button shows, the stub and the list
 * items. Its service events show errors, toasts, a VK login sheet or a loading overlay, and its
 * route events go to the router. VK binding results from the host activity close the binding
 * screen and are reported back as events. The view model is obtained in onCreate, so it exists
 * before onViewCreated subscribes and posts Init.
 */
package com.selmetec.youla.crossposting.presentation.vkcrossposting

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.auth.vkbinding.delegate.VkConnectBindVkDelegate
import com.selmetec.youla.auth.vkbinding.event.VkBindingServiceEvent
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.base.utils.InsetsSides
import com.selmetec.youla.base.utils.applyInsets
import com.selmetec.youla.crossposting.domain.model.VkCrosspostingInitData
import com.selmetec.youla.crossposting.presentation.VkCrosspostingRouter
import com.selmetec.youla.crossposting.presentation.adapter.VkCrosspostingAdapter
import com.selmetec.youla.crossposting.presentation.adapter.VkCrosspostingDiffCallback
import com.selmetec.youla.crossposting.presentation.event.VkCrosspostingRouteEvent
import com.selmetec.youla.crossposting.presentation.event.VkCrosspostingServiceEvent
import com.selmetec.youla.crossposting.presentation.event.VkCrosspostingUIEvent
import com.selmetec.youla.di.Injectable
import com.selmetec.youla.di.factory.ViewModelFactory
import com.selmetec.youla.features.crossposting.R
import com.selmetec.youla.presentation.delegate.EventsDelegate
import com.selmetec.youla.presentation.events.BaseUiEvent
import com.selmetec.youla.presentation.events.Error
import com.selmetec.youla.presentation.events.RouteEvent
import com.selmetec.youla.presentation.events.ServiceEvent
import com.selmetec.youla.presentation.events.Toast
import com.selmetec.youla.presentation.fragment.BaseFragment
import com.selmetec.youla.presentation.viewmodel.ViewModelRequest
import com.vk.auth.ui.fastlogin.VkFastLoginBottomSheetFragment
import java.util.concurrent.Executor
import javax.inject.Inject

class VkCrosspostingFragment : BaseFragment(R.layout.fragment_vk_crossposting), Injectable {

    private lateinit var adapter: VkCrosspostingAdapter

    private lateinit var viewModel: VkCrosspostingViewModel

    private lateinit var postToVkView: View

    private lateinit var connectVkView: View

    private lateinit var toolbarView: Toolbar

    private lateinit var recyclerView: RecyclerView

    private lateinit var stubMergedLayout: View

    @Inject
    lateinit var workExecutor: Executor

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<VkCrosspostingViewModel>

    @Inject
    lateinit var router: VkCrosspostingRouter

    @Inject
    lateinit var imageLoader: ImageLoader

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is requested with the activity as owner rather than this fragment.
        viewModel = ViewModelRequest(viewModelFactory, VkCrosspostingViewModel::class.java).of(requireActivity())
        val diffCallback = VkCrosspostingDiffCallback()
        // List diffs run on the injected workExecutor rather than the differ's default background
        // executor.
        val config = AsyncDifferConfig.Builder(diffCallback)
            .setBackgroundThreadExecutor(workExecutor)
            .build()
        adapter = VkCrosspostingAdapter(imageLoader, config)
        // The callback is tied to this fragment's lifecycle and starts enabled, so while the
        // fragment is active a system back press becomes a Back event for the view model instead
        // of the default back handling.
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                postEvent(BaseUiEvent.Back())
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        connectVkView = view.findViewById(R.id.connect_vk_btn)
        postToVkView = view.findViewById(R.id.post_to_vk_btn)
        recyclerView = view.findViewById(R.id.recycler_view)
        toolbarView = view.findViewById(R.id.toolbar_view)
        stubMergedLayout = view.findViewById(R.id.stub_merged_layout)

        recyclerView.adapter = adapter
        toolbarView.setNavigationOnClickListener { postEvent(BaseUiEvent.Back()) }
        postToVkView.setOnClickListener { postEvent(VkCrosspostingUIEvent.PostToVkBtnClicked()) }
        connectVkView.setOnClickListener { postEvent(VkCrosspostingUIEvent.ConnectVkBtnClicked()) }

        toolbarView.applyInsets(sides = InsetsSides.TOP_ONLY)
        view.applyInsets(sides = InsetsSides.BOTTOM_ONLY)

        // Subscribing comes before Init is posted, so the merged event stream already feeds the
        // view model when Init with the fragment arguments is sent.
        subscribe()
        postEvent(BaseUiEvent.Init(requireArguments()))
    }

    private fun subscribe() {
        // Clicks from the fragment and events from list items go to the same view model as one
        // stream.
        disposables += uiEvents
            .mergeWith(adapter.events)
            .subscribe(viewModel)
        disposables += viewModel.viewStates
            .subscribe { state -> handleState(state) }
        disposables += viewModel.getServiceEvents()
            .subscribe { event -> handleServiceEvents(event) }
        // The host activity must implement EventsDelegate, or this cast throws when the view is
        // created.
        disposables += (requireActivity() as EventsDelegate)
            .getServiceEvents()
            .subscribe { handleActivityServiceEvent(it) }
        disposables += viewModel.getRouteEvents()
            .subscribe { handleRouteEvent(it) }
    }

    private fun handleState(state: VkCrosspostingViewState) {
        // The single isVkConnectEnabled flag picks the toolbar title and makes exactly one of the
        // two buttons visible. For example, false shows the disabled title and the connect button
        // and hides the post button.
        if (state.isVkConnectEnabled) {
            toolbarView.title = getString(R.string.vk_crossposting_vk_connect_enabled_app_bar_title)
        } else {
            toolbarView.title = getString(R.string.vk_crossposting_vk_connect_disabled_app_bar_title)
        }
        postToVkView.isVisible = state.isVkConnectEnabled
        connectVkView.isVisible = !state.isVkConnectEnabled
        stubMergedLayout.isVisible = state.showStubView
        adapter.setItems(state.items)
    }

    private fun handleServiceEvents(event: ServiceEvent) {
        when (event) {
            is Error -> displayError(event.throwable)
            is Toast -> showToast(event.message)
            is VkConnectBindVkDelegate.Event.ShowVkAuthBottomSheetDialog -> {
                // The VK fast-login sheet is shown with an empty list of login services, on the
                // parent fragment manager and without a tag.
                VkFastLoginBottomSheetFragment.Builder()
                    .setLoginServices(emptyList())
                    .show(parentFragmentManager, null)
            }
            is VkCrosspostingServiceEvent.FullScreenLoading -> showFullScreenLoading(event.show)
        }
    }

    private fun handleActivityServiceEvent(event: ServiceEvent) {
        // Only Success and Cancel are handled. Other activity service events are ignored.
        when (event) {
            is VkBindingServiceEvent.Success -> {
                router.handleEvent(VkCrosspostingRouteEvent.CloseBindVk())
                // Both outcomes close the binding screen first. The flag passed on is false after
                // success and true after cancel, so the view model can tell them apart.
                postEvent(VkCrosspostingUIEvent.VkConnectClosed(false))
            }
            is VkBindingServiceEvent.Cancel -> {
                router.handleEvent(VkCrosspostingRouteEvent.CloseBindVk())
                postEvent(VkCrosspostingUIEvent.VkConnectClosed(true))
            }
        }
    }

    private fun handleRouteEvent(event: RouteEvent) {
        router.handleEvent(event)
    }
}

fun createVkCrosspostingFragment(initData: VkCrosspostingInitData): VkCrosspostingFragment {
    val fragment = VkCrosspostingFragment()
    val bundle = Bundle()
    // The init data is stored under the class's simple name, "VkCrosspostingInitData". Any code
    // that reads these arguments must use the same key.
    bundle.putParcelable(VkCrosspostingInitData::class.simpleName, initData)
    fragment.arguments = bundle
    return fragment
}
