/*
 * Shows a bottom sheet about auto-renewal, bound to a VasAutoRenewalFromTariffViewModel kept in
 * the fragment's own view model store. The view model is created lazily when onCreate first uses
 * it, and it receives the fragment arguments there as an Init event. onViewCreated then binds the
 * views, sends clicks through postEvent, and subscribes to view states, service events and
 * uiEvents. View states fill in the texts, the switch, the button and an icon loaded at the icon
 * view's measured size. Service events open one of two popups, and popupDialog holds whichever one
 * is showing so it can be replaced or dismissed along with the view.
 */
package com.selmetec.youla.presentation.fragments

import android.os.Bundle
import com.selmetec.youla.presentation.model.VasAutoRenewalBottomSheetInitData
import android.app.Dialog
import android.content.DialogInterface
import android.view.View
import android.widget.CompoundButton
import android.widget.ImageView
import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModelProvider
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.design.component.FooterButtonComponent
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.di.Injectable
import com.selmetec.youla.di.factory.ViewModelFactory
import com.selmetec.youla.features.vas.R
import com.selmetec.youla.payment_services.models.presentation.VasAutoRenewalServiceEvent
import com.selmetec.youla.payment_services.models.presentation.VasAutoRenewalUIEvent
import com.selmetec.youla.payment_services.presentation.createVasAutoRenewalHelpPopup
import com.selmetec.youla.payment_services.presentation.creteVasEnableAutoRenewalTrialPopup
import com.selmetec.youla.payment_services.presentation.view.VasAutoRenewalSwitchView
import com.selmetec.youla.presentation.events.BaseUiEvent
import com.selmetec.youla.presentation.events.Loading
import com.selmetec.youla.presentation.events.ServiceEvent
import com.selmetec.youla.presentation.fragment.BaseFragment
import com.selmetec.youla.presentation.model.VasAutoRenewalFromTariffUIEvent
import com.selmetec.youla.presentation.view_model.VasAutoRenewalFromTariffViewModel
import com.selmetec.youla.presentation.view_model.VasAutoRenewalFromTariffViewState
import com.selmetec.youla.presentation.view_model.VasPromotionViewModel
import javax.inject.Inject

/**
 * Puts initData into the arguments as a parcelable, using the simple name of its class as the key.
 * onCreate passes the whole arguments bundle to the view model.
 */
fun createVasAutoRenewalBottomSheetFragment(initData: VasAutoRenewalBottomSheetInitData): VasAutoRenewalBottomSheetFragment {
    return VasAutoRenewalBottomSheetFragment().apply {
        arguments = Bundle().apply {
            putParcelable(VasAutoRenewalBottomSheetInitData::class.simpleName, initData)
        }
    }
}

