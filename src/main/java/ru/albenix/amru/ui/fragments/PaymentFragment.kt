/*
 * Lets the user choose a payment method for a service tied to an advert, then starts paying for
 * it. When the view is created, it shows the service price. It then either fetches the payment
 * methods from the server, with a progress view, or reuses the list restored from instance state,
 * putting each method into one of three containers by type. A click creates an order, turns that
 * order into a payment URL and opens the URL in PaymentWebActivity. The result comes back with
 * request code 256 and goes to the host activity. advert and serviceToPay are read in onCreate and
 * onViewCreated, so they need values before then.
 */
package ru.albenix.amru.ui.fragments

import android.content.Intent
import android.os.Bundle
import android.view.View
import clearnet.interfaces.RequestCallback
import ru.am.kutils.DialogResultListener
import ru.am.kutils.getAndroidId
import ru.am.kutils.sugar.Action
import ru.am.navigation.builder.NavigationBuilder
import ru.am.navigation.layoutfactory.LayoutFactory
import ru.albenix.amru.R
import ru.albenix.amru.databinding.AmruFragmentPaymentBinding
import ru.albenix.amru.model.Advert
import ru.albenix.amru.model.Payment
import ru.albenix.amru.model.PaymentTypes
import ru.albenix.amru.model.Service
import ru.albenix.amru.net.clear.Registry
import ru.albenix.amru.ui.activities.PaymentWebActivity
import ru.albenix.amru.ui.navigation.navigation
import ru.albenix.amru.ui.widgets.PaymentTypeItemView
import ru.albenix.amru.utils.Convert
import ru.albenix.amru.utils.ExtendedRequestCallback
import ru.albenix.amru.utils.analytics.AdvertAnalyticsTracker
import ru.albenix.amru.utils.analytics.Analytics

open class PaymentFragment : AmBindingNavigationFragment<AmruFragmentPaymentBinding>() {

    final override val analytics: Analytics

    private val advertAnalyticsTracker: AdvertAnalyticsTracker

    /**
     * The tracker is built first because analytics is provided from it. Both come from the shared
     * Registry.
     */
    init {
        val registry = Registry.registry()
        advertAnalyticsTracker = AdvertAnalyticsTracker(
            registry.konevAnalytics,
            registry.analyticsLog,
            registry.analyticsExecutor,
            registry.analyticsTracker
        )

        analytics = Registry.registry().provideAnalytics(advertAnalyticsTracker)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Gives the tracker the current advert. advert is lateinit instance state, so it must
        // already be assigned when onCreate runs.
        advertAnalyticsTracker.registeredAdvertIdentifiable = advert
    }

    override fun buildNavigation(lf: LayoutFactory): NavigationBuilder<*> {
        layoutId = R.layout.amru_fragment_payment
        return navigation(lf).custom().toolbarTitleRes(R.string.title_payment_toolbar)
    }

