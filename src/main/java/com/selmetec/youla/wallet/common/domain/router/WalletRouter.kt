/*
 * Turns wallet navigation events into fragment transactions in the attached activity's container,
 * opens URIs and handles back presses. A stack of string tags mirrors the fragment back stack.
 * showFragment pushes tags, and onBackPressed pops them to decide whether to pop fragments or
 * finish the activity. attachActivity must run before navigation has any effect. saveState and
 * restoreState carry the stack across recreation under one Bundle key. A SUSPENDED_BACK marker
 * makes a later back press emit BackSuspended on processor.
 */
package com.selmetec.youla.wallet.common.domain.router

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.selmetec.youla.base.utils.ktx.isAlive
import com.selmetec.youla.di.scope.payments.WalletScope
import com.selmetec.youla.presentation.activity.BaseActivity
import com.selmetec.youla.presentation.activity.TranslucentActivity
import com.selmetec.youla.presentation.events.BaseRouteEvent
import com.selmetec.youla.presentation.events.RouteEvent
import com.selmetec.youla.wallet.R
import com.selmetec.youla.wallet.balance.presentation.fragment.createWalletBalanceFragment
import com.selmetec.youla.wallet.bill_formed.fragment.createWalletBillFormedFragment
import com.selmetec.youla.wallet.bill_formed.model.WalletBillFormedBundle
import com.selmetec.youla.wallet.common.data.models.Wallet
import com.selmetec.youla.wallet.common.domain.model.WalletActivityConfig
import com.selmetec.youla.wallet.common.domain.model.WalletRouteEvent
import com.selmetec.youla.wallet.common.presentation.model.WalletUIEvent
import com.selmetec.youla.wallet.documents.edi_apply.presentation.fragment.createEDIApplyFormFragment
import com.selmetec.youla.wallet.documents.presentation.fragment.createWalletDocumentsFragment
import com.selmetec.youla.wallet.requisites.presentation.fragment.createWalletRequisitesFragment
import com.selmetec.youla.wallet.web_view.fragment.createWalletWebViewFragment
import io.reactivex.Flowable
import io.reactivex.functions.Consumer
import io.reactivex.processors.PublishProcessor
import java.util.Stack
import javax.inject.Inject

@WalletScope
class WalletRouter @Inject constructor() : Consumer<RouteEvent> {

    /**
     * Set by attachActivity and cleared by detachActivity. Every navigation method copies it into
     * a local and checks isAlive before using it.
     */
    private var activity: BaseActivity? = null
    /**
     * A PublishProcessor only emits to current subscribers, so a BackSuspended event sent while
     * nobody subscribes is dropped.
     */
    private val uiEvents: PublishProcessor<WalletUIEvent> = PublishProcessor.create()
    /**
     * Holds tags in push order, with the current screen on top. It also holds blank tags, which
     * have no fragment back-stack entry, and SUSPENDED_BACK markers.
     */
    private val backStack: Stack<String> = Stack<String>()
    val processor: Flowable<WalletUIEvent> = uiEvents

    fun attachActivity(activity: BaseActivity) {
        this.activity = activity
    }

    fun detachActivity() {
        activity = null
    }

    /**
     * With stack [balance, suspended_back, web_view], this pops web_view and sees the marker. It
     * then removes the marker, pops the top fragment transaction and emits BackSuspended, leaving
     * [balance].
     */
    fun onBackPressed() {
        val activity = activity
        if (activity.isAlive()) {
            activity!!.run {
                // When one tag or none remains, there is no screen to go back to inside the flow,
                // so the activity is finished instead.
                if (backStack.size > 1) {
                    backStack.pop()
                    if (backStack.peek() == SUSPENDED_BACK) {
                        backStack.pop()
                        supportFragmentManager.popBackStackImmediate()
                        this@WalletRouter.uiEvents.onNext(WalletUIEvent.BackSuspended())
                    } else if (backStack.peek().isBlank()) {
                        // A blank tag has no transaction of its own, so only the top one is popped.
                        supportFragmentManager.popBackStackImmediate()
                    } else {
                        // Flags of 0 pop every entry above the named one but keep it. For
                        // [balance, requisites] this pops back to balance.
                        supportFragmentManager.popBackStackImmediate(backStack.peek(), 0)
                    }
                } else {
                    finish()
                    // A translucent activity closes with no_anim for both enter and exit.
                    if (this is TranslucentActivity) {
                        overridePendingTransition(
                            com.selmetec.youla.base.design.R.anim.no_anim,
                            com.selmetec.youla.base.design.R.anim.no_anim
                        )
                    }
                }
            }
        }
    }

    fun restoreState(bundle: Bundle) {
        // Appends the saved tags in their saved order. The !! throws if the key is missing, so the
        // bundle must come from saveState.
        backStack.addAll(bundle.getStringArray(FLOW_ROUTER_PARCEL_KEY)!!)
    }

    fun saveState(outState: Bundle) {
        // toTypedArray lists the tags from bottom to top, which restoreState appends in that same
        // order.
        outState.putStringArray(FLOW_ROUTER_PARCEL_KEY, backStack.toTypedArray())
    }

