/*
 * Hosts a limit flow driven by LimitsFlowVm. The view model is created and initialised in
 * onCreate, and its service events switch the full-screen loading and a retry snackbar for the
 * activity's whole life. While the activity is resumed, each flow state the model emits replaces
 * the fragment in the container: payment states get a web view fragment with the state in its
 * arguments, and other states build their own fragment. Back presses and the web view's close and
 * back actions go to model.back, and payment success goes to model.onPaymentSuccess. The
 * LimitCloseCallback methods end the flow by finishing or by launching a CasaIntent.
 */
package com.selmetec.youla.activities

import android.os.Bundle
import android.view.View

import com.selmetec.youla.LimitCloseCallback
import com.selmetec.youla.R
import com.selmetec.youla.actions.Action
import com.selmetec.youla.actions.YAction
import com.selmetec.youla.actions.YActionBuilder
import com.selmetec.youla.di.factory.ViewModelFactory
import com.selmetec.youla.flow.limit.LimitFlowState
import com.selmetec.youla.flow.limit.LimitsFlowVm
import com.selmetec.youla.fragments.WebViewFragmentsFactory
import com.selmetec.youla.fragments.limits.LimitPackagePaymentFragment
import com.selmetec.youla.intent.CasaIntent
import com.selmetec.youla.models.entity.ProductEntity
import com.selmetec.youla.base.utils.ActivityWatcher
import com.selmetec.youla.utils.OpenWebViewToastError
import com.selmetec.youla.utils.ViewModelRequest
import com.selmetec.youla.web.WebViewActionListener

import com.crashlytics.android.Crashlytics

import dagger.android.HasAndroidInjector

import io.reactivex.disposables.Disposable

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_create_limit.container

class CreateLimitActivity : YActivity(), WebViewActionListener,
        LimitCloseCallback,
        HasAndroidInjector {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<LimitsFlowVm>

    @Inject
    lateinit var activityWatcher: ActivityWatcher

    private lateinit var model: LimitsFlowVm
    private var flowDisposable: Disposable? = null
    private lateinit var webViewFragmentsFabric: WebViewFragmentsFactory

    override fun onCreate(saved: Bundle?) {
        super.onCreate(saved)
        setContentView(R.layout.activity_create_limit)

        model = ViewModelRequest(viewModelFactory, LimitsFlowVm::class.java).of(this)
        // A fresh launch initialises from the intent extras, while recreation uses the bundle that
        // onSaveInstanceState filled through model.save.
        model.init(saved ?: intent.extras)
        addDisposable(model.serviceEvents
                .subscribe { state: LimitFlowState.ServiceState ->
                    changeLoadingState(state.isLoading)
                    changeErrorState(state)
                })

        webViewFragmentsFabric = WebViewFragmentsFactory(packageManager)

    }

    override fun onResume() {
        super.onResume()
        // This subscription is resubscribed on every resume and disposed in onPause, so fragment
        // transactions only run while the activity is in the foreground.
        flowDisposable = model.flowChanges
                .filter { limitFlowState ->
                    !(supportFragmentManager.findFragmentById(container.id)?.let { limitFlowState.check(it) } ?: false)
                }
                .subscribe(
                        { limitFlowState ->
                            hideSnackBar()
                            if (limitFlowState is LimitFlowState.PaymentState) {
                                val args = Bundle()
                                args.putParcelable("extra_limit_flow_state", limitFlowState)
                                // The factory can return null, and in that case the current
                                // fragment stays in the container.
                                val fragment = webViewFragmentsFabric.create(LimitPackagePaymentFragment::class.java, args, OpenWebViewToastError(this))
                                if (fragment != null) {
                                    supportFragmentManager
                                            .beginTransaction()
                                            .replace(container.id, fragment)
                                            .commitNowAllowingStateLoss()
                                }
                            } else {
                                supportFragmentManager
                                        .beginTransaction()
                                        .replace(container.id, limitFlowState.buildFragment())
                                        .commitNowAllowingStateLoss()
                            }
                        },
                        { e -> Crashlytics.logException(e) })

        // The same disposable is also registered with addDisposable, besides the dispose in
        // onPause.
        addDisposable(flowDisposable!!)
    }

    override fun onPause() {
        super.onPause()
        flowDisposable?.dispose()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The model writes into outState before super runs, and onCreate reads this same bundle
        // back as saved.
        model.save(outState)
        super.onSaveInstanceState(outState)
    }

    override fun onBackPressed() {
        // The system back behaviour is not invoked here, so whether the flow steps back or closes
        // is decided by model.back.
        model.back(this)
    }

    override fun actionClose() {
        onBackPressed()
    }

    override fun actionScreen(action: Action?) {
    }

    override fun actionBack() {
        onBackPressed()
    }

    override fun actionSuccess() {
        model.onPaymentSuccess()
    }

    override fun actionLate() {
    }

    private fun changeLoadingState(isLoading: Boolean) {
        if (isLoading) {
            showFullScreenLoading()
        } else {
            hideFullScreenLoading()
        }
    }

    private fun changeErrorState(state: LimitFlowState.ServiceState) {
        if (state.error.isNullOrEmpty()) {
            hideSnackBar()
        } else {
            // Only a non-empty error shows the snackbar, and its click retries the request
            // identified by the state's tag.
            showSnackBar(state.error, container, View.OnClickListener { model.retry(state.tag) })
        }
    }

    override fun limitPurchased(action: YAction?) {
        // A null action just closes the activity, while a non-null action is handed to a
        // CasaIntent run from this activity.
        if (action != null) {
            val casaIntent = CasaIntent()
            casaIntent.witAction(action)
            casaIntent.execute(this)
        } else {
            finish()
        }
    }

    override fun limitNotPurchased(productEntity: ProductEntity) {
        // If the watcher reports that this product is being watched now, finishing returns to it
        // instead of opening it again.
        if (activityWatcher.watchProductNow(productEntity.productId)) {
            finish()
        } else {
            val casaIntent = CasaIntent()
            casaIntent.witAction(getActionProduct(productEntity))
            casaIntent.execute(this)
        }
    }

    private fun getActionProduct(productEntity: ProductEntity): YAction {
        val builder = YActionBuilder()
        builder.productAction(productEntity, 22)
        return builder.build()
    }

    override fun notFromCreateProduct() {
        finish()
    }
}
