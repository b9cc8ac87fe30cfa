/*
 * Turns tariff-flow route events into screen changes in a single hosting activity: fragment swaps
 * in one container, dialog fragments, a bottom action sheet, plain dialogs, the wallet screen and
 * finishing the activity with a result. Events come in through accept, which calls one private
 * show method per event type. Each show method works only while an activity is attached and passes
 * the isAlive check, so attachActivity must come before routing and detachActivity drops the
 * activity together with any open sheet or dialog. The actionSheet and dialog fields hold the
 * windows this router opened, so that removeFragments and detachActivity can close them later.
 */
package com.selmetec.youla.tariff.domain.router

import android.app.Activity
import android.app.Dialog
import android.view.Gravity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.selmetec.youla.base.action.api.model.base.Action
import com.selmetec.youla.base.design.R
import com.selmetec.youla.base.utils.ktx.isAlive
import com.selmetec.youla.base.utils.ktx.isNotNullAndNotEmpty
import com.selmetec.youla.design.component.action_sheet.ActionSheetComponent
import com.selmetec.youla.design.component.action_sheet.ActionSheetItem
import com.selmetec.youla.design.legacy.RoundedDialog
import com.selmetec.youla.payment_services.domain.mappers.EditTariffActivityResultMapper
import com.selmetec.youla.payment_services.domain.model.PopupRouteEvent
import com.selmetec.youla.payment_services.domain.provider.YVasExternalRouter
import com.selmetec.youla.payment_services.models.presentation.VasPopupAcceptPaymentItem
import com.selmetec.youla.payment_services.models.presentation.VasPopupSuccessPaymentItem
import com.selmetec.youla.payment_services.presentation.fragments.VasPayWebViewFragment
import com.selmetec.youla.payment_services.presentation.fragments.VasPaymentListBottomSheetFragment
import com.selmetec.youla.payment_services.presentation.fragments.VasPopupSuccessDialogFragment
import com.selmetec.youla.payment_services.presentation.fragments.createOnbordingFeaturesFragment
import com.selmetec.youla.payment_services.presentation.fragments.getPopupAcceptDialogFragment
import com.selmetec.youla.payment_services.presentation.fragments.getSuccessDialogFragment
import com.selmetec.youla.payment_services.presentation.model.OnboardingData
import com.selmetec.youla.presentation.activity.BaseActivity
import com.selmetec.youla.presentation.events.BaseRouteEvent
import com.selmetec.youla.presentation.events.RouteEvent
import com.selmetec.youla.tariff.domain.interactors.TariffFlowInteractor
import com.selmetec.youla.tariff.presentation.screen.categories.createCategoriesFragment
import com.selmetec.youla.tariff.presentation.screen.check.TariffCheckFragment
import com.selmetec.youla.tariff.presentation.screen.deployment.createDeploymentFragment
import com.selmetec.youla.tariff.presentation.screen.deployment_amount.createDeploymentAmountFragment
import com.selmetec.youla.tariff.presentation.screen.dialog.createNoPaidPopup
import com.selmetec.youla.tariff.presentation.screen.geo.createGeoTypesFragment
import com.selmetec.youla.tariff.presentation.screen.package_settings.createPackageSettingsFragment
import com.selmetec.youla.tariff.presentation.screen.tariff_settings.TariffSettingsFragment
import com.selmetec.youla.wallet.common.domain.model.WalletActivityConfig
import com.selmetec.youla.wallet.intent.WalletIntent
import io.reactivex.functions.Consumer
import javax.inject.Inject

/**
 * Request code passed with the wallet intent; the wallet result comes back to the hosting activity
 * under this code.
 */
private const val WALLET_ACTIVITY_REQUEST_CODE = 1000
/**
 * Payment type passed to every shared payment fragment factory below, so those screens know they
 * run inside the tariff flow.
 */
private const val PAYMENT_TYPE_TARIFF = "payment_type_tariff"

/**
 * Implements the RxJava Consumer so it can subscribe directly to a stream of route events; user
 * choices in its sheets and dialogs go back through TariffFlowInteractor.
 */