    /**
     * As a Consumer, the router can subscribe directly to a RouteEvent stream. The when has no
     * else branch, so event types not listed here are ignored.
     */
    override fun accept(event: RouteEvent) {
        when (event) {
            is BaseRouteEvent.Back -> onBackPressed()
            is WalletRouteEvent.SuspendBack -> suspendBack()
            is WalletRouteEvent.Requisites -> showRequisites(event)
            is WalletRouteEvent.Balance -> showBalance(event.wallet)
            is WalletRouteEvent.ShowWebView -> showWebView(event.url, event.config, event.wallet)
            is WalletRouteEvent.Invoice -> openUri(event.uri)
            is WalletRouteEvent.ShowOnBoarding -> showOnBoarding(event.url, event.requestCode, event.config)
            is WalletRouteEvent.ShowDocuments -> showDocuments(event)
            is WalletRouteEvent.ShowBillFormed -> showBillFormed(event.email, event.billNumber, event.billUrl)
            is WalletRouteEvent.ShowEDIApplyForm -> showEdiApplyForm()
        }
    }

    /**
     * This works without an attached activity. Repeated calls add only one marker, because a
     * marker already on top is kept as is.
     */
    private fun suspendBack() {
        backStack.run {
            if (!isEmpty() && peek() == SUSPENDED_BACK) return
            push(SUSPENDED_BACK)
        }
    }

    private fun openUri(uri: Uri) {
        val activity = activity
        if (activity.isAlive()) {
            activity!!.startActivity(
                Intent(Intent.ACTION_VIEW).apply {
                    data = uri
                    // The read grant lets the app that handles ACTION_VIEW read a content URI it
                    // could not otherwise open.
                    flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                }
            )
        }
    }

    /**
     * A tag already anywhere in the stack makes the call do nothing, so each keyed screen is shown
     * at most once. The tag is pushed only when the activity is alive, so the stack and the
     * fragments stay in step.
     */
    private inline fun showFragment(tag: String, fragment: Fragment, prepareTransaction: (FragmentTransaction) -> Unit) {
        if (!backStack.contains(tag)) {
            val activity = activity
            if (activity.isAlive()) {
                activity!!.run {
                    backStack.push(tag)
                    supportFragmentManager.beginTransaction().apply {
                        replace(R.id.container, fragment, tag)
                        // A blank tag gets no back-stack entry, so back presses can only reach it
                        // through an unnamed popBackStackImmediate.
                        if (tag.isNotBlank()) {
                            addToBackStack(tag)
                        }
                        // Every caller passes commitAllowingStateLoss, so the commit happens here
                        // even after the state is saved. executePendingTransactions then runs it
                        // at once, so the fragment is in place when this returns.
                        prepareTransaction(this)
                        supportFragmentManager.executePendingTransactions()
                    }
                }
            }
        }
    }

    private fun showRequisites(requisitesEvent: WalletRouteEvent.Requisites) = showFragment(
        REQUISITES_KEY,
        createWalletRequisitesFragment(requisitesEvent.wallet, requisitesEvent.config, requisitesEvent.isEditEnabled),
        FragmentTransaction::commitAllowingStateLoss
    )

    private fun showBalance(wallet: Wallet) = showFragment(
        BALANCE_KEY,
        createWalletBalanceFragment(wallet),
        FragmentTransaction::commitAllowingStateLoss
    )

    /**
     * Onboarding uses the blank tag. After one onboarding screen is shown, "" stays in the stack
     * and blocks later onboarding events until it is popped.
     */
    private fun showOnBoarding(url: String, requestCode: Int, config: WalletActivityConfig?) = showFragment(
        "",
        createWalletWebViewFragment(url, requestCode, config),
        FragmentTransaction::commitAllowingStateLoss
    )

    /**
     * Uses the same factory as onboarding but without a request code, under a named tag that does
     * get a back-stack entry.
     */
    private fun showWebView(url: String, config: WalletActivityConfig?, wallet: Wallet?) = showFragment(
        WEB_VIEW_KEY,
        createWalletWebViewFragment(url, config = config, wallet = wallet),
        FragmentTransaction::commitAllowingStateLoss
    )

    private fun showDocuments(documents: WalletRouteEvent.ShowDocuments) = showFragment(
        DOCUMENTS_KEY,
        createWalletDocumentsFragment(documents.wallet),
        FragmentTransaction::commitAllowingStateLoss
    )

    private fun showEdiApplyForm() = showFragment(
        EDI_APPLY_FORM_KEY,
        createEDIApplyFormFragment(),
        FragmentTransaction::commitAllowingStateLoss
    )

    /**
     * The three bill values travel to the fragment in one WalletBillFormedBundle.
     */
    private fun showBillFormed(email: String, billNumber: String, billUrl: String) = showFragment(
        BILL_FORMED_KEY,
        createWalletBillFormedFragment(
            WalletBillFormedBundle(
                email,
                billNumber,
                billUrl
            )
        ),
        FragmentTransaction::commitAllowingStateLoss
    )
}
