package com.selmetec.youla.delivery.fragments

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.selmetec.youla.R
import com.selmetec.youla.delivery.DeliveryViewModel
import com.selmetec.youla.delivery.UIEventDelivery
import com.selmetec.youla.di.factory.ViewModelFactory
import com.selmetec.youla.views.RoundedDialog

/**
 * Fixed identifier string for the safe-payment enable alert fragment.
 */
const val DELIVERY_SAFE_PAYMENT_ENABLE_FRAGMENT = "delivery.safe_payment.enable.fragment"

/**
 * Alert shown once delivery (and with it safe payment) got enabled for the product. "Detailed"
 * asks the host activity's DeliveryViewModel to open the safe-payment page; OK only closes.
 */
class DeliverySafePaymentEnableAlertFragment : DialogFragment() {

    /** Set by the members injector when injected; otherwise the host's store already holds the model. */
    @JvmField
    var viewModelFactory: ViewModelFactory<DeliveryViewModel>? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return RoundedDialog.Builder(requireContext())
            .setTitle(R.string.delivery_safe_payment_enable_title)
            .setMessage(R.string.delivery_safe_payment_enable_message)
            .setNegativeButton(R.string.detailed, View.OnClickListener {
                deliveryViewModel().handleEvent(UIEventDelivery.ShowSafePaymentDetail())
            })
            .setPositiveButton(R.string.ok_, null)
            .create()
    }

    private fun deliveryViewModel(): DeliveryViewModel {
        val factory = viewModelFactory
        val provider = if (factory != null) ViewModelProvider(requireActivity(), factory) else ViewModelProvider(requireActivity())
        return provider[DeliveryViewModel::class.java]
    }
}