class VasAutoRenewalBottomSheetFragment : BaseFragment(
    R.layout.vas_auto_renewal_from_tariff_bottom_sheet_fragmetn
), Injectable {
    @Inject
    lateinit var imageLoader: ImageLoader
    @Inject
    lateinit var promotionsViewModelFactory: ViewModelFactory<VasPromotionViewModel>
    @Inject
    lateinit var viewModelFactory: ViewModelFactory<VasAutoRenewalFromTariffViewModel>
    private lateinit var iconView: ImageView
    private lateinit var titleView: TextComponent
    private lateinit var descriptionView: TextComponent
    private lateinit var autoRenewalSwitchView: VasAutoRenewalSwitchView
    private lateinit var promoteButtonView: FooterButtonComponent
    /**
     * The popup now showing, or null. It is set when a popup opens and cleared when that popup is
     * dismissed or cancelled, or when the view is destroyed.
     */
    private var popupDialog: Dialog? = null
    /**
     * The view model is created on first access, which happens in onCreate, so it exists before
     * any view is bound.
     */
    private val viewModel by lazy { createViewModel() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // requireArguments throws if the fragment was built without arguments, so instances are
        // expected to come from createVasAutoRenewalBottomSheetFragment.
        viewModel.accept(BaseUiEvent.Init(requireArguments()))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        iconView = view.findViewById(R.id.icon_iv)
        titleView = view.findViewById(R.id.title_tc)
        descriptionView = view.findViewById(R.id.description_tc)
        autoRenewalSwitchView = view.findViewById(R.id.renewal_switch)
        promoteButtonView = view.findViewById<FooterButtonComponent>(R.id.promote_bc).apply {
            button.setOnClickListener(::onPromoteClick)
        }
        autoRenewalSwitchView.apply {
            setOnCheckedChangeListener(::onAutoRenewalSwitched)
            setOnHelpButtonClickListener(::onHelpClick)
        }
        // distinctUntilChanged drops a service event that equals the one just before it, so a
        // repeated popup event does not reopen the same popup twice in a row.
        disposables += viewModel
            .getServiceEvents()
            .distinctUntilChanged()
            .subscribe(::handleServiceEvent)
        disposables += viewModel
            .viewStates
            .subscribe(::handleState)
        // The click handlers below call postEvent, and whatever arrives on uiEvents is passed on
        // to the view model's accept.
        disposables += uiEvents.subscribe(viewModel::accept)
    }

    override fun onDestroyView() {
        // The popup is dismissed before the view is torn down, so no dialog outlives the views it
        // was opened from.
        dismissPopup()

        super.onDestroyView()
    }

    private fun handleState(state: VasAutoRenewalFromTariffViewState) {
        titleView.updateText(state.title)
        descriptionView.updateText(state.description)
        val icon: View = iconView
        // Loads the icon sized to the view, waiting for a layout pass when the size is not known yet
        when {
            // A view that is not yet laid out but already has a size, for example 48 by 48, is
            // loaded at that size right away without waiting.
            !ViewCompat.isLaidOut(icon) && icon.width > 0 && icon.height > 0 -> {
                val width = icon.width
                val height = icon.height
                imageLoader.load(
                    state.iconUrl,
                    ImageLoader.LoadTarget.ImageView(iconView),
                    imageLoader.makeRequest().apply {
                        resize(width, height)
                        resizeOriginalModel(true)
                    }
                )
            }

            // Reached when the size is still zero or a new layout is pending. The listener removes
            // itself first so it fires only once, then loads at the width and height known after
            // that layout.
            !icon.isLaidOut || icon.isLayoutRequested -> {
                icon.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {

                    override fun onLayoutChange(
                        view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int,
                        oldTop: Int, oldRight: Int, oldBottom: Int
                    ) {
                        view.removeOnLayoutChangeListener(this)
                        val width = view.width
                        val height = view.height
                        imageLoader.load(
                            state.iconUrl,
                            ImageLoader.LoadTarget.ImageView(iconView),
                            imageLoader.makeRequest().apply {
                                resize(width, height)
                                resizeOriginalModel(true)
                            }
                        )
                    }
                })
            }

            else -> {
                // The view is laid out with no layout pending, so its current width and height are
                // final and used directly.
                val width = icon.width
                val height = icon.height
                imageLoader.load(
                    state.iconUrl,
                    ImageLoader.LoadTarget.ImageView(iconView),
                    imageLoader.makeRequest().apply {
                        resize(width, height)
                        resizeOriginalModel(true)
                    }
                )
            }
        }
        // The switch, the button and the auto-renewal texts are set from every state, so each
        // state fully describes what is shown.
        autoRenewalSwitchView.isChecked = state.isAutoRenewalChecked
        promoteButtonView.button.updateText(state.buttonText)
        promoteButtonView.button.setComponentButtonStyle(state.buttonStyle)
        autoRenewalSwitchView.apply {
            setTitleText(state.titleAutoRenewal)
            setDescriptionText(state.descriptionAutoRenewal)
        }
    }

    /**
     * The promote, switch and help handlers ignore their view arguments and only turn the action
     * into an event posted for the view model.
     */
    private fun onPromoteClick(view: View) {
        postEvent(VasAutoRenewalFromTariffUIEvent.PromoteClick())
    }

    private fun onAutoRenewalSwitched(button: CompoundButton, isChecked: Boolean) {
        postEvent(VasAutoRenewalFromTariffUIEvent.AutoRenewalSwitchChecked(isChecked))
    }

    private fun onHelpClick(view: View) {
        postEvent(VasAutoRenewalUIEvent.HelpClick())
    }

    private fun handleServiceEvent(event: ServiceEvent) {
        // Loading and Error events need no handling here, and each of the two popup events opens
        // its own popup.
        when (event) {
            is Loading,
            is Error -> Unit
            is VasAutoRenewalServiceEvent.ShowAutoRenewalInfoPopup -> showAutoRenewalInfoPopup(event)
            is VasAutoRenewalServiceEvent.ShowAutoRenewalTrialEnablePopup -> showAutoRenewalTrialEnablePopup(event)
        }
    }

    /**
     * Any popup already showing is dismissed first, so popupDialog tracks at most one popup. The
     * icon callback lets the popup request its icon once it has an ImageView.
     */
    private fun showAutoRenewalInfoPopup(event: VasAutoRenewalServiceEvent.ShowAutoRenewalInfoPopup) {
        popupDialog?.dismiss()
        popupDialog = createVasAutoRenewalHelpPopup(
            requireContext(),
            event.title,
            event.description,
            ::onInfoPopupDismissed,
            ::onInfoPopupCancelled,
            { icon -> loadInfoPopupIcon(event, icon) }
        ).also(Dialog::show)
    }

    /**
     * Uses the same three-way sizing logic as handleState, applied to the icon view that the info
     * popup provides and loading popup.iconUrl.
     */
    private fun loadInfoPopupIcon(popup: VasAutoRenewalServiceEvent.ShowAutoRenewalInfoPopup, icon: ImageView) {
        when {
            !ViewCompat.isLaidOut(icon) && icon.width > 0 && icon.height > 0 -> {
                val width = icon.width
                val height = icon.height
                imageLoader.load(
                    popup.iconUrl,
                    ImageLoader.LoadTarget.ImageView(icon),
                    imageLoader.makeRequest().apply {
                        resize(width, height)
                        resizeOriginalModel(true)
                    }
                )
            }

            !icon.isLaidOut || icon.isLayoutRequested -> {
                icon.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {

                    override fun onLayoutChange(
                        view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int,
                        oldTop: Int, oldRight: Int, oldBottom: Int
                    ) {
                        view.removeOnLayoutChangeListener(this)
                        val width = view.width
                        val height = view.height
                        imageLoader.load(
                            popup.iconUrl,
                            ImageLoader.LoadTarget.ImageView(icon),
                            imageLoader.makeRequest().apply {
                                resize(width, height)
                                resizeOriginalModel(true)
                            }
                        )
                    }
                })
            }

            else -> {
                val width = icon.width
                val height = icon.height
                imageLoader.load(
                    popup.iconUrl,
                    ImageLoader.LoadTarget.ImageView(icon),
                    imageLoader.makeRequest().apply {
                        resize(width, height)
                        resizeOriginalModel(true)
                    }
                )
            }
        }
    }

    /**
     * When an old popup is dismissed to make way for a new one, this callback can arrive after
     * popupDialog already holds the new popup. So the field is cleared only if it still refers to
     * this dialog.
     */
    private fun onInfoPopupDismissed(di: DialogInterface) {
        if (di === popupDialog) popupDialog = null
    }

    /**
     * Cancelling dismisses the popup and clears the field in one step through dismissPopup.
     */
    private fun onInfoPopupCancelled(di: DialogInterface) {
        dismissPopup()
    }

    /**
     * Follows the same replace-and-track pattern as the info popup, passing the price text and a
     * confirm callback.
     */
    private fun showAutoRenewalTrialEnablePopup(event: VasAutoRenewalServiceEvent.ShowAutoRenewalTrialEnablePopup) {
        popupDialog?.dismiss()
        popupDialog = creteVasEnableAutoRenewalTrialPopup(
            requireContext(),
            event.priceText,
            ::onTrialPopupDismissed,
            ::onTrialPopupCancelled,
            ::onTrialPopupConfirmed,
            { icon -> loadTrialPopupIcon(event, icon) }
        ).also(Dialog::show)
    }

    private fun onTrialPopupDismissed(di: DialogInterface) {
        if (di === popupDialog) popupDialog = null
    }

    private fun onTrialPopupCancelled(di: DialogInterface) {
        dismissPopup()
    }

    /**
     * Confirming the trial sends the same event as turning the switch on, so the view model
     * handles both paths alike.
     */
    private fun onTrialPopupConfirmed(view: View?) {
        postEvent(VasAutoRenewalFromTariffUIEvent.AutoRenewalSwitchChecked(true))
    }

    /**
     * Uses the same sizing logic again, for the trial popup's icon view and its iconUrl.
     */
    private fun loadTrialPopupIcon(popup: VasAutoRenewalServiceEvent.ShowAutoRenewalTrialEnablePopup, icon: ImageView) {
        when {
            !ViewCompat.isLaidOut(icon) && icon.width > 0 && icon.height > 0 -> {
                val width = icon.width
                val height = icon.height
                imageLoader.load(
                    popup.iconUrl,
                    ImageLoader.LoadTarget.ImageView(icon),
                    imageLoader.makeRequest().apply {
                        resize(width, height)
                        resizeOriginalModel(true)
                    }
                )
            }

            !icon.isLaidOut || icon.isLayoutRequested -> {
                icon.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {

                    override fun onLayoutChange(
                        view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int,
                        oldTop: Int, oldRight: Int, oldBottom: Int
                    ) {
                        view.removeOnLayoutChangeListener(this)
                        val width = view.width
                        val height = view.height
                        imageLoader.load(
                            popup.iconUrl,
                            ImageLoader.LoadTarget.ImageView(icon),
                            imageLoader.makeRequest().apply {
                                resize(width, height)
                                resizeOriginalModel(true)
                            }
                        )
                    }
                })
            }

            else -> {
                val width = icon.width
                val height = icon.height
                imageLoader.load(
                    popup.iconUrl,
                    ImageLoader.LoadTarget.ImageView(icon),
                    imageLoader.makeRequest().apply {
                        resize(width, height)
                        resizeOriginalModel(true)
                    }
                )
            }
        }
    }

    /**
     * With no popup, only the null assignment has any effect. Otherwise the field is cleared at
     * once instead of waiting for the dismiss callback.
     */
    private fun dismissPopup() {
        popupDialog?.dismiss()
        popupDialog = null
    }

    /**
     * Uses this fragment's viewModelStore, so the view model belongs to this fragment rather than
     * to the activity.
     */
    private fun createViewModel(): VasAutoRenewalFromTariffViewModel {
        return ViewModelProvider(viewModelStore, viewModelFactory).get(VasAutoRenewalFromTariffViewModel::class.java)
    }
}