class CreateTariffRouter @Inject constructor(
    private val tariffFlowInteractor: TariffFlowInteractor,
    private val externalRouter: YVasExternalRouter,
    private val editResultMapper: EditTariffActivityResultMapper
) : Consumer<RouteEvent> {
    /**
     * Open action sheet; each listener clears it before calling the interactor, so
     * dismissActionSheet and detachActivity do not dismiss a sheet that has already closed.
     */
    private var actionSheet: ActionSheetComponent? = null
    /**
     * The one plain dialog this router has open; a new dialog is stored here, and removeFragments
     * and detachActivity dismiss and clear it.
     */
    private var dialog: Dialog? = null
    /**
     * Set by attachActivity and cleared by detachActivity; while it is null, every route event is
     * dropped without effect.
     */
    private var activity: BaseActivity? = null

    /**
     * Dispatches by the runtime type of the event; an event that matches no branch is ignored,
     * because this when is a statement and needs no else.
     */
    override fun accept(route: RouteEvent) {
        when (route) {
            is TariffRoute.CategoryList -> {
                showCategories()
            }
            is TariffRoute.GeoTypesList -> {
                showGeoTypes()
            }
            is TariffRoute.DeploymentList -> {
                showDeployment(route.alias, route.navigateBack)
            }
            is TariffRoute.DeploymentAdditionList -> {
                showDeploymentAmount(route.alias, route.closePopup)
            }
            is TariffRoute.PackageSettings -> {
                showPackageSettings(
                    route.existsBenefit,
                    route.isDowngradeAvailable,
                    route.hasChanges,
                    route.hasBenefits,
                    route.enableChangeParams
                )
            }
            is TariffRoute.PaymentMethod -> {
                showPaymentMethod(route.backTarget, route.navigateBack, route.tariffId, route.autoprolong, route.title)
            }
            is TariffRoute.TariffSettings -> {
                showTariffSettings(route.tariffId, route.autoprolong, route.back)
            }
            is TariffRoute.TariffCheck -> {
                showTariffCheck()
            }
            is BaseRouteEvent.WebView -> {
                showWebView(route.url, route.titleRes)
            }
            is TariffRoute.FlowFinish -> {
                finishFlow(route.isFlowCancel, route.action, route.isNeedClearBannerHash, route.isNeedSuccessPayPopup, route.isDefer)
            }
            is TariffRoute.ShowActionsBottomSheet -> {
                showActionSheet(route.actions, route.description)
            }
            is TariffRoute.ShowNotPaidDialog -> {
                showNotPaidDialog(
                    route.title,
                    route.description,
                    route.cancelButtonResId,
                    route.okButtonResId,
                    route.isButtonTypesSwapped
                )
            }
            is PopupRouteEvent.VasPopupSuccess -> {
                showSuccessPopup(route.item)
            }
            is PopupRouteEvent.VasPopupAccept -> {
                showPopupAccept(route.item)
            }
            is TariffRoute.ShowOnboardingFeatures -> {
                showOnboardingFeatures(route.data, route.selectedSlug, route.productId)
            }
            is TariffRoute.RemoveDialog -> {
                removeDialog()
            }
            is TariffRoute.ShowMigrationPaidFeaturePopup -> {
                showMigrationPaidFeaturePopup(route)
            }
            is TariffRoute.OpenWallet -> {
                showOpenWallet(route)
            }
        }
    }

    private fun showOpenWallet(event: TariffRoute.OpenWallet) {
        // The payment list sheet is closed first so it is not left over the screen when the wallet
        // returns.
        removeFragments(VasPaymentListBottomSheetFragment::class.simpleName)
        activity?.takeIf { it.isAlive() }?.run {
            val config = WalletActivityConfig.Builder()
                .setBalanceScreenEnabled(false)
                .setRequisitesScreenEnabled(true)
                .setForcedShowFillUpPopup(event.needForcedFillUp)
                .build()
            // Starts the wallet for a result with the balance screen off and the requisites screen
            // on; whether the fill-up popup is forced comes from the event.
            WalletIntent(config).executeForResult(this, WALLET_ACTIVITY_REQUEST_CODE)
        }
    }

    private fun showMigrationPaidFeaturePopup(event: TariffRoute.ShowMigrationPaidFeaturePopup) {
        activity?.takeIf { it.isAlive() }?.run {
            // Only one plain dialog is kept at a time, so an earlier one is closed before the new
            // one replaces it in the field.
            dialog?.dismiss()
            // Set when a button was pressed, so dismissing does not cancel the feature again
            var accepted = false
            dialog = RoundedDialog.Builder(activity!!)
                .setTitle(event.title)
                .setMessage(event.description)
                .gravity(Gravity.CENTER_HORIZONTAL)
                .setPositiveMediumTypeface()
                .setPositiveButton(event.actionButtonText, {
                    tariffFlowInteractor.handelTariffAction(event.actionType)
                    accepted = true
                }, true)
                .setNegativeButton(event.cancelButtonText, {
                    tariffFlowInteractor.cancelTariffFeature()
                    accepted = true
                }, true)
                .setDismissListener {
                    // Clears the field on every dismiss, whether from a button or from outside, so
                    // the router does not keep a closed dialog.
                    dialog = null
                    if (!accepted) tariffFlowInteractor.cancelTariffFeature()
                }
                .show()
        }
    }

    private fun removeDialog() {
        // Only the success popup is closed here; the payment list sheet and the plain dialog are
        // closed the same way by removeFragments.
        removeFragments(VasPopupSuccessDialogFragment::class.simpleName)
    }

    private fun showOnboardingFeatures(data: OnboardingData, selectedSlug: String?, productId: String?) {
        activity?.takeIf { it.isAlive() }?.run {
            replaceFragment(
                this@CreateTariffRouter.activity!!.supportFragmentManager,
                createOnbordingFeaturesFragment(PAYMENT_TYPE_TARIFF, data, selectedSlug.orEmpty(), productId)
            )
        }
    }

    private fun showPopupAccept(item: VasPopupAcceptPaymentItem) {
        activity?.takeIf { it.isAlive() }?.run {
            // showDialogFragment first closes any fragment with the same class tag, so repeated
            // events do not stack copies of the popup.
            showDialogFragment(
                this@CreateTariffRouter.activity!!.supportFragmentManager,
                getPopupAcceptDialogFragment(item, PAYMENT_TYPE_TARIFF)
            )
        }
    }

    private fun showSuccessPopup(item: VasPopupSuccessPaymentItem) {
        activity?.takeIf { it.isAlive() }?.run {
            showDialogFragment(
                this@CreateTariffRouter.activity!!.supportFragmentManager,
                getSuccessDialogFragment(item, PAYMENT_TYPE_TARIFF)
            )
        }
    }

    private fun showNotPaidDialog(title: String?, description: String?, cancelButtonResId: Int?, okButtonResId: Int?, isButtonTypesSwapped: Boolean) {
        activity?.takeIf { it.isAlive() }?.run {
            // Both payment overlays and any open plain dialog are closed before the not-paid popup
            // takes the dialog field.
            removeFragments(
                VasPaymentListBottomSheetFragment::class.simpleName,
                VasPopupSuccessDialogFragment::class.simpleName
            )
            dialog = createNoPaidPopup(title.orEmpty(), description.orEmpty(), cancelButtonResId, okButtonResId, this, tariffFlowInteractor, isButtonTypesSwapped) {
                // Calling removeFragments with no tags closes no fragments but still dismisses and
                // clears the dialog field, so this callback only closes the popup itself.
                removeFragments()
            }
            dialog?.show()
        }
    }

    /**
     * Safe to call when no sheet is open; it only dismisses and clears the field.
     */
    private fun dismissActionSheet() {
        this.actionSheet?.dismiss()
        this.actionSheet = null
    }

    private fun showActionSheet(actions: List<ActionSheetItem>, description: String?) {
        activity?.takeIf { it.isAlive() }?.let { activity ->
            dismissActionSheet()
            val actionSheet = ActionSheetComponent.Builder(activity)
                .setCloseListener {
                    this.actionSheet = null
                    tariffFlowInteractor.onActionsBottomSheetClose()
                }
                .setCancelListener {
                    this.actionSheet = null
                    tariffFlowInteractor.onActionsBottomSheetClose()
                }
                .setSelectListener { _, item ->
                    this.actionSheet = null
                    tariffFlowInteractor.onActionsBottomSheetSelected(item)
                }
                .button(com.selmetec.youla.core.R.string.cancel_)
                .title(description)
                .items(actions)
                .apply {
                    // The description is applied as the title again only when it is neither null
                    // nor empty.
                    if (description.isNotNullAndNotEmpty()) title(description)
                }
                .build()
            actionSheet.show()
            // Stored only after show, so the field points at a sheet that is on screen.
            this.actionSheet = actionSheet
        }
    }

    private fun finishFlow(flowCancel: Boolean, action: Action?, needClearBannerHash: Boolean, needSuccessPayPopup: Boolean, defer: Boolean) {
        activity?.takeIf{ it.isAlive() }?.run {
            // The branches are tried in order: a cancel wins over an action, and only when there
            // is neither does the flow end with RESULT_OK. For example, flowCancel=false with an
            // action set opens that action and leaves the activity open.
            when {
                flowCancel -> {
                    activity!!.setResult(Activity.RESULT_CANCELED)
                    activity!!.finish()
                }
                action != null -> {
                    // This branch neither sets a result nor finishes the activity; it only hands
                    // the action to the external router with the current activity.
                    externalRouter.createCasaIntentWithAction(activity!!, action)
                }
                else -> {
                    activity!!.setResult(
                        Activity.RESULT_OK,
                        editResultMapper.buildIntentData(needClearBannerHash, needSuccessPayPopup, defer)
                    )
                    activity!!.finish()
                }
            }
        }
    }

    private fun showWebView(url: String?, title: Int) {
        activity?.takeIf { it.isAlive() }?.run {
            // Overlays are closed before the container is replaced, so the web page is not hidden
            // behind a sheet or popup.
            removeFragments(
                VasPaymentListBottomSheetFragment::class.simpleName,
                VasPopupSuccessDialogFragment::class.simpleName
            )
            // Added to the back stack by default, so back returns to the screen that was under the
            // web page; a null url becomes an empty string.
            replaceFragment(
                this@CreateTariffRouter.activity!!.supportFragmentManager,
                VasPayWebViewFragment.getInstance(PAYMENT_TYPE_TARIFF, url.orEmpty(), title)
            )
        }
    }

    private fun showTariffCheck() {
        activity?.takeIf { it.isAlive() }?.run {
            removeFragments(
                VasPaymentListBottomSheetFragment::class.simpleName,
                VasPopupSuccessDialogFragment::class.simpleName
            )
            replaceFragment(
                this@CreateTariffRouter.activity!!.supportFragmentManager,
                TariffCheckFragment()
            )
        }
    }

    private fun showTariffSettings(tariffId: String?, autoprolong: Boolean, back: Boolean) {
        activity?.takeIf { it.isAlive() }?.run {
            removeFragments(
                VasPaymentListBottomSheetFragment::class.simpleName,
                VasPopupSuccessDialogFragment::class.simpleName
            )
            // The fragment is found by its class simple name, the same tag replaceFragment gives
            // it when it is added.
            val fragmentFromBackStack = this@CreateTariffRouter.activity!!
                .supportFragmentManager
                .findFragmentByTag(TariffSettingsFragment::class.simpleName)
            when {
                // popBackStack with flags 0 pops every entry above the one named after the
                // fragment class and keeps that entry, so the settings screen comes back with its
                // state.
                back && fragmentFromBackStack != null -> {
                    this@CreateTariffRouter.activity!!.supportFragmentManager
                        .popBackStack(TariffSettingsFragment::class.simpleName, 0)
                }
                // A settings fragment that is still added but hidden is shown again in place,
                // rather than being recreated with new arguments.
                fragmentFromBackStack != null && fragmentFromBackStack.isAdded -> {
                    this@CreateTariffRouter.activity!!.supportFragmentManager
                        .beginTransaction()
                        .show(fragmentFromBackStack)
                        .commitAllowingStateLoss()
                }
                else -> {
                    // Only when no settings fragment is found, or one is found but is not added
                    // while back is false, is a new instance created; it goes onto the back stack.
                    replaceFragment(
                        this@CreateTariffRouter.activity!!.supportFragmentManager,
                        TariffSettingsFragment.createInstance(tariffId, autoprolong)
                    )
                }
            }
        }
    }

    private fun showPaymentMethod(backTarget: String?, navigateBack: Boolean, tariffId: String?, autoprolong: Boolean, title: String?) {
        when {
            // After the back navigation, the method calls itself with navigateBack false, so the
            // payment list sheet always opens again. For example, backTarget "tariff" returns to
            // tariff settings and then reopens the list, while any other non-empty value just
            // reopens the list.
            navigateBack -> {
                when {
                    backTarget.isNullOrEmpty() -> {
                        activity?.takeIf { it.isAlive() }?.run {
                            this@CreateTariffRouter.activity!!.supportFragmentManager.popBackStack()
                        }
                    }
                    backTarget == "tariff" -> {
                        showTariffSettings(tariffId, autoprolong, true)
                    }
                }
                showPaymentMethod(null, false, tariffId, autoprolong, title)
            }
            else -> {
                activity?.takeIf { it.isAlive() }?.run {
                    // showDialogFragment also closes a fragment with this tag; removing it first
                    // here also closes and clears the plain dialog.
                    removeFragments(VasPaymentListBottomSheetFragment::class.simpleName)
                    showDialogFragment(
                        this@CreateTariffRouter.activity!!.supportFragmentManager,
                        VasPaymentListBottomSheetFragment.createInstance(title.orEmpty(), PAYMENT_TYPE_TARIFF)
                    )
                }
            }
        }
    }

    private fun showPackageSettings(existsBenefit: Boolean, isDowngradeAvailable: Boolean, hasChanges: Boolean, hasBenefits: Boolean, enableChangeParams: Boolean) {
        activity?.takeIf { it.isAlive() }?.run {
            removeFragments(VasPaymentListBottomSheetFragment::class.simpleName)
            replaceFragment(
                this@CreateTariffRouter.activity!!.supportFragmentManager,
                createPackageSettingsFragment(existsBenefit, isDowngradeAvailable, hasChanges, hasBenefits, enableChangeParams),
                false
            )
        }
    }

    private fun showDeployment(alias: String?, navigateBack: Boolean) {
        activity?.takeIf { it.isAlive() }?.run {
            // When navigateBack is true, nothing is done here; the screen under it stays in the
            // container.
            if (!navigateBack) {
                replaceFragment(
                    this@CreateTariffRouter.activity!!.supportFragmentManager,
                    createDeploymentFragment(PAYMENT_TYPE_TARIFF, alias.orEmpty()),
                    false
                )
            }
        }
    }

    private fun showDeploymentAmount(alias: String?, closePopup: Boolean) {
        activity?.takeIf { it.isAlive() }?.run {
            // When closePopup is true, nothing is done: the overlays stay open and the container
            // is not changed.
            if (!closePopup) {
                removeFragments(
                    VasPaymentListBottomSheetFragment::class.simpleName,
                    VasPopupSuccessDialogFragment::class.simpleName
                )
                replaceFragment(
                    this@CreateTariffRouter.activity!!.supportFragmentManager,
                    createDeploymentAmountFragment(alias.orEmpty()),
                    false
                )
            }
        }
    }

    private fun showGeoTypes() {
        activity?.takeIf { it.isAlive() }?.run {
            replaceFragment(
                this@CreateTariffRouter.activity!!.supportFragmentManager,
                createGeoTypesFragment(PAYMENT_TYPE_TARIFF),
                false
            )
        }
    }

    private fun showCategories() {
        activity?.takeIf { it.isAlive() }?.run {
            replaceFragment(
                this@CreateTariffRouter.activity!!.supportFragmentManager,
                createCategoriesFragment(PAYMENT_TYPE_TARIFF),
                false
            )
        }
    }

    /**
     * Replaces the single tariff container with a fade in both directions; the fragment class
     * simple name is the tag and, when withBackStack is true, the back stack entry name, which
     * showTariffSettings relies on to find and pop it.
     */
    private fun replaceFragment(
        manager: FragmentManager,
        fragment: Fragment,
        withBackStack: Boolean = true
    ) {
        val transaction = manager.beginTransaction()
            .setCustomAnimations(
                R.anim.fade_in_150,
                R.anim.fade_out_150,
                R.anim.fade_in_150,
                R.anim.fade_out_150
            )
            .replace(com.selmetec.youla.features.tariff.R.id.container, fragment, fragment::class.simpleName)
        if (withBackStack) {
            transaction.addToBackStack(fragment::class.simpleName)
        }
        // Commits even after the activity has saved its state, so a route event that arrives late
        // is not lost to an exception, at the cost that the change may not survive a state
        // restore.
        transaction.commitAllowingStateLoss()
    }

    /**
     * Must be called before route events are handled; a new call replaces the activity, but does
     * not close the windows opened for the earlier one.
     */
    fun attachActivity(activity: BaseActivity) {
        this.activity = activity
    }

    /**
     * Windows are dismissed before the activity is dropped, so none stays tied to an activity the
     * router no longer holds.
     */
    fun detachActivity() {
        actionSheet?.dismiss()
        actionSheet = null
        dialog?.dismiss()
        dialog = null
        activity = null
    }

    /**
     * Each tag is looked up in the activity's fragment manager; null tags or tags with no fragment
     * are skipped. The dialog field is always closed, even when no tags are given.
     */
    private fun removeFragments(vararg names: String?) {
        activity?.takeIf { it.isAlive() }?.let { activity ->
            names.forEach {
                dismissFragment(activity.supportFragmentManager, it)
            }
            dialog?.dismiss()
            dialog = null
        }
    }

    private fun dismissFragment(
        manager: FragmentManager,
        tag: String?
    ) {
        // A fragment found under the tag is dismissed only if it is a DialogFragment; a plain
        // fragment with that tag is left in place.
        val fragment = manager.findFragmentByTag(tag) ?: return
        (fragment as? DialogFragment)?.dismissAllowingStateLoss()
    }

    private fun showDialogFragment(
        manager: FragmentManager,
        fragment: DialogFragment
    ) {
        dismissFragment(manager, fragment::class.simpleName)
        // showNow commits at once rather than later, so the new fragment can be found by its tag
        // right after this call; the dismissal before it keeps at most one fragment per class.
        fragment.showNow(manager, fragment::class.simpleName)
    }
}
