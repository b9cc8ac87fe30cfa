/*
 * Screen that lists paid promotions, drives them through VasPromotionViewModel and shows the
 * sheets and popups the view model asks for. onCreate builds the view model and feeds it the
 * arguments and any saved state. onViewCreated binds the views and turns clicks and touches into
 * UI events. It then subscribes on the main scheduler to adapter events, view states and service
 * events, and only after that sends Load. render applies each state to the views.
 * handleServiceEvent reloads, opens child sheets in R.id.container or shows a help dialog, which
 * is kept in popupDialog and dismissed along with the view.
 */
package com.selmetec.youla.presentation.fragments

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.adapter.VasPromotionAdapter
import com.selmetec.youla.adapter.VasUIEvent
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.base.utils.rx.YExecutors
import com.selmetec.youla.design.component.FooterButtonComponent
import com.selmetec.youla.di.Injectable
import com.selmetec.youla.di.factory.ViewModelFactory
import com.selmetec.youla.di.feature.payments.VasFeature
import com.selmetec.youla.domain.router.VasRouterEvent
import com.selmetec.youla.features.vas.R
import com.selmetec.youla.models.VasServiceEvent
import com.selmetec.youla.models.presentation.VasDetailsInitData
import com.selmetec.youla.payment_services.models.presentation.VasAutoRenewalServiceEvent
import com.selmetec.youla.payment_services.presentation.createVasAutoRenewalHelpPopup
import com.selmetec.youla.payment_services.presentation.view.VasAutoRenewalSwitchView
import com.selmetec.youla.presentation.delegate.ErrorDelegate
import com.selmetec.youla.presentation.events.BaseUiEvent
import com.selmetec.youla.presentation.events.ServiceEvent
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.fragment.BaseFragment
import com.selmetec.youla.presentation.model.VasAutoRenewalBottomSheetInitData
import com.selmetec.youla.presentation.view_model.SkipButtonPosition
import com.selmetec.youla.presentation.view_model.VasPromotionState
import com.selmetec.youla.presentation.view_model.VasPromotionViewModel
import com.selmetec.youla.presentation.viewmodel.ViewModelRequest
import javax.inject.Inject

/**
 * The promotion list of the VAS flow: VasRouter puts it in the activity container under the tag
 * "y_extra_vas_list_fragment". The view model is taken from this fragment and fed the arguments
 * built by getInstance.
 */
class VasPromotionListFragment : BaseFragment(R.layout.vas_fragment_vas_promotion_list), Injectable, VasFeature {

    /**
     * Must be injected before onCreate, which builds the view model from this factory.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory<VasPromotionViewModel>

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var schedulersFactory: SchedulersFactory

    @Inject
    lateinit var executors: YExecutors

    private lateinit var viewModel: VasPromotionViewModel
    private lateinit var adapter: VasPromotionAdapter

    /**
     * Assigned in onViewCreated. render and the listeners run only after that, because the
     * subscriptions and listeners are set up there.
     */
    private lateinit var toolbar: Toolbar
    private lateinit var recyclerView: RecyclerView
    private lateinit var actionFooterButton: FooterButtonComponent
    private lateinit var autoRenewalView: VasAutoRenewalSwitchView
    private lateinit var skipTopButton: Button
    private lateinit var skipBottomButton: Button

    /**
     * The auto-renewal help dialog currently shown, or null. Both of its close callbacks and
     * onDestroyView clear it.
     */
    private var popupDialog: Dialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelRequest(viewModelFactory, VasPromotionViewModel::class.java).of(this)
        // init reads the Bundle built by getInstance, so the fragment must be created through it,
        // or requireArguments throws.
        viewModel.init(requireArguments())
        // restore runs only on recreation, after init has taken the arguments.
        savedInstanceState?.let(viewModel::restore)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toolbar = view.findViewById(R.id.toolbar)
        recyclerView = view.findViewById(R.id.recycler_view)
        actionFooterButton = view.findViewById(R.id.action_fbc)
        autoRenewalView = view.findViewById(R.id.renewal_switch)
        skipTopButton = view.findViewById(R.id.btn_skip_small)
        skipBottomButton = view.findViewById(R.id.btn_skip)

