/*
 * Builds the package-selection screen of the limit flow from a LimitPackagesListState in the
 * arguments. The screen has a title, a description ending in a tappable learn-more link, a
 * RecyclerView of packages, and a footer with a tappable service-offer link. Taps on a package go
 * to LimitsFlowVm.choosePackageFromList, and the two links call openMoreLink and openLink with
 * URLs taken from the state. Everything is wired once in onActivityCreated.
 */
package com.selmetec.youla.fragments.limits

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.selmetec.youla.R
import com.selmetec.youla.adapters.LimitPackagesAdapter
import com.selmetec.youla.di.Injectable
import com.selmetec.youla.di.factory.ViewModelFactory
import com.selmetec.youla.flow.limit.LimitFlowState
import com.selmetec.youla.flow.limit.LimitsFlowVm
import com.selmetec.youla.fragments.YFragment
import com.selmetec.youla.utils.SpanUtils
import com.selmetec.youla.utils.ViewModelRequest
import com.selmetec.youla.utils.YLinkClickableSpan
import com.selmetec.youla.views.TintToolbar

import io.reactivex.functions.Consumer

import javax.inject.Inject

class ChoosePackageFragment : YFragment(), Injectable {

    lateinit var model: LimitsFlowVm
    @Inject lateinit var viewModelFactory: ViewModelFactory<LimitsFlowVm>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_choose_package, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        model = ViewModelRequest(viewModelFactory, LimitsFlowVm::class.java).of(activity!!)
        // Unlike the forced arguments access, this result is not forced non-null, but
        // state.packages on the next line throws if the state is missing.
        val state = arguments!!.getParcelable<LimitFlowState.LimitPackagesListState>("extra_limit_flow_state")
        val adapter = LimitPackagesAdapter(layoutInflater, state.packages.packages)

        requireView().findViewById<TintToolbar>(R.id.toolbar).setNavigationOnClickListener { activity?.onBackPressed() }
        requireView().findViewById<TextView>(R.id.titleTextView).text = state.packages.title

        // The span captures state, so a later tap opens the linkUrl that was read when the screen
        // was set up.
        val moreLinkSpan = object : YLinkClickableSpan() {
            override fun onClick(widget: View) { model.openMoreLink(state.packages.linkUrl) }
        }

        // Text is appended, so the description follows any text the layout already gives this
        // view; the result reads description, a space, then the localized learn-more span.
        requireView().findViewById<TextView>(R.id.descriptionTextView).run {
            append(state.packages.description)
            append(" ")
            append(SpanUtils.getSpannableString(getString(R.string.learn_more), moreLinkSpan))
            // Without LinkMovementMethod the TextView would not deliver taps to the clickable
            // span.
            movementMethod = LinkMovementMethod.getInstance()
        }

        requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        adapter.clicks.subscribe(Consumer { lp -> model.choosePackageFromList(lp) })
        // Turns off nested scrolling for the list, so it takes no part in nested scroll handling
        // with its parent views.
        ViewCompat.setNestedScrollingEnabled(requireView().findViewById<RecyclerView>(R.id.recyclerView), false)

        val offerLinkSpan = object : YLinkClickableSpan() {
            override fun onClick(widget: View) { model.openLink(state.packages.offerUrl) }
        }

        requireView().findViewById<TextView>(R.id.footerTextView).run {
            // setText replaces any layout text before the offer link is appended, unlike the
            // description above, which only appends.
            setText(R.string.my_target_offer_description)
            append(" ")
            append(SpanUtils.getSpannableString(getString(R.string.service_offer), offerLinkSpan))
            movementMethod = LinkMovementMethod.getInstance()
        }
    }
}
