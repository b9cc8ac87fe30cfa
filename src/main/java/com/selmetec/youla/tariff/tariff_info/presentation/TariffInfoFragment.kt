/*
 * Shows tariff information as tabbed pages in a ViewPager2, with a footer action button, driven by
 * TariffInfoViewModel. In onCreate the fragment gets the view model, sends it Init and builds two
 * routers that send their UI events back through viewModel.accept. onViewCreated wires up the
 * views, back handling and Rx subscriptions to service events, route events and view states. Route
 * events are split between the two routers by type. Service events open toasts, errors, menus and
 * popups, and each new state re-renders the tabs, footer and pager. A fragment-result listener,
 * registered from onStart to onStop, turns a deferral-cancel result into a view-model event.
 */
package com.selmetec.youla.tariff.tariff_info.presentation

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.base.utils.InsetsSides
import com.selmetec.youla.base.utils.applyInsets
import com.selmetec.youla.base.utils.ktx.lazyNone
import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.base.utils.rx.YExecutors
import com.selmetec.youla.design.component.FooterButtonComponent
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.design.component.action_sheet.ActionSheetComponent
import com.selmetec.youla.design.view.BadgesTabLayout
import com.selmetec.youla.di.Injectable
import com.selmetec.youla.di.factory.ViewModelFactory
import com.selmetec.youla.features.tariff.R
import com.selmetec.youla.payment_services.domain.mappers.EditTariffActivityResultMapper
import com.selmetec.youla.presentation.events.BaseUiEvent
import com.selmetec.youla.presentation.events.RouteEvent
import com.selmetec.youla.presentation.events.ServiceEvent
import com.selmetec.youla.presentation.events.Toast
import com.selmetec.youla.presentation.events.Error
import com.selmetec.youla.presentation.fragment.BaseFragment
import com.selmetec.youla.presentation.provider.MarketIntentProvider
import com.selmetec.youla.support.api.SupportBottomSheetFragmentProvider
import com.selmetec.youla.tariff.domain.mappers.TariffActionStyleToComponentButtonStyleMapper
import com.selmetec.youla.tariff.domain.router.TariffInfoRouter
import com.selmetec.youla.tariff.models.domain.action.ActionControllerRouteEvent
import com.selmetec.youla.tariff.models.domain.action.ActionControllerServiceEvent
import com.selmetec.youla.tariff.models.domain.action.ActionControllerUIEvent
import com.selmetec.youla.tariff.plans.presentation.model.TariffDeferCanceledResult
import com.selmetec.youla.tariff.presentation.action.TariffActionControllerRouter
import com.selmetec.youla.tariff.presentation.action.TariffActionControllerServiceEventDelegate
import com.selmetec.youla.tariff.presentation.showTariffSuccessPopup
import com.selmetec.youla.tariff.tariff_info.presentation.adapter.TariffInfoPagerAdapter
import com.selmetec.youla.tariff.tariff_info.presentation.model.TariffInfoServiceEvent
import com.selmetec.youla.tariff.tariff_info.presentation.model.TariffInfoUIEvent
import com.google.android.material.tabs.TabLayoutMediator
import javax.inject.Inject

/**
 * Takes no arguments. The fragment reads no arguments itself and sends Init with Bundle.EMPTY.
 */
fun createTariffInfoFragment(): TariffInfoFragment = TariffInfoFragment()

