/*
 * Turns wallet route events into screen changes on an attached activity, keeping its own stack of
 * tags alongside the fragment manager's back stack. accept sends each event to a show method,
 * which goes through replaceFragment to push a tag and swap the fragment in the container.
 * onBackPressed pops that stack and chooses how far to unwind the fragment manager. Nothing
 * happens until attachActivity has run, and saveState and restoreState carry the tag stack across
 * recreation.
 */
package com.selmetec.youla.wallet.domain

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.selmetec.youla.presentation.activity.BaseActivity
import com.selmetec.youla.activities.TranslucentActivity
import com.selmetec.youla.di.scope.payments.WalletScope
import com.selmetec.youla.presentation.events.BaseRouteEvent
import com.selmetec.youla.presentation.events.RouteEvent
import com.selmetec.youla.utils.ktx.isAlive
import com.selmetec.youla.wallet.R
import com.selmetec.youla.wallet.data.models.Wallet
import com.selmetec.youla.wallet.models.WalletActivityConfig
import com.selmetec.youla.wallet.models.WalletUIEvent
import com.selmetec.youla.wallet.requisites.createWalletRequisitesFragment
import com.selmetec.youla.wallet.ui.createWalletWebViewFragment
import com.selmetec.youla.wallet.ui.balance.createWalletBalanceFragment
import com.selmetec.youla.wallet.ui.balance.WalletBillFormedBundle
import com.selmetec.youla.wallet.ui.balance.createWalletBillFormedFragment
import com.selmetec.youla.wallet.ui.documents.createWalletDocumentsFragment
import com.selmetec.youla.wallet.ui.documents.edi_apply.presentation.fragment.createEDIApplyFormFragment
import com.selmetec.youla.wallet.ui.documents.paper_documents_by_mail.presentation.fragment.createWalletPaperDocumentsByMailFragment
import io.reactivex.Flowable
import io.reactivex.functions.Consumer
import io.reactivex.processors.PublishProcessor
import java.util.Stack
import javax.inject.Inject

/**
 * Bundle key under which saveState stores the tag stack and from which restoreState reads it back.
 */
private const val PARCEL_KEY = "flow_router_parcel_key"
/**
 * Marker kept in the same stack as the screen tags; it names no fragment and only changes how a
 * back press is handled.
 */
private const val SUSPENDED_BACK = "suspended_back"
/**
 * Each screen tag below serves three roles: entry in backStack, fragment tag and fragment manager
 * back-stack name.
 */
private const val BALANCE_TAG = "balance"
private const val BILL_FORMED_TAG = "bill_formed"
private const val DOCUMENTS_TAG = "documents"
private const val EDI_APPLY_FORM_TAG = "edi_apply_form"
private const val PAPER_DOCUMENTS_BY_MAIL_TAG = "paper_documents_by_mail"
private const val REQUISITES_TAG = "requisites"
private const val WEB_VIEW_TAG = "web_view"

