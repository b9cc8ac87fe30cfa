/*
 * Shows the result screen at the end of a limit purchase flow: the title, description and which
 * buttons appear all come from a LimitFlowState.SuccessState passed in the fragment arguments, and
 * actions go to a LimitsFlowVm shared with the host activity. onActivityCreated must run the view
 * model lookup and argument read before the views are wired and filled, since the click handlers
 * and fillViews read the lateinit model and state. The toolbar and "my packages" button reload
 * limits and then either start ProductLimitsActivity or return the response as the activity
 * result, finishing the host in both cases; the product buttons open the purchased product and
 * finish the host.
 */
package com.selmetec.youla.fragments.limits

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView

import com.selmetec.youla.R
import com.selmetec.youla.activities.YActivity
import com.selmetec.youla.activities.limits.ProductLimitsActivity
import com.selmetec.youla.di.Injectable
import com.selmetec.youla.di.factory.ViewModelFactory
import com.selmetec.youla.flow.limit.LimitFlowState
import com.selmetec.youla.flow.limit.LimitsFlowVm
import com.selmetec.youla.fragments.YFragment
import com.selmetec.youla.intent.ProductIntent
import com.selmetec.youla.models.entity.ProductEntity
import com.selmetec.youla.utils.ScreenUtils
import com.selmetec.youla.utils.ViewModelRequest
import com.selmetec.youla.utils.ktx.getMessageType
import com.selmetec.youla.utils.rx.SchedulersTransformer
import com.selmetec.youla.views.TintToolbar

import io.reactivex.disposables.Disposable

import javax.inject.Inject

import ru.am.kutils.setPaddingBottom

class BuyLimitSuccessFragment : YFragment(), Injectable {

    @Inject lateinit var viewModelFactory: ViewModelFactory<LimitsFlowVm>

    lateinit var model: LimitsFlowVm

    lateinit var state: LimitFlowState.SuccessState

    /**
     * Holds the one in-flight loadLimits subscription, so a new request or view destruction can
     * cancel it.
     */
    private var disposable: Disposable? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_buy_limit_success, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        initVM()
        initData()
        initViews()
        fillViews()

        // A null bundle means first creation, so model.fromSuccess() is not called again when the
        // fragment is recreated from saved state.
        if (savedInstanceState == null) {
            model.fromSuccess()
        }
    }

    private fun initVM() {
        // The model is scoped to the activity, so the fragment works on the same LimitsFlowVm
        // instance as the other flow screens in that activity.
        model = ViewModelRequest(viewModelFactory, LimitsFlowVm::class.java).of(activity!!) as LimitsFlowVm
    }

    private fun initData() {
        // The state is required: a missing arguments bundle or parcel fails with a
        // NullPointerException here.
        state = arguments!!.getParcelable("extra_limit_flow_state")!!
    }

    private fun initViews() {
        requireView().findViewById<TintToolbar>(R.id.toolbar).setNavigationOnClickListener {
            // When packages open in a new screen, back just leaves; otherwise it reloads limits
            // and returns them to the caller with the force-close flag false.
            if (state.openPackagesInNewScreen) {
                activity!!.onBackPressed()
            } else {
                loadAndOpen(false)
            }
        }

        requireView().findViewById<Button>(R.id.myPackagesButton).setOnClickListener {
            loadAndOpen(true)
        }

        requireView().findViewById<Button>(R.id.openProductButton).setOnClickListener {
            getYActivity()?.let {
                // Product buttons assume the state carries a product entity and throw if it is
                // null.
                openProductAndFinish(it, state.productEntity!!)
            }
        }

        requireView().findViewById<Button>(R.id.openProductButtonSingle).setOnClickListener {
            getYActivity()?.let {
                openProductAndFinish(it, state.productEntity!!)
            }
        }
    }

    /**
     * closeAIMActivity is passed back as "y_extra_key_force_close": true from the packages button,
     * false from toolbar navigation.
     */
    private fun loadAndOpen(closeAIMActivity: Boolean) {
        showFullScreenDialog()
        // Disposing first keeps repeated taps from leaving two subscriptions that would each start
        // an activity or set a result and finish.
        disposable?.dispose()
        disposable = model.loadLimits()
                .compose(SchedulersTransformer.single2())
                .subscribe({ userLimitResponse ->
                    val resultIntent = Intent()
                            .putExtra("y_extra_key_user_limit_response", userLimitResponse)
                    resultIntent.putExtra("y_extra_key_force_close", closeAIMActivity)
                    // The dialog is not hidden on success because the activity finishes in this
                    // branch; if the fragment is detached nothing happens.
                    activity?.let {
                        if (state.openPackagesInNewScreen) {
                            val intent = Intent(activity, ProductLimitsActivity::class.java)
                            intent.putExtras(resultIntent)
                            startActivity(intent)
                        } else {
                            it.setResult(Activity.RESULT_OK, resultIntent)
                        }
                        it.finish()
                    }
                }, {
                    hideFullScreenDialog()
                    // On failure the dialog is hidden and an error toast is shown, so the user
                    // stays on this screen and can retry.
                    showToast(it.getMessageType(context!!))
                })
    }

    private fun openProductAndFinish(yActivity: YActivity, productEntity: ProductEntity) {
        // The model is notified before the product intent runs and before the host activity
        // finishes.
        model.onShowProduct()
        ProductIntent().apply {
            withProductEntity(productEntity)
            execute(yActivity)
        }
        yActivity.finish()
    }

    fun fillViews() {
        requireView().findViewById<TintToolbar>(R.id.toolbar).title = state.screenTitle
        requireView().findViewById<TextView>(R.id.titleTextView).text = state.screenTitle
        requireView().findViewById<TextView>(R.id.descriptionTextView).text = state.description

        // Button choice from the two flags: packages plus product shows myPackagesButton and
        // openProductButton; product alone shows openProductButtonSingle; packages alone shows
        // only myPackagesButton. Views are only made visible here, never hidden.
        if (state.showPackagesButton) {
            requireView().findViewById<Button>(R.id.myPackagesButton).visibility = View.VISIBLE
            if (state.showProductButton) {
                requireView().findViewById<Button>(R.id.openProductButton).visibility = View.VISIBLE
            }
        } else {
            if (state.showProductButton) {
                requireView().findViewById<Button>(R.id.openProductButtonSingle).visibility = View.VISIBLE
            }
        }
        // Content taller than the scroll view is pinned to the top with a separator, otherwise it is centered
        requireView().findViewById<TextView>(R.id.descriptionTextView).post {
            val params = requireView().findViewById<LinearLayout>(R.id.linearLayout).layoutParams as FrameLayout.LayoutParams
            // Example: a 600px scroll view holding 800px of content takes the TOP branch with 24dp
            // bottom padding; 400px of content is centered with no padding.
            if (requireView().findViewById<ScrollView>(R.id.scrollView).height < requireView().findViewById<LinearLayout>(R.id.linearLayout).height) {
                params.gravity = Gravity.TOP
                requireView().findViewById<View>(R.id.separatorView).visibility = View.VISIBLE
                requireView().findViewById<ScrollView>(R.id.scrollView).setPaddingBottom(ScreenUtils.dpToPx(24))
            } else {
                params.gravity = Gravity.CENTER_VERTICAL
                requireView().findViewById<View>(R.id.separatorView).visibility = View.GONE
                requireView().findViewById<ScrollView>(R.id.scrollView).setPaddingBottom(ScreenUtils.dpToPx(0))
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancels a pending load so its callbacks do not start activities or show toasts after the
        // view is gone.
        disposable?.dispose()
    }
}