class TariffInfoFragment :
    BaseFragment(R.layout.tariff_fragment_tariff_info),
    Injectable {

    @Inject
    lateinit var imageLoader: ImageLoader
    @Inject
    lateinit var executors: YExecutors
    @Inject
    lateinit var viewModelFactory: ViewModelFactory<TariffInfoViewModel>
    @Inject
    lateinit var buttonStyleMapper: TariffActionStyleToComponentButtonStyleMapper
    @Inject
    lateinit var marketIntentProvider: MarketIntentProvider
    @Inject
    lateinit var supportBottomSheetDialogFragment: SupportBottomSheetFragmentProvider
    @Inject
    lateinit var editResultMapper: EditTariffActivityResultMapper

    // Assigned in onCreate. Every handler and the back callback read it, so none of them may run
    // before onCreate.
    private lateinit var viewModel: TariffInfoViewModel

    private lateinit var tabs: BadgesTabLayout
    private lateinit var pager: ViewPager2
    private lateinit var toolbar: Toolbar
    private lateinit var footerButton: FooterButtonComponent
    private lateinit var separator: View
    // Kept so that each new state can detach the previous mediator before attaching a new one.
    private var tabLayoutMediator: TabLayoutMediator? = null

    private lateinit var tariffInfoRouter: TariffInfoRouter
    private lateinit var tariffActionControllerRouter: TariffActionControllerRouter

    // Created on first access in onViewCreated. It lives on the fragment rather than the view, so
    // it outlives view recreation.
    private val pagerAdapter by lazyNone {
        TariffInfoPagerAdapter(executors.workerExecutor, imageLoader)
    }

    // Lazy because requireActivity() throws if called before the fragment is attached.
    private val actionDelegate by lazyNone {
        TariffActionControllerServiceEventDelegate(
            requireActivity(),
            marketIntentProvider,
            supportBottomSheetDialogFragment,
        )
    }

    // These two fields track whichever popup is showing, so that dismissPopups can close it and a
    // new popup replaces the old one instead of stacking on top of it.
    private var actionSheet: ActionSheetComponent? = null
    private var popupDialog: Dialog? = null

    // Enabled from the start. On a back press it disables itself and lets the view model handle
    // Back, so further back presses go on to the next handler in the dispatcher.
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            isEnabled = false
            viewModel.accept(BaseUiEvent.Back())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(viewModelStore, viewModelFactory)
            .get(TariffInfoViewModel::class.java)

        // Init is sent on every onCreate. The view model lives in the fragment's viewModelStore,
        // so after a configuration change the same instance receives Init again.
        viewModel.accept(BaseUiEvent.Init(Bundle.EMPTY))

        // Both routers send UI events back to the view model and add to the fragment's
        // disposables. handleRouteEvent chooses between them.
        tariffActionControllerRouter = TariffActionControllerRouter(
            fragment = this,
            disposables = disposables,
            containerId = R.id.container,
            editResultMapper = editResultMapper,
            uiEventHandler = viewModel::accept
        )

        tariffInfoRouter = TariffInfoRouter(
            activity = requireActivity(),
            fragment = this,
            containerResId = R.id.container,
            editResultMapper = editResultMapper,
            uiEventHandler = viewModel::accept,
            disposables = disposables,
        )
    }

    // Clears the listener registered in onStart, using the same class-name key.
    override fun onDestroy() {
        requireActivity().supportFragmentManager
            .clearFragmentResultListener(TariffDeferCanceledResult::class.simpleName.orEmpty())
        super.onDestroy()
    }

    // The loading overlay and popups belong to the view, so they are closed before the view is
    // destroyed and no window outlives it.
    override fun onDestroyView() {
        hideFullScreenLoading()
        dismissPopups()
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // The listener is registered on the activity's fragment manager, so a result that another
        // fragment sets there under this class-name key reaches this fragment. With this fragment
        // as the lifecycle owner, results are delivered only while it is started.
        requireActivity().supportFragmentManager.setFragmentResultListener(
            TariffDeferCanceledResult::class.simpleName.orEmpty(), this
        ) { requestKey, result ->
            // The result must carry a TariffDeferCanceledResult under the request key
            val parcelable: Parcelable = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // Typed getter available from API 33. The !! throws if nothing is stored under the
                // key.
                result.getParcelable(requestKey, TariffDeferCanceledResult::class.java)!!
            } else {
                // Older API levels only have the untyped getter, which is deprecated.
                @Suppress("DEPRECATION")
                result.getParcelable<Parcelable>(requestKey)!!
            }
            // The cast throws if the stored object has a different type. Its contents are not
            // read; only the event below is sent.
            parcelable as TariffDeferCanceledResult
            viewModel.accept(TariffInfoUIEvent.TariffDefferCanceled())
        }
    }

    // Removes the listener so that results are not handled while the fragment is stopped. The key
    // matches the one used in onStart.
    override fun onStop() {
        super.onStop()
        requireActivity().supportFragmentManager
            .clearFragmentResultListener(TariffDeferCanceledResult::class.simpleName.orEmpty())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        tabs = view.findViewById(R.id.tabs)
        pager = view.findViewById(R.id.pager)
        toolbar = view.findViewById(R.id.toolbar)
        footerButton = view.findViewById(R.id.action_fbc)
        separator = view.findViewById(R.id.separator_v)

        // The toolbar's navigation button behaves like the system back callback: it disables the
        // callback and lets the view model handle Back.
        toolbar.setNavigationOnClickListener {
            backPressedCallback.isEnabled = false
            viewModel.accept(BaseUiEvent.Back())
        }

        // Registered with viewLifecycleOwner, so the callback is removed when the view is
        // destroyed.
        requireActivity().onBackPressedDispatcher
            .addCallback(viewLifecycleOwner, backPressedCallback)


        pager.adapter = pagerAdapter
        // ViewPager2 keeps its pages in a RecyclerView, its first child. The as? cast leaves the
        // pager untouched if that child is something else.
        if (pager.childCount > 0) {
            // Disable the overscroll effect of the pager's inner RecyclerView
            (pager.getChildAt(0) as? RecyclerView)?.overScrollMode = View.OVER_SCROLL_NEVER
        }

        footerButton.button.setOnClickListener {
            viewModel.accept(TariffInfoUIEvent.Click.CommonAction())
        }

        // Top insets go to the app bar and bottom insets to the root view.
        view.findViewById<View>(R.id.app_bar).applyInsets(
            sides = InsetsSides.TOP_ONLY
        )
        view.applyInsets(
            sides = InsetsSides.BOTTOM_ONLY
        )

        // getServiceEvents() is merged in, so its events also reach handleServiceEvent.
        disposables += viewModel
            .serviceEvents
            .mergeWith(getServiceEvents())
            .subscribe(::handleServiceEvent)

        disposables += viewModel
            .routeEvents
            .subscribe(::handleRouteEvent)

        // distinctUntilChanged drops a state equal to the previous one, so handleState runs only
        // when the state changes.
        disposables += viewModel
            .viewStates
            .distinctUntilChanged()
            .subscribe(::handleState)

        // Events raised by the pager adapter are forwarded unchanged to the view model as UI
        // events.
        disposables += pagerAdapter.events.subscribe(viewModel::accept)
    }

    // An ActionControllerRouteEvent goes to the action-controller router. Every other route event
    // goes to the tariff info router.
    private fun handleRouteEvent(event: RouteEvent) {
        if (event is ActionControllerRouteEvent) {
            tariffActionControllerRouter.handle(event)
        } else {
            tariffInfoRouter.handle(event)
        }
    }

    // The when is used as a statement, so any service event type not listed here is silently
    // ignored.
    private fun handleServiceEvent(event: ServiceEvent) {
        when (event) {
            is Toast -> showToast(event.message)
            is Error -> displayLoadingError(event.throwable)
            is TariffInfoServiceEvent.ShowTariffMenu -> showTariffMenu(event)
            is ActionControllerServiceEvent.ShowConfirmation -> showConfirmation(event)
            is ActionControllerServiceEvent.NeedUpdateApp -> showUpdateApp()
            is ActionControllerServiceEvent.ContactToManager -> showContactToManager(event)
            is ActionControllerServiceEvent.ContactSupport -> showContactSupport()
            is TariffInfoServiceEvent.ShowSuccess -> showSuccessPopup(event)
        }
    }

    // Renders the whole state on each call: the loading overlay, then either the tabs or the
    // separator (exactly one is visible), the footer button, the pager items and finally the tab
    // titles.
    private fun handleState(state: TariffInfoViewState) {
        showFullScreenLoading(state.isLoading)

        // The separator takes the place of the tabs, so it is visible only while the tabs are
        // hidden.
        separator.isVisible = !state.isTabsVisible
        tabs.isVisible = state.isTabsVisible

        footerButton.isVisible = state.isCommonButtonVisible
        footerButton.button.setComponentButtonStyle(buttonStyleMapper.map(state.getCommonButtonStyle()))
        footerButton.button.updateText(state.getCommonButtonTitle())

        // The items are set before the mediator is re-attached, so the tabs are built from the new
        // page count.
        pagerAdapter.setItems(state.items)

        // The mediator is rebuilt for each state so that tab titles come from the latest state.
        // The old one is detached first so that it stops syncing the tabs.
        tabLayoutMediator?.detach()
        tabLayoutMediator = TabLayoutMediator(tabs, pager) { tab, position ->
            if (position < state.tabs.size) {
                tab.setCustomView(R.layout.tariff_plan_tab_custom_view)
                (tab.customView as? TextComponent)?.updateText(state.tabs[position].title)
            }
        }.also { it.attach() }
    }

    // Replaces any open popup with an action sheet. A selected position is looked up in
    // menu.actions, so menu.items and menu.actions must match index by index. Cancelling or
    // closing the sheet only clears the reference.
    private fun showTariffMenu(menu: TariffInfoServiceEvent.ShowTariffMenu) {
        dismissPopups()
        actionSheet = ActionSheetComponent.Builder(requireContext())
            .items(menu.items)
            .button(com.selmetec.youla.core.R.string.cancel_)
            .setSelectListener { position, _ ->
                viewModel.accept(
                    TariffInfoUIEvent.Click.ActionItem(menu.tariffId, menu.actions[position])
                )
            }
            .setCancelListener { actionSheet = null }
            .setCloseListener { actionSheet = null }
            .build()
            .also { it.show() }
    }

    // Confirming the popup sends PopupConfirm back to the view model, carrying the original action
    // and input.
    private fun showConfirmation(confirmation: ActionControllerServiceEvent.ShowConfirmation) {
        actionDelegate.showConfirmationPopup(confirmation.popup) {
            viewModel.accept(
                ActionControllerUIEvent.Click.PopupConfirm(confirmation.action, confirmation.input)
            )
        }
    }

    private fun showContactSupport() {
        actionDelegate.showContactSupportBottomSheet()
    }

    // parentTag is this fragment's simple class name. The other arguments are copied straight from
    // the event.
    private fun showContactToManager(event: ActionControllerServiceEvent.ContactToManager) {
        actionDelegate.showContactToManagerPopup(
            title = event.title,
            subtitle = event.subtitle,
            phone = event.phone,
            name = event.name,
            sipUniSource = event.sipUniSource,
            showKeyBoard = event.showKeyBoard,
            parentTag = TariffInfoFragment::class.simpleName.orEmpty(),
        )
    }

    // Closes any other popup first. clearCallback drops the reference when the success popup
    // clears itself, so dismissPopups does not dismiss it a second time.
    private fun showSuccessPopup(event: TariffInfoServiceEvent.ShowSuccess) {
        dismissPopups()
        popupDialog = showTariffSuccessPopup(
            context = requireContext(),
            popupEntity = event.popupEntity,
            clearCallback = {
                this.popupDialog = null
            }
        )
    }

    private fun showUpdateApp() {
        actionDelegate.showUpdateAppPopup()
    }

    // Called before showing a new popup and when the view is destroyed. It does nothing if no
    // popup is open.
    private fun dismissPopups() {
        actionSheet?.dismiss()
        actionSheet = null

        popupDialog?.dismiss()
        popupDialog = null
    }
}