@WalletScope
class WalletRouter
@Inject
constructor() : Consumer<RouteEvent> {
    // Screen tags in the order shown, bottom to top, plus SUSPENDED_BACK markers; a blank entry
    // stands for an onboarding screen.
    private val backStack = Stack<String>()
    // Set by attachActivity and cleared by detachActivity; while the isAlive check fails,
    // navigation calls do nothing and the event is dropped.
    private var activity: BaseActivity? = null
    private val uiEventSubject: PublishProcessor<WalletUIEvent> = PublishProcessor.create()

    // Read-only view of uiEventSubject; a PublishProcessor keeps no history, so a BackSuspended
    // emitted while nobody subscribes is lost.
    val processor: Flowable<WalletUIEvent> = uiEventSubject

    /* Actions */
    private fun openUri(uri: Uri) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = uri
        // Lets the receiving app read the content URI it is handed.
        intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        if (activity.isAlive()) {
            activity!!.startActivity(intent)
        }
    }

    private fun replaceFragment(tag: String, fragment: Fragment, prepareTransaction: (FragmentTransaction) -> Unit) {
        // A tag already on the stack is ignored, so showing the same screen twice adds nothing;
        // this also covers the blank onboarding tag, so a second onboarding is dropped while one
        // is stacked.
        if (backStack.contains(tag)) return
        val activity = this.activity
        if (activity.isAlive()) {
            activity!!
            backStack.push(tag)
            val transition = activity.supportFragmentManager.beginTransaction()
            transition.replace(R.id.container, fragment, tag)
            // A blank tag stays in backStack but gets no fragment back-stack entry, which is why
            // onBackPressed treats blank tops separately.
            if (tag.isNotBlank()) transition.addToBackStack(tag)
            // The callback must commit; executePendingTransactions then runs that commit at once,
            // so the new fragment is in place when this method returns.
            prepareTransaction(transition)
            activity.supportFragmentManager.executePendingTransactions()
        }
    }

    // Each show method commits with commitAllowingStateLoss, so a transaction made after state was
    // saved does not throw but may be lost on recreation.
    private fun showBalance(wallet: Wallet) = replaceFragment(BALANCE_TAG, createWalletBalanceFragment(wallet)) { transition ->
        transition.commitAllowingStateLoss()
    }

    private fun showBillFormed(email: String, billNumber: String, billUrl: String) = replaceFragment(BILL_FORMED_TAG, createWalletBillFormedFragment(WalletBillFormedBundle(email, billNumber, billUrl))) { transition ->
        transition.commitAllowingStateLoss()
    }

    private fun showDocuments(event: WalletRouteEvent.ShowDocuments) = replaceFragment(DOCUMENTS_TAG, createWalletDocumentsFragment(event.wallet)) { transition ->
        transition.commitAllowingStateLoss()
    }

    private fun showEdiApplyForm() = replaceFragment(EDI_APPLY_FORM_TAG, createEDIApplyFormFragment()) { transition ->
        transition.commitAllowingStateLoss()
    }

    // The blank tag means this screen replaces the container without being added to the fragment
    // back stack.
    private fun showOnBoarding(url: String, requestCode: Int, config: WalletActivityConfig?) = replaceFragment("", createWalletWebViewFragment(url, requestCode, config = config)) { transition ->
        transition.commitAllowingStateLoss()
    }

    private fun showPaperDocumentsByMailForm(editMode: Boolean) = replaceFragment(PAPER_DOCUMENTS_BY_MAIL_TAG, createWalletPaperDocumentsByMailFragment(editMode)) { transition ->
        transition.commitAllowingStateLoss()
    }

    private fun showRequisites(event: WalletRouteEvent.Requisites) = replaceFragment(REQUISITES_TAG, createWalletRequisitesFragment(event.wallet, event.config, event.isEditEnabled)) { transition ->
        transition.commitAllowingStateLoss()
    }

    private fun showWebView(url: String, config: WalletActivityConfig?, wallet: Wallet?) = replaceFragment(WEB_VIEW_TAG, createWalletWebViewFragment(url, config = config, wallet = wallet)) { transition ->
        transition.commitAllowingStateLoss()
    }

    /* Actions with backstack */
    private fun markSuspended() {
        // Adds at most one marker in a row: two SuspendBack events with no screen shown between
        // them leave a single marker.
        if (backStack.empty() || backStack.peek() != SUSPENDED_BACK) {
            backStack.push(SUSPENDED_BACK)
        }
    }

    /* Service */
    fun attachActivity(activity: BaseActivity) {
        this.activity = activity
    }

    fun detachActivity() {
        this.activity = null
    }

    // Example: with [balance, suspended_back, requisites], a back press pops requisites, finds the
    // marker, removes it, pops the top transaction and emits BackSuspended; with [balance,
    // requisites] it pops requisites and unwinds to the balance entry.
    fun onBackPressed() {
        if (activity.isAlive()) {
            if (backStack.size > 1) {
                backStack.pop()
                if (backStack.peek() == SUSPENDED_BACK) {
                    backStack.pop()
                    activity!!.supportFragmentManager.popBackStackImmediate()
                    uiEventSubject.onNext(WalletUIEvent.BackSuspended())
                } else if (backStack.peek().isBlank()) {
                    // A blank tag has no transaction of its own, so only the top one is popped.
                    activity!!.supportFragmentManager.popBackStackImmediate()
                } else {
                    // Flag 0 keeps the named entry, so every transaction above the screen now on
                    // top is popped and that screen stays.
                    activity!!.supportFragmentManager.popBackStackImmediate(backStack.peek(), 0)
                }
            } else {
                // One tag or none left means the flow is at its root, so the activity closes; a
                // TranslucentActivity closes without animation.
                activity!!.finish()
                if (activity is TranslucentActivity)
                    activity!!.overridePendingTransition(R.anim.no_anim, R.anim.no_anim)
            }
        }
    }

    fun restoreState(bundle: Bundle) {
        // Appends in saved bottom-to-top order, so it belongs on a fresh router; a bundle without
        // PARCEL_KEY throws NullPointerException at the !! operator.
        backStack.addAll(bundle.getStringArray(PARCEL_KEY)!!)
    }

    fun saveState(outState: Bundle) {
        // Stack iterates bottom to top, so the array keeps the order restoreState needs.
        outState.putStringArray(PARCEL_KEY, backStack.toTypedArray())
    }

    override fun accept(event: RouteEvent) {
        // Dispatches by event type; a RouteEvent that matches no branch is ignored.
        if (event is BaseRouteEvent.Back) onBackPressed()
        else if (event is WalletRouteEvent.SuspendBack) markSuspended()
        else if (event is WalletRouteEvent.Requisites) showRequisites(event)
        else if (event is WalletRouteEvent.Balance) showBalance(event.wallet)
        else if (event is WalletRouteEvent.ShowWebView) showWebView(event.url, event.config, event.wallet)
        else if (event is WalletRouteEvent.Invoice) openUri(event.uri)
        else if (event is WalletRouteEvent.ShowOnBoarding) showOnBoarding(event.url, event.requestCode, event.config)
        else if (event is WalletRouteEvent.ShowDocuments) showDocuments(event)
        else if (event is WalletRouteEvent.ShowBillFormed) showBillFormed(event.email, event.billNumber, event.billUrl)
        else if (event is WalletRouteEvent.ShowPaperDocumentsByMailForm) showPaperDocumentsByMailForm(event.isEditMode)
        else if (event is WalletRouteEvent.ShowEDIApplyForm) showEdiApplyForm()
    }
}
