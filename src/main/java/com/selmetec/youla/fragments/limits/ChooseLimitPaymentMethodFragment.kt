/*
 * Shows the payment-method screen of the limit flow: it reads a ChoosePaymentMethodState from the
 * fragment arguments, copies its texts into the layout, and passes row and pay-button taps to
 * LimitsFlowVm. The view model records the selection. The two radio icons are redrawn only from
 * its paymentMethodChanges stream, which is subscribed in onResume and disposed in onPause. Icon
 * updates therefore happen only while the fragment is resumed, and the arguments must carry the
 * state under the key read below.
 */
package com.selmetec.youla.fragments.limits

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.selmetec.youla.R
import com.selmetec.youla.di.Injectable
import com.selmetec.youla.di.factory.ViewModelFactory
import com.selmetec.youla.flow.limit.LimitFlowState
import com.selmetec.youla.flow.limit.LimitsFlowVm
import com.selmetec.youla.fragments.YFragment
import com.selmetec.youla.utils.ViewModelRequest
import com.selmetec.youla.views.TintToolbar

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

import javax.inject.Inject

class ChooseLimitPaymentMethodFragment : YFragment(), Injectable {

    private lateinit var model: LimitsFlowVm
    /**
     * Holds the current paymentMethodChanges subscription; it is null until the first onResume and
     * is disposed on every pause.
     */
    private var changesDisposable: Disposable? = null

    @Inject lateinit var viewModelFactory: ViewModelFactory<LimitsFlowVm>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_choose_limit_payment_method, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        model = ViewModelRequest(viewModelFactory, LimitsFlowVm::class.java).of(activity!!)
        // Both the arguments bundle and the parcelable are forced non-null, so opening this
        // fragment without a ChoosePaymentMethodState under this key throws at once.
        val state = arguments!!.getParcelable<LimitFlowState.ChoosePaymentMethodState>("extra_limit_flow_state")!!
        requireView().findViewById<TintToolbar>(R.id.toolbar).setNavigationOnClickListener { activity?.onBackPressed() }
        requireView().findViewById<TextView>(R.id.titleTextView).text = state.description
        requireView().findViewById<TextView>(R.id.subtitleTextView).text = state.subtitle
        requireView().findViewById<TextView>(R.id.paymentObjectTextView).text = state.paymentObjTitle
        requireView().findViewById<TextView>(R.id.priceTextView).text = state.price
        requireView().findViewById<TextView>(R.id.discountPriceTextView).text = state.discount
        requireView().findViewById<TextView>(R.id.totalPriceTextView).text = state.total
        requireView().findViewById<Button>(R.id.payButton).text = state.btnTitle
        // Seeds the view model with the preselected method before any tap; the icons change only
        // when the stream subscribed in onResume delivers a value.
        model.choosePaymentMethod(state.chosenMethod)

        // Rows map to list positions: the card row uses index 0 and the phone row uses index 1, so
        // paymentsMethods needs at least two entries or the tap throws.
        requireView().findViewById<ConstraintLayout>(R.id.card_payment_method_row).setOnClickListener {
            model.choosePaymentMethod(state.paymentsMethods[0])
        }
        requireView().findViewById<ConstraintLayout>(R.id.phone_payment_method_row).setOnClickListener {
            model.choosePaymentMethod(state.paymentsMethods[1])
        }
        requireView().findViewById<Button>(R.id.payButton).setOnClickListener { model.buy() }

    }

    override fun onResume() {
        super.onResume()
        // Dropping any earlier subscription before replacing it means repeated resumes never stack
        // a second listener on the stream.
        changesDisposable?.dispose()
        changesDisposable = model
            .paymentMethodChanges
            .subscribe(Consumer { togglePaymentMethod(it.id) })
    }

    /**
     * Maps a method id to the radio pair: 0 checks card and unchecks phone, 1 does the reverse,
     * and any other id leaves both icons as they were.
     */
    private fun togglePaymentMethod(method: Int) {
        when (method) {
            // card
            0 -> {
                requireView().findViewById<ImageView>(R.id.cardCheckImageView).setImageResource(R.drawable.icon_radio_checked)
                requireView().findViewById<ImageView>(R.id.phoneCheckImageView).setImageResource(R.drawable.icon_radio_unchecked)
            }
            // phone
            1 -> {
                requireView().findViewById<ImageView>(R.id.cardCheckImageView).setImageResource(R.drawable.icon_radio_unchecked)
                requireView().findViewById<ImageView>(R.id.phoneCheckImageView).setImageResource(R.drawable.icon_radio_checked)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        changesDisposable?.dispose()
    }
}
