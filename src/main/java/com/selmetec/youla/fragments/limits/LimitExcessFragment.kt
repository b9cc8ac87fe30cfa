/*
 * Shows a choice between a single purchase and a package, using a LimitExcessState read from the
 * fragment arguments, and forwards every click to a LimitsFlowVm. onActivityCreated runs four
 * steps in order: get the model, read the state, attach click listeners, then fill the views. The
 * order matters because fillViews reads state, and the listeners and link spans read model and
 * state when tapped. The description and the offer text each end with a clickable span that calls
 * back into the model.
 */
package com.selmetec.youla.fragments.limits

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.selmetec.youla.R
import com.selmetec.youla.di.Injectable
import com.selmetec.youla.di.factory.ViewModelFactory
import com.selmetec.youla.flow.limit.LimitFlowState
import com.selmetec.youla.flow.limit.LimitsFlowVm
import com.selmetec.youla.fragments.YFragment
import com.selmetec.youla.utils.SpanUtils
import com.selmetec.youla.utils.ViewModelRequest
import com.selmetec.youla.utils.YLinkClickableSpan
import com.selmetec.youla.views.DiscountButton
import com.selmetec.youla.views.TintToolbar

import javax.inject.Inject

class LimitExcessFragment : YFragment(), Injectable {

    lateinit var model: LimitsFlowVm
    lateinit var state: LimitFlowState.LimitExcessState

    @Inject lateinit var viewModelFactory: ViewModelFactory<LimitsFlowVm>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_limit_excess, container, false)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initVM()
        initData()
        initViews()
        fillViews()
    }

    private fun initVM() {
        // The model is requested against the hosting activity rather than this fragment, and
        // activity!! throws if the fragment is not attached.
        model = ViewModelRequest(viewModelFactory, LimitsFlowVm::class.java).of(activity!!) as LimitsFlowVm
    }

    private fun initData() {
        // Throws NullPointerException if there are no arguments or no value under this key, and
        // ClassCastException if the stored parcelable is not a LimitExcessState.
        state = arguments!!.getParcelable("extra_limit_flow_state")!!
    }

    private fun initViews() = with(requireView()) {
        findViewById<TintToolbar>(R.id.toolbar).setNavigationOnClickListener { activity?.onBackPressed() }
        // These lambdas read model only when a button is tapped, so they rely on initVM having run
        // first.
        findViewById<DiscountButton>(R.id.chooseSingleButton).setOnClickListener { model.chooseSingle() }
        findViewById<DiscountButton>(R.id.choosePackageButton).setOnClickListener { model.chooseMultiply() }
    }

    private fun fillViews() = with(requireView()) {
        findViewById<TintToolbar>(R.id.toolbar).title = state.screenTitle

        findViewById<TextView>(R.id.titleTextView).text= state.title

        val moreLinkSpan = object : YLinkClickableSpan() {
            override fun onClick(widget: View) {
                // state.moreLink is read at tap time, not when the span is built.
                model.openMoreLink(state.moreLink)
            }
        }

        findViewById<TextView>(R.id.descriptionTextView).run {
            // This appends after any text the layout already holds, so the link always ends up
            // last.
            append(state.description)
            append(" ")
            append(SpanUtils.getSpannableString(getString(R.string.learn_more), moreLinkSpan))
            // Without LinkMovementMethod, taps would not reach the ClickableSpan's onClick.
            movementMethod = LinkMovementMethod.getInstance()
        }

        findViewById<DiscountButton>(R.id.chooseSingleButton).run {
            setText(state.singleBtnText)
            setBadgeText(state.singleDiscount)
        }

        findViewById<DiscountButton>(R.id.choosePackageButton).run {
            setText(state.multiplyBtnText)
            setBadgeText(state.multiplyDiscount)
        }

        val offerLinkSpan = object : YLinkClickableSpan() {
            override fun onClick(widget: View) {
                model.openLink(state.offertLinkString)
            }
        }

        findViewById<TextView>(R.id.offerTextView).run {
            // setText replaces the existing text first, so only the appended link follows this
            // resource string.
            setText(R.string.my_target_offer_description)
            append(" ")
            append(SpanUtils.getSpannableString(
                getString(R.string.service_offer),
                offerLinkSpan
            ))
            movementMethod = LinkMovementMethod.getInstance()
        }
    }

    /**
     * Adds nothing beyond the superclass behaviour.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