        // Toolbar back is sent as a Back event, like both skip buttons, so the view model decides
        // how to leave.
        toolbar.setNavigationOnClickListener { viewModel.accept(BaseUiEvent.Back()) }
        actionFooterButton.button.setOnClickListener { viewModel.accept(VasUIEvent.Promote()) }
        // Skipping the paid promotion after publishing simply leaves the flow.
        skipTopButton.setOnClickListener { viewModel.accept(BaseUiEvent.Back()) }
        skipBottomButton.setOnClickListener { viewModel.accept(BaseUiEvent.Back()) }
        autoRenewalView.setOnHelpButtonClickListener { viewModel.accept(VasUIEvent.AutoRenewalHelpClick()) }
        autoRenewalView.setOnCheckedChangeListener { _, isChecked ->
            viewModel.accept(VasUIEvent.AutoRenewalCheckedChange(isChecked))
        }

        adapter = VasPromotionAdapter(executors.workerExecutor, imageLoader)
        recyclerView.adapter = adapter
        // Every touch on the list counts as a manual scroll; the touch itself is not consumed.
        recyclerView.setOnTouchListener { _, _ ->
            viewModel.accept(VasUIEvent.ManualScroll())
            false
        }

        // All three streams are observed on the main scheduler because their handlers touch views
        // or the fragment manager.
        disposables += adapter.events
            .observeOn(schedulersFactory.main)
            .subscribe(::onAdapterEvent)
        disposables += viewModel.viewStates
            .observeOn(schedulersFactory.main)
            .subscribe(::render)
        disposables += viewModel.getServiceEvents()
            .observeOn(schedulersFactory.main)
            .subscribe(::handleServiceEvent)

