/*
 * Shows the tariff plans screen, with a list of plans inside the footer button component and a
 * separate list of features, all driven by TariffPlansListViewModel. The fragment sends clicks and
 * adapter events to the view model through accept, and the view model answers on three streams:
 * view states that are rendered, service events that trigger popups, scrolls and results, and
 * route events that are split between two routers. onCreate must run before onViewCreated, because
 * the adapters, the subscriptions and the routers all read the view model that onCreate assigns.
 * Dialogs and the loader are torn down in onDestroyView.
 */
package com.selmetec.youla.tariff.plans.presentation

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.base.utils.InsetsSides
import com.selmetec.youla.base.utils.applyInsets
import com.selmetec.youla.base.utils.ktx.dpToPx
import com.selmetec.youla.base.utils.ktx.lazyNone
import com.selmetec.youla.base.utils.ktx.setPaddingBottomPx
import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.base.utils.rx.YExecutors
import com.selmetec.youla.design.component.FooterButtonComponent
import com.selmetec.youla.design.view.recycler.itemdecorator.SpaceItemDecorator
import com.selmetec.youla.di.Injectable
import com.selmetec.youla.di.factory.ViewModelFactory
import com.selmetec.youla.features.tariff.R
import com.selmetec.youla.payment_services.domain.mappers.EditTariffActivityResultMapper
import com.selmetec.youla.presentation.adapters.AdapterItemDiffItemCallback
import com.selmetec.youla.presentation.events.BaseUiEvent
import com.selmetec.youla.presentation.events.Error
import com.selmetec.youla.presentation.events.RouteEvent
import com.selmetec.youla.presentation.events.ServiceEvent
import com.selmetec.youla.presentation.events.Toast
import com.selmetec.youla.presentation.fragment.BaseFragment
import com.selmetec.youla.presentation.provider.MarketIntentProvider
import com.selmetec.youla.support.api.SupportBottomSheetFragmentProvider
import com.selmetec.youla.support.api.SupportHelper
import com.selmetec.youla.tariff.domain.mappers.TariffActionStyleToComponentButtonStyleMapper
import com.selmetec.youla.tariff.domain.router.TariffPlansRouter
import com.selmetec.youla.tariff.models.domain.action.ActionControllerRouteEvent
import com.selmetec.youla.tariff.models.domain.action.ActionControllerServiceEvent
import com.selmetec.youla.tariff.models.domain.action.ActionControllerUIEvent
import com.selmetec.youla.tariff.plans.presentation.adapter.TariffPlanFeaturesAdapter
import com.selmetec.youla.tariff.plans.presentation.adapter.TariffPlansFeaturesDiffItemCallback
import com.selmetec.youla.tariff.plans.presentation.adapter.TariffPlansListAdapter
import com.selmetec.youla.tariff.plans.presentation.model.TariffDeferCanceledResult
import com.selmetec.youla.tariff.plans.presentation.model.TariffPlanServiceEvent
import com.selmetec.youla.tariff.plans.presentation.model.TariffPlanUIEvent
import com.selmetec.youla.tariff.presentation.action.TariffActionControllerRouter
import com.selmetec.youla.tariff.presentation.action.TariffActionControllerServiceEventDelegate
import com.selmetec.youla.tariff.presentation.showTariffPopup
import com.selmetec.youla.tariff.presentation.showTariffSuccessPopup
import javax.inject.Inject

class TariffPlansListFragment : BaseFragment(R.layout.tariff_fragment_plans_list), Injectable {

    companion object {
        /**
         * Delay in milliseconds passed to postDelayed in handleState before the features list gets
         * its bottom padding. Despite the name, it does not delay a scroll.
         */
        private const val DELAY_FEATURES_SCROLL: Long = 350
    }

    /**
     * Added to the footer's measured height. For example, a 56 px button gives a features padding
     * of 56 px plus 24 dp converted to pixels.
     */
    private val extraBottomPaddingPx = 24.dpToPx

    @Inject
    lateinit var executors: YExecutors

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<TariffPlansListViewModel>