    var advert by lateinitInstanceState<Advert>()
    var serviceToPay by lateinitInstanceState<Service>()
    var email: String? by instanceState()
    /**
     * Null means the methods have not been fetched yet. The loaded list is kept in instance state,
     * so a recreated view refills from it without another request.
     */
    private var payments: List<Payment>? by instanceState()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initServices()
        // On the first show this calls loadPaymentTypes, which fills the containers itself. After
        // restoration it fills them from the saved list.
        if (payments == null) loadPaymentTypes() else fillPayments()
    }

    protected open fun initServices() {
        binding.paymentPrice.text = Convert.stringWithRoubleTypeface(context, serviceToPay.price)
    }

    private fun fillPayments() {
        payments?.forEach {
            addPayment(it)
        }
        // The content stays hidden until the methods are added. An empty list still shows it, just
        // with no items.
        binding.content.visibility = View.VISIBLE
    }

    private fun addPayment(payment: Payment) {
        val paymentTypeItemView = createPaymentTypeItemView(payment)
        // Each type maps to its own container. A method with a null type gets no container, so its
        // view is built but never added.
        when (payment.type) {
            Payment.PaymentTypes.CARD -> binding.paymentContainer1
            Payment.PaymentTypes.MOBILE_PHONE -> binding.paymentContainer2
            Payment.PaymentTypes.ELECTRONIC_MONEY -> binding.paymentContainer3
            null -> null
        }?.addView(paymentTypeItemView)
    }

    protected open fun createPaymentTypeItemView(payment: Payment): PaymentTypeItemView {
        val paymentTypeItemView = PaymentTypeItemView(context)
        paymentTypeItemView.setNavigation(this)
        paymentTypeItemView.setPayment(
            payment, serviceToPay == null || serviceToPay.id != 6
        )
        paymentTypeItemView.setOnItemClickCallback(object :
            PaymentTypeItemView.OnClickCallback {
            override fun onClick(recurring: Boolean) {
                onPaymentClick(payment, recurring)
            }
        })
        return paymentTypeItemView
    }

    private fun loadPaymentTypes() {
        val request = paymentTypeRequest()
        // Shows the progress view while the request runs and hides it when it completes
        val requestWithProgress: (RequestCallback<PaymentTypes>) -> Unit = { callback ->
            progressView?.show()
            request(ExtendedRequestCallback.callback(callback, Runnable { progressView?.hide() }))
        }
        // The outer callback stores the parsed list and fills the containers. The wrapper above
        // adds hiding the progress view when the request completes.
        requestWithProgress(
            ExtendedRequestCallback.callback(object : Action<PaymentTypes> {
                override fun apply(paymentTypes: PaymentTypes) {
                    payments = paymentTypes.getAsTypedList(
                        Registry.registry().gson
                    )
                    fillPayments()
                }
            })
        )
    }

    private fun paymentTypeRequest(): ((RequestCallback<PaymentTypes>) -> Unit) = { cb ->
        serverApi.getPaymentType(cb)
    }

    protected open fun onPaymentClick(payment: Payment, recurring: Boolean) {
        progressView?.show()

        // For service id 6, an extra analytics event is logged before the order is routed.
        if (serviceToPay.id == 6) {
            analytics.paidPublication.selectedPaymentMethodPayedPublication(payment.id!!)
        }

        // Service id -2 takes the VIN-report order path, which passes the user's recurring choice
        // through unchanged. Any other id goes through createOrder.
        if (serviceToPay.id == -2) {
            createOrderForVinReport(payment, recurring)
        } else {
            analytics.vas.selectedPaymentMethod(payment.id!!)
            // Recurring is requested only when the method allows it and the user chose it. For
            // example, payment.recurring = 0 with a user choice of true gives false.
            createOrder(
                payment,
                recurring = (payment.recurring != 0) && recurring
            )
        }
    }

    private fun createOrder(payment: Payment, recurring: Boolean) {
        // Creates one order for all of serviceToPay.ids with the device Android ID. The returned
        // order id goes to payOrder, and the Runnable hides the progress view.
        serverApi.createOrder(
            advert.id, serviceToPay.ids, context!!.getAndroidId(),
            ExtendedRequestCallback.callback(object : Action<String> {
                override fun apply(order: String) {
                    payOrder(order, payment, recurring)
                }
            },
                Runnable { progressView!!.hide() })
        )
    }

    private fun createOrderForVinReport(payment: Payment, recurring: Boolean) {
        // Uses the optional email, which may be null. The returned order id then goes through the
        // same payOrder step as regular orders.
        serverApi.payVinReport(advert.id, email, ExtendedRequestCallback.callback(object : Action<String> {
            override fun apply(order: String) {
                payOrder(order, payment, recurring)
            }
        },
            Runnable { progressView!!.hide() })
        )
    }

    private fun payOrder(orderId: String, payment: Payment, recurring: Boolean) {
        // Progress is shown again for this second request. Its own Runnable hides it afterward.
        progressView!!.show()
        serverApi.payVasOrder(
            orderId, payment.externalCode, recurring,
            ExtendedRequestCallback.callback(object : Action<String> {
                override fun apply(url: String) {
                    val intent = Intent(
                        context,
                        PaymentWebActivity::class.java
                    )
                    intent.putExtra("url", url)
                    // Request code 256 must match the check in onActivityResult.
                    startActivityForResult(intent, 256)
                }
            },
                Runnable { progressView!!.hide() })
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A result is forwarded only when the host activity implements DialogResultListener and
        // the code is 256. Every other result goes to the superclass.
        if (activity is DialogResultListener && requestCode == 256) {
            val dialogResultListener = activity as? DialogResultListener
            dialogResultListener?.onDialogResult(requestCode, resultCode, data)
        } else super.onActivityResult(requestCode, resultCode, data)
    }
}
