/*
 * Collapsible widget that offers a credit calculation for an advert. init inflates the layout and
 * marks two benefit lines with a check icon. setModel titles the widget with a payment figure and
 * wires the calculate button to a server request; that request shows an external progress view and
 * then opens the calculator screen with the result. advert, serverApi, navigation and analytics
 * are lateinit and must be assigned before the button is tapped, or the click throws.
 */
package ru.albenix.amru.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

import clearnet.interfaces.RequestCallback

import ru.am.design.VisibleView
import ru.am.kutils.bind
import ru.am.kutils.getText
import ru.am.kutils.setDrawableStartRes
import ru.am.kutils.service.SingleClickWrapper
import ru.am.kutils.sugar.Action
import ru.am.navigation.Navigation
import ru.albenix.amru.R
import ru.albenix.amru.model.Advert
import ru.albenix.amru.model.PriceUnit
import ru.albenix.amru.net.clear.ServerApi
import ru.albenix.amru.net.response.CalculateCredit
import ru.albenix.amru.net.response.CalculatorDefaults
import ru.albenix.amru.ui.fragments.advertdetail.widgets.WidgetModel
import ru.albenix.amru.ui.fragments.advertdetail.widgets.WidgetView
import ru.albenix.amru.ui.fragments.cetelem.CreditCalculatorFragment
import ru.albenix.amru.utils.ExtendedRequestCallback
import ru.albenix.amru.utils.analytics.Analytics

//Виджет показа возможности рассчитать кредит
class CreditWidgetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ExpandCollapseLayout(context, attrs, defStyleAttr), WidgetView<CalculatorDefaults> {

    private val singleClickWrapper = SingleClickWrapper()

    private val tvCalculateCredit: TextView
    private var calculatorDefaults: CalculatorDefaults? = null

    lateinit var advert: Advert
    lateinit var serverApi: ServerApi
    lateinit var navigation: Navigation
    lateinit var analytics: Analytics
    /**
     * Optional; when null, the request runs without any progress indication.
     */
    var externalVisibleView: VisibleView? = null

    init {
        inflate(getContext(), R.layout.view_credit_widget, this)

        tvCalculateCredit = bind(R.id.tv_calculate)

        for (id in arrayOf(R.id.tv_online_approvement, R.id.tv_two_docs)) {
            bind<TextView>(id).setDrawableStartRes(R.drawable.ic_check_round)
        }
    }

    override fun setModel(widgetModel: WidgetModel<CalculatorDefaults>) {
        // Throws if the model is null, so setModel requires loaded defaults.
        val calculatorDefaults = widgetModel.model!!

        setTitle(
            context.getText(
                R.string.credits_widget_title,
                PriceUnit(calculatorDefaults.payment.div(31).toString()).getPriceInRUR(context)
            )
        )

        tvCalculateCredit.setOnClickListener {
            // Disabled at once so repeated taps cannot start parallel requests; only the Runnable
            // passed below turns it back on.
            tvCalculateCredit.isEnabled = false

            analytics.satelem.step1()

            val request = calculateCreditByDuration(calculatorDefaults)
            // Shows the external progress view for the duration of the request
            val requestWithProgress: (RequestCallback<CalculateCredit>) -> Unit = { callback ->
                externalVisibleView?.show()
                request(ExtendedRequestCallback.callback(callback, Runnable { externalVisibleView?.hide() }))
            }
            requestWithProgress(
                ExtendedRequestCallback.callback<CalculateCredit>(
                    Action {
                        // Runs with the server's CalculateCredit result as it; a missing RUR price
                        // is passed as 0.
                        navigation.addFragment(
                            CreditCalculatorFragment.newInstance(
                                advert.id,
                                advert.youlaId,
                                advert.prices?.RUR ?: 0,
                                it,
                                calculatorDefaults
                            )
                        )
                    },
                    Runnable { tvCalculateCredit.isEnabled = true })
            )
        }

        this.calculatorDefaults = calculatorDefaults
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // The wrapper is readied on attach and cleared on detach, so it follows the view's time in
        // the window.
        singleClickWrapper.ready()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        singleClickWrapper.clear()
    }

    fun calculateCreditByDuration(defaults: CalculatorDefaults): ((RequestCallback<CalculateCredit>) -> Unit) {
        // Nothing is sent until the returned function is invoked with a callback; defaults are
        // captured now, while advert.id is read at invocation.
        return { callback ->
            serverApi.calculateCreditByDuration(
                advert.id,
                defaults.firstPayment,
                defaults.duration,
                defaults.salaryApprovement,
                defaults.kasko,
                defaults.lifeInsurance,
                callback
            )
        }
    }
}