    @Inject
    lateinit var buttonStyleMapper: TariffActionStyleToComponentButtonStyleMapper

    @Inject
    lateinit var editResultMapper: EditTariffActivityResultMapper

    @Inject
    lateinit var supportBottomSheetDialogFragment: SupportBottomSheetFragmentProvider

    @Inject
    lateinit var marketIntentProvider: MarketIntentProvider

    @Inject
    lateinit var supportHelper: SupportHelper

    /**
     * Built on first route event. requireActivity means this must not be reached while the
     * fragment is detached. Handles every route event except ActionControllerRouteEvent.
     */
    private val router: TariffPlansRouter by lazy {
        TariffPlansRouter(
            activity = requireActivity(),
            containerId = R.id.container,
            supportHelper = supportHelper
        )
    }

    /**
     * Created on first use and shared by the confirmation, support, manager and update-app popups.
     * onDestroyView calls release on it.
     */
    private val actionDelegate: TariffActionControllerServiceEventDelegate by lazyNone {
        TariffActionControllerServiceEventDelegate(
            activity = requireActivity(),
            marketIntentProvider = marketIntentProvider,
            supportBottomSheetDialogFragment = supportBottomSheetDialogFragment,
        )
    }

    /**
     * The bound reference viewModel::accept is captured when this lazy runs. Touching the adapter
     * before onCreate assigns viewModel would throw for an uninitialized lateinit.
     */
    private val featuresAdapter: TariffPlanFeaturesAdapter by lazy {
        TariffPlanFeaturesAdapter(
            diffItemCallback = TariffPlansFeaturesDiffItemCallback(),
            uiEventConsumer = viewModel::accept,
            workExecutor = executors.workerExecutor,
        )
    }

    private val plansAdapter: TariffPlansListAdapter by lazy {
        TariffPlansListAdapter(
            diffItemCallback = AdapterItemDiffItemCallback(),
            uiEventConsumer = viewModel::accept,
            workExecutor = executors.workerExecutor,
        )
    }

    /**
     * Assigned in onCreate, so it is set before any view callbacks and before the adapters or
     * routers read it.
     */
    private lateinit var viewModel: TariffPlansListViewModel

    private lateinit var toolbar: Toolbar
    private lateinit var actionButton: FooterButtonComponent
    private lateinit var plansRecyclerView: RecyclerView
    private lateinit var featuresRecyclerView: RecyclerView

    /**
     * Holds the single plain or success popup currently shown. Each show method dismisses the
     * previous one first, and the popup's clear callback resets this to null.
     */
    private var popupDialog: Dialog? = null