        // Sent last, after the subscriptions, so the states and events it triggers find
        // subscribers. The flag is true on first creation and false after recreation, when saved
        // state has been restored.
        viewModel.accept(VasUIEvent.Load(savedInstanceState == null))
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Pairs with restore in onCreate: what the view model writes here comes back to it on
        // recreation.
        viewModel.save(outState)
    }

    override fun onDestroyView() {
        // Dismissing here keeps the dialog from outliving the view it was shown over.
        popupDialog?.dismiss()
        popupDialog = null
        super.onDestroyView()
    }

    private fun onAdapterEvent(event: UIEvent) {
        // Scroll requests of the rows are the list's own business; everything else goes to the
        // view model.
        when (event) {
            is VasUIEvent.SmoothScroll -> recyclerView.smoothScrollBy(0, event.dy)
            else -> viewModel.accept(event)
        }
    }

    /**
     * The footer loading flag, the auto-renewal view and the skip buttons are set on every state,
     * whatever the doIf calls above them do.
     */
    private fun render(state: VasPromotionState) {
        state.doIfBlockedLoading { showFullScreenLoading(it) }
        // The host activity shows errors only when it implements ErrorDelegate; otherwise nothing
        // is displayed. The action variant adds a retry that sends Reload.
        state.doIfError { (activity as? ErrorDelegate)?.displayLoadingError(it) }
        state.doIfErrorWithAction { error ->
            (activity as? ErrorDelegate)?.displayLoadingError(error) { viewModel.accept(VasUIEvent.Reload()) }
        }
        // A null titleRes leaves the current toolbar title in place.
        state.titleRes?.let(toolbar::setTitle)
        state.doIfData {
            val position = state.scrollPosition
            // scrollPosition is captured from this state for the callback passed to setItems, and
            // a negative value keeps the current scroll. A null item list becomes an empty one.
            adapter.setItems(state.items.orEmpty()) {
                if (position >= 0) recyclerView.scrollToPosition(position)
            }
        }
        state.doIfChangeButtonTitle { title ->
            actionFooterButton.button.text = title
            // The button style changes only together with the title.
            actionFooterButton.button.setComponentButtonStyle(state.actionBtnStyle)
        }
        actionFooterButton.button.setComponentIsLoading(state.isLoading)

        val autoRenewal = state.autoRenewal
        // Visible only when autoRenewal exists and isVisible is true. A present but hidden value
        // still updates the title and checked state.
        autoRenewalView.visibility = if (autoRenewal?.isVisible == true) View.VISIBLE else View.GONE
        if (autoRenewal != null) {
            autoRenewalView.setTitleText(autoRenewal.title)
            autoRenewalView.setCheckedWithoutAnimation(autoRenewal.isChecked)
        }

        // At most one skip button shows: TOP or BOTTOM picks one, and any other position hides
        // both.
        skipTopButton.visibility = if (state.skipButtonPosition == SkipButtonPosition.TOP) View.VISIBLE else View.GONE
        skipBottomButton.visibility = if (state.skipButtonPosition == SkipButtonPosition.BOTTOM) View.VISIBLE else View.GONE
    }

    private fun handleServiceEvent(event: ServiceEvent) {
        // UpdateList and ChangedPrice both just reload, and service events of any other kind are
        // ignored.
        when (event) {
            is VasServiceEvent.UpdateList -> viewModel.accept(VasUIEvent.Reload())
            is VasServiceEvent.ChangedPrice -> viewModel.accept(VasUIEvent.Reload())
            is VasServiceEvent.ShowVasDetails -> showVasDetails(event.item)
            is VasServiceEvent.ShowAutoRenewalInfoPopup -> showAutoRenewalInfoPopup(event)
            is VasAutoRenewalServiceEvent.AutoRenewalBottomSheet -> showAutoRenewalSheet(event)
            else -> Unit
        }
    }

    /**
     * The details sheet lies over the list in this fragment's own container; its action button
     * promotes the selected service and closes it.
     */
    private fun showVasDetails(initData: VasDetailsInitData) {
        val tag = "y_extra_vas_details_fragment"
        // A details sheet that is already present blocks a second one, so repeated events don't
        // stack sheets.
        if (childFragmentManager.findFragmentByTag(tag) != null) return
        val detailsFragment = createVasDetailsFragment(initData).apply {
            // Promote is sent before the sheet closes. Popping inclusive of the tag removes both
            // the sheet and its back-stack entry.
            actionBtnClickListener = {
                viewModel.accept(VasUIEvent.Promote())
                childFragmentManager.popBackStack(tag, androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE)
            }
        }
        // commitAllowingStateLoss lets this run after state was saved without throwing, at the
        // cost that the sheet may not be restored.
        childFragmentManager.beginTransaction()
            .add(R.id.container, detailsFragment, tag)
            .addToBackStack(tag)
            .commitAllowingStateLoss()
    }

    /**
     * The sheet of a service the tariff pays for lies over the list like the details sheet; its button pays with
     * the auto-renewal it shows.
     */
    private fun showAutoRenewalSheet(event: VasAutoRenewalServiceEvent.AutoRenewalBottomSheet) {
        // Unlike showVasDetails, a sheet that is already present is replaced, not kept.
        val tag = "y_extra_vas_auto_renewal_fragment"
        // a sheet shown before (of another service) gives way to this one
        childFragmentManager.popBackStack(tag, androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE)
        // Every field is passed by position, so this order must match the
        // VasAutoRenewalBottomSheetInitData constructor.
        val initData = with(event) {
            VasAutoRenewalBottomSheetInitData(
                title, description, descriptionRenewalDisabled, isAutoRenewalChecked, isTrial, iconUrl, priceText,
                promotionName, promotionType, buttonText, buttonTextSecondary, titleAutoRenewal, descriptionAutoRenewal,
                titleHelpAutoRenewal, descriptionHelpAutoRenewal
            )
        }
        // The pop above and this add are both queued on the child fragment manager and run in that
        // order.
        childFragmentManager.beginTransaction()
            .add(R.id.container, createVasAutoRenewalBottomSheetFragment(initData), tag)
            .addToBackStack(tag)
            .commitAllowingStateLoss()
    }

    private fun showAutoRenewalInfoPopup(event: VasServiceEvent.ShowAutoRenewalInfoPopup) {
        // Only one help dialog exists at a time: the previous one is dismissed before the new one
        // replaces the reference.
        popupDialog?.dismiss()
        // The two null-setting callbacks drop the reference when the dialog closes, and the last
        // lambda loads vasIconUrl into the icon view that the popup passes in.
        popupDialog = createVasAutoRenewalHelpPopup(
            requireContext(),
            event.title,
            event.description,
            { popupDialog = null },
            { popupDialog = null },
            { icon -> imageLoader.load(event.vasIconUrl, ImageLoader.LoadTarget.ImageView(icon), imageLoader.makeRequest()) }
        ).also(Dialog::show)
    }

    companion object {
        /**
         * Keys of the Bundle that getInstance builds and viewModel.init receives.
         */
        private const val Y_EXTRA_KEY_PROMOTION_INIT_DATA = "y_extra_key_promotion_init_data"
        private const val Y_EXTRA_KEY_IS_MODAL = "y_extra_key_is_modal"

        /**
         * openAfterPublish marks the modal screen shown right after an advert was published.
         */
        fun getInstance(
            promotionInitData: VasRouterEvent.PromotionInitData,
            openAfterPublish: Boolean
        ): VasPromotionListFragment = VasPromotionListFragment().apply {
            arguments = Bundle().apply {
                putParcelable(Y_EXTRA_KEY_PROMOTION_INIT_DATA, promotionInitData)
                // openAfterPublish is stored under the IS_MODAL key, so the view model receives it
                // as the modal flag.
                putBoolean(Y_EXTRA_KEY_IS_MODAL, openAfterPublish)
            }
        }
    }
}