    /**
     * Receives only ActionControllerRouteEvent instances from handleRouteEvent. It is created per
     * fragment in onCreate, not per view.
     */
    private lateinit var actionControllerRouter: TariffActionControllerRouter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The provider is keyed on this fragment's viewModelStore. Init is accepted on every
        // onCreate, including after recreation, when the same view model may be returned.
        viewModel = ViewModelProvider(
            viewModelStore,
            viewModelFactory,
        ).get(TariffPlansListViewModel::class.java)
        viewModel.accept(BaseUiEvent.Init(Bundle.EMPTY))
        // The activity result defaults to canceled once per fragment, not per view, so a view
        // recreated on return keeps RESULT_OK. Only a SuccessResult service event switches it.
        requireActivity().setResult(Activity.RESULT_CANCELED)
        // Shares the fragment's disposables and forwards its own UI events back into the view
        // model.
        actionControllerRouter = TariffActionControllerRouter(
            fragment = this,
            disposables = disposables,
            containerId = R.id.container,
            editResultMapper = editResultMapper,
            uiEventHandler = viewModel::accept
        )
    }

    override fun onDestroyView() {
        // Dismisses the popup and clears the reference so no dialog callback outlives the view.
        // The shared delegate is released before the base class tears down the view.
        hideFullScreenLoading()
        popupDialog?.dismiss()
        popupDialog = null
        actionDelegate.release()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        toolbar = view.findViewById(R.id.toolbar)
        // The toolbar's navigation button behaves like system back.
        toolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }

        actionButton = view.findViewById(R.id.action_fbc)
        actionButton.button.setOnClickListener {
            viewModel.accept(TariffPlanUIEvent.Click.ActionButton())
        }

        // The footer's custom view is assumed to be a RecyclerView. The cast throws if the layout
        // supplies another view type.
        plansRecyclerView = actionButton.customView as RecyclerView
        plansRecyclerView.addItemDecoration(SpaceItemDecorator(12.dpToPx))
        plansRecyclerView.adapter = plansAdapter
        plansRecyclerView.setHasFixedSize(true)

        featuresRecyclerView = view.findViewById(R.id.features_rv)
        featuresRecyclerView.adapter = featuresAdapter
        view.findViewById<View>(R.id.app_bar).applyInsets(sides = InsetsSides.TOP_ONLY)
        view.applyInsets(sides = InsetsSides.BOTTOM_ONLY)

        // Subscriptions go into disposables, so they end with the base class's lifecycle handling.
        // Service events from the fragment itself and from the view model go to one handler.
        disposables += viewModel.viewStates.subscribe(this::handleState)

        disposables += getServiceEvents().mergeWith(viewModel.getServiceEvents()).subscribe(this::handleServiceEvent)

        disposables += viewModel.getRouteEvents().subscribe(this::handleRouteEvent)
    }

    // <editor-fold desc="Handlers" defaultstate="collapsed">

    private fun handleState(state: TariffPlansListViewState) {
        // Every state replaces both adapters' items and reapplies the text, style, icon and
        // loader. A repeated state therefore re-renders rather than being skipped here.
        actionButton.button.updateText(state.buttonText)
        actionButton.setDividerVisible(isVisible = true, animate = false)
        featuresAdapter.setItems(state.items)
        plansAdapter.setItems(state.plans)

        // The footer's height is read after the delay rather than now, so the padding uses the
        // height after the new text and plans have been laid out. Each state posts another
        // runnable.
        featuresRecyclerView.postDelayed(
            {
                featuresRecyclerView.setPaddingBottomPx(
                    actionButton.height + extraBottomPaddingPx
                )
            },
            DELAY_FEATURES_SCROLL
        )

        actionButton.button.setComponentButtonStyle(
            buttonStyleMapper.map(state.buttonStyle)
        )
        // A null resource id removes the navigation icon entirely instead of keeping the previous
        // one.
        if (state.navigationIconResId != null) {
            toolbar.setNavigationIcon(state.navigationIconResId)
        } else {
            toolbar.navigationIcon = null
        }
        showFullScreenLoading(state.isLoading)
    }

    private fun handleServiceEvent(serviceEvent: ServiceEvent) {
        // The when is a statement, so any service event type not listed is silently ignored.
        when (serviceEvent) {
            is Error -> displayError(serviceEvent.throwable)
            is Toast -> showToast(serviceEvent.message)
            is TariffPlanServiceEvent.ScrollFeaturesToPosition -> scrollFeaturesToPosition(serviceEvent)
            is TariffPlanServiceEvent.ScrollPlansToPosition -> scrollPlansToPosition(serviceEvent)
            is ActionControllerServiceEvent.ShowConfirmation -> showConfirmation(serviceEvent)
            is TariffPlanServiceEvent.ShowSuccess -> showSuccessPopup(serviceEvent)
            is TariffPlanServiceEvent.ShowPopup -> showPopup(serviceEvent)
            is TariffPlanServiceEvent.TariffDeferCanceled -> sendDeferCanceledResult()
            is ActionControllerServiceEvent.ContactSupport -> contactSupport()
            is ActionControllerServiceEvent.ContactToManager -> contactToManager(serviceEvent)
            is ActionControllerServiceEvent.NeedUpdateApp -> showUpdateAppPopup()
            is TariffPlanServiceEvent.SuccessResult -> requireActivity().setResult(Activity.RESULT_OK)
        }
    }

    private fun handleRouteEvent(event: RouteEvent) {
        // Action controller routes go to actionControllerRouter, and all other routes go to the
        // plans router.
        when (event) {
            is ActionControllerRouteEvent -> actionControllerRouter.handle(event)
            else -> router.handle(event)
        }
    }

    // </editor-fold>

    // <editor-fold desc="Service events handlers" defaultstate="collapsed">

    private fun scrollFeaturesToPosition(event: TariffPlanServiceEvent.ScrollFeaturesToPosition) {
        // Out-of-range positions are dropped. With 5 items, positions 0 to 4 scroll, while 5 or -1
        // do nothing.
        if (event.position >= 0 && event.position < featuresAdapter.itemCount) {
            featuresRecyclerView.smoothScrollToPosition(event.position)
        }
    }

    private fun scrollPlansToPosition(event: TariffPlanServiceEvent.ScrollPlansToPosition) {
        // Same guard as for the features list, checked against the plans adapter's current count.
        if (event.position >= 0 && event.position < plansAdapter.itemCount) {
            plansRecyclerView.smoothScrollToPosition(event.position)
        }
    }

    private fun sendDeferCanceledResult() {
        // The request key and the bundle key are both the simple class name of
        // TariffDeferCanceledResult. A listener on the activity's fragment manager must use that
        // same name to receive the parcelable.
        requireActivity()
            .supportFragmentManager
            .setFragmentResult(
                /* requestKey = */ TariffDeferCanceledResult::class.simpleName.orEmpty(),
                /* result = */ Bundle().apply {
                    putParcelable(
                        /* key = */ TariffDeferCanceledResult::class.simpleName,
                        /* value = */ TariffDeferCanceledResult(),
                    )
                },
            )
    }

    /**
     * The popup only reports confirmation. The action and input from the event are sent back in
     * PopupConfirm so the view model can carry out the confirmed action.
     */
    private fun showConfirmation(
        event: ActionControllerServiceEvent.ShowConfirmation
    ) = actionDelegate.showConfirmationPopup(
        popupEntity = event.popup,
        confirmCallback = {
            viewModel.accept(
                ActionControllerUIEvent.Click.PopupConfirm(
                    action = event.action,
                    input = event.input,
                )
            )
        },
    )

    private fun contactSupport() = actionDelegate.showContactSupportBottomSheet()

    /**
     * The fragment's simple class name is passed as parentTag, with an empty string if the name is
     * unavailable.
     */
    private fun contactToManager(event: ActionControllerServiceEvent.ContactToManager) =
        actionDelegate.showContactToManagerPopup(
            title = event.title,
            subtitle = event.subtitle,
            phone = event.phone,
            name = event.name,
            sipUniSource = event.sipUniSource,
            showKeyBoard = event.showKeyBoard,
            parentTag = TariffPlansListFragment::class.simpleName.orEmpty(),
        )
    private fun showPopup(event: TariffPlanServiceEvent.ShowPopup) {
        // Dismissing first keeps at most one popup on screen. The clear callback nulls the field
        // and tells the view model with PopupClosed.
        popupDialog?.dismiss()
        popupDialog = showTariffPopup(
            requireContext(),
            popupEntity = event.popupEntity,
            clearCallback = {
                popupDialog = null
                viewModel.accept(TariffPlanUIEvent.PopupClosed())
            }
        )
    }

    private fun showSuccessPopup(event: TariffPlanServiceEvent.ShowSuccess) {
        // Works the same way as showPopup, but uses the success popup and reports
        // SuccessPopupClosed, so the view model can tell the two closures apart.
        popupDialog?.dismiss()
        popupDialog = showTariffSuccessPopup(
            requireContext(),
            popupEntity = event.popupEntity,
            clearCallback = {
                popupDialog = null
                viewModel.accept(TariffPlanUIEvent.SuccessPopupClosed())
            }
        )
    }

    private fun showUpdateAppPopup() = actionDelegate.showUpdateAppPopup()

    // </editor-fold>
}

/**
 * Returns a new fragment with no arguments. All data comes from the view model's Init event.
 */
fun createTariffPlansListFragment(): TariffPlansListFragment {
    return TariffPlansListFragment()
}
