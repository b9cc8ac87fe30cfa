/*
 * Runs a credit calculator screen for one advert: newInstance packs the advert ids, a first server
 * calculation and the calculator defaults into the arguments, and onCreate turns them into a
 * CreditCalculatorResult held in result. Seek bars and checkboxes change the indexes and flags in
 * result.args, updateResult rebinds the layout, and calculateCredit asks serverApi for a new
 * calculation. A successful response either stores the new figures or, for the request button,
 * opens WebFormFragment and records analytics. The whole state is saved as a nested bundle in
 * onSaveInstanceState and read back in onCreate, which must run before onViewCreated because
 * result is lateinit.
 */
package ru.albenix.amru.ui.fragments.cetelem

import android.os.Bundle
import android.view.View
import android.widget.SeekBar
import clearnet.error.ClearNetworkException
import clearnet.error.ResponseErrorException
import clearnet.model.RpcInnerError
import ru.am.kutils.keyvalue.BundleScope
import ru.am.kutils.sugar.textWatcher
import ru.am.navigation.builder.NavigationBuilder
import ru.am.navigation.layoutfactory.LayoutFactory
import ru.albenix.amru.R
import ru.albenix.amru.databinding.FragmentCreditCalculatorBinding
import ru.albenix.amru.model.advertIdentifiable
import ru.albenix.amru.net.clear.Registry
import ru.albenix.amru.net.response.CalculateCredit
import ru.albenix.amru.net.response.CalculatorDefaults
import ru.albenix.amru.ui.fragments.AmBindingNavigationFragment
import ru.albenix.amru.ui.fragments.profile.ProfileViewModel
import ru.albenix.amru.ui.navigation.navigation
import ru.albenix.amru.utils.Convert
import ru.albenix.amru.utils.ExtendedRequestCallback
import ru.albenix.amru.utils.Validator
import ru.albenix.amru.utils.setupAsPhoneEdit
import ru.albenix.amru.utils.showToast
import ru.albenix.amru.utils.analytics.AdvertAnalyticsTracker
import ru.albenix.amru.utils.analytics.Analytics

class CreditCalculatorFragment : AmBindingNavigationFragment<FragmentCreditCalculatorBinding>() {

    /**
     * Created lazily on first use; onCreate and isAuthorizedWithPhone read its authorization state
     * and phone.
     */
    private val profile by lazy { ProfileViewModel() }

    /**
     * Within this file it is assigned only in newInstance and read only when the af_purchase event
     * is tracked.
     */
    private var advertPrice: Long by lateinitInstanceState()

    /**
     * Single holder of everything the layout shows; assigned in onCreate and then read by the
     * binding, the listeners and calculateCredit.
     */
    private lateinit var result: CreditCalculatorResult

    /**
     * Declared before analytics, so it is already built when the analytics initializer passes it
     * to provideAnalytics.
     */
    private val advertAnalyticsTracker =
        Registry.registry().let { registry ->
            AdvertAnalyticsTracker(
                    registry.konevAnalytics,
                    registry.analyticsLog,
                    registry.analyticsExecutor,
                    registry.analyticsTracker)
        }

    override val analytics: Analytics = Registry.registry().provideAnalytics(advertAnalyticsTracker)

    override fun buildNavigation(lf: LayoutFactory): NavigationBuilder<*> {
        // layoutId is set here, along with the toolbar title.
        layoutId = R.layout.fragment_credit_calculator
        return navigation(lf).toolbarTitleRes(R.string.credit_calculator_title)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On recreation the saved nested bundle takes precedence over arguments; on first creation
        // arguments must be set, or the !! throws.
        val bundle = savedInstanceState?.getBundle(EXTRA_CREDIT_CALCULATOR_RESULT) ?: arguments!!
        // The profile phone is only injected on first creation, so a phone typed before recreation
        // is kept; in this case the bundle is the arguments bundle itself, so the arguments are
        // changed too.
        if (profile.authorizer.isAuthorized && savedInstanceState == null) {
            bundle.putString(CreditCalculatorResult.EXTRA_PHONE, profile.phone)
        }
        result = CreditCalculatorResult(bundle)
        // Ties every later analytics event from this screen to the advert's two ids.
        advertAnalyticsTracker.registeredAdvertIdentifiable = advertIdentifiable(result.args.advertId, result.args.youlaId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(result) {
            binding.clickListener = View.OnClickListener { onClick(it) }
            binding.pvPhone.let {
                it.addTextWatcher(
                    textWatcher {
                        onTextChangedAction {
                            // While typing, the phone in result is updated without a rebind;
                            // afterTextChanged also rebinds, so requestButtonEnabled is
                            // re-evaluated for the new phone.
                            _, _, _, _ -> binding.result!!.phone = binding.pvPhone.value!!
                        }
                        afterTextChangedAction {
                            binding.result!!.phone = binding.pvPhone.value!!
                            updateResult()
                        }
                    }
                )
                it.value = Convert.getFormattedPhone(result.phone)
                // An authorized profile with a non-empty phone locks the field, so the request
                // uses the profile phone.
                it.setEnabled(!isAuthorizedWithPhone()) // phone is readonly if authorized
                setupAsPhoneEdit(it)
            }
            // Checkbox states are seeded from args only on first creation; after recreation the
            // restored views keep their own state, which calculateCredit reads.
            if (savedInstanceState == null) {
                binding.cbInsurance.isChecked = result.args.withLifeInsurance
                binding.cbKasko.isChecked = result.args.withKasko
                binding.swIncomeStatement.isChecked = result.args.salaryApprovement
            }
            binding.sbDownPayment?.setOnSeekBarChangeListener(object: SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                    // The index in args drives the value sent to the server and the firstPayment
                    // text; the progress copy is kept in step with it.
                    result.args.firstPaymentIndex = progress
                    result.firstPaymentProgress = progress
                    updateResult()
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {}

                // The server is asked only when the thumb is released, not on every progress step
                // while dragging.
                override fun onStopTrackingTouch(seekBar: SeekBar?) = calculateCredit()
            })
            binding.sbExpectedDuration?.setOnSeekBarChangeListener(object: SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                    result.args.expectedDurationIndex = progress
                    result.expectedDurationProgress = progress
                    updateResult()
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {}

                // Same pattern as the down payment bar: rebind, then one request on release.
                override fun onStopTrackingTouch(seekBar: SeekBar?) {
                    updateResult()
                    calculateCredit()
                }
            })
            updateResult()
        }
    }

    /**
     * Профиль авторизован и в нём указан телефон
     */
    private fun isAuthorizedWithPhone() =
        profile.authorizer.isAuthorized && profile.phone.isNotEmpty()

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBundle(EXTRA_CREDIT_CALCULATOR_RESULT, result.toBundle())
    }

    /**
     * Reassigning the same object and executing pending bindings makes the computed getters run
     * again right away rather than on the next frame.
     */
    internal fun updateResult() {
        binding.result = result
        binding.executePendingBindings()
    }

    /**
     * The request button finishes the flow; the option toggles only recalculate, and their checked
     * state is read from the views inside calculateCredit.
     */
    fun onClick(v: View?) {
        v ?: return
        when (v.id) {
            R.id.btn_send_request -> calculateCredit(true)
            R.id.cb_insurance -> calculateCredit()
            R.id.cb_kasko -> calculateCredit()
            R.id.sw_income_statement -> {
                updateResult()
                calculateCredit()
            }
        }
    }

    /**
     * An index beyond the list falls back to defaults.firstPayment for the down payment and to 0
     * for the duration; for example, with five payments and index 5, defaults.firstPayment is
     * sent. With calculateFinished true, a success leads to the web form instead of updating the
     * shown figures.
     */
    private fun calculateCredit(calculateFinished: Boolean = false) {
        serverApi.calculateCreditByDuration(
                result.args.advertId,
                if (result.args.availableFirstPayments.size <= result.args.firstPaymentIndex) {
                    result.defaults.firstPayment
                } else {
                    result.args.availableFirstPayments[result.args.firstPaymentIndex]
                },
                if (result.args.availableDurations.size <= result.args.expectedDurationIndex) {
                    0
                } else {
                    result.args.availableDurations[result.args.expectedDurationIndex]
                },
                binding.swIncomeStatement.isChecked,
                binding.cbKasko.isChecked,
                binding.cbInsurance.isChecked,
                ExtendedRequestCallback.callback(
                    { credit: CalculateCredit ->

                        if (calculateFinished) {
                            // In this branch the new response is not stored in result;
                            // navigateToWebFormFragment reads the token from result.credit as it
                            // was before this request.
                            analytics.satelem.step2()
                            navigateToWebFormFragment()
                            // The purchase event is tracked only when a youlaId exists, with
                            // advertPrice as its value.
                            result.args.youlaId?.let { youlaId ->
                                Registry.registry().analyticsTracker.track(
                                        youlaId,
                                        "af_purchase",
                                        advertPrice.toString()
                                )
                            }
                        } else {
                            // The server's duration list replaces the old one while
                            // expectedDurationIndex stays the same; if the new list is shorter,
                            // the expectedDuration getter falls back to defaults.duration.
                            with(result) {
                                this.credit = credit
                                this.args.availableDurations =
                                        ArrayList(credit.availableDurations)
                            }
                            updateResult()
                        }
                    },
                    { ex: ClearNetworkException ->
                        val innerError = getFirstInnerError(ex)
                        // The three known inner error codes show a calculation-specific message;
                        // any other code, or no code at all, shows the generic error.
                        when (innerError) {
                            ERROR_CREDIT_PROGRAM_NOT_FOUND,
                            ERROR_PRICE_LOW_FIRST_PAYMENT,
                            ERROR_CERT_NOT_FOUND -> showToast(R.string.credit_calculator_calculate_error)
                            else -> showToast(R.string.error_something_wrong)
                        }
                    }
                )
            )
    }

    /**
     * Passes the current phone field value and the token of the credit last stored in result.
     */
    private fun navigateToWebFormFragment() {
        addFragment(
            WebFormFragment.newInstance(
                result.args.advertId,
                result.args.youlaId,
                result.credit.token,
                binding.pvPhone.value!!
            )
        )
    }

    /**
     * Screen state built from one bundle; with a null bundle the lateinit fields stay unset, and
     * the getters that read them throw.
     */
    class CreditCalculatorResult(bundle: Bundle?) {

        lateinit var credit: CalculateCredit
        lateinit var defaults: CalculatorDefaults
        lateinit var args: Args

        /**
         * Set in init to the position of the default value in each list, or -1 if that default is
         * not in the list.
         */
        var firstPaymentProgress = 0
        var expectedDurationProgress = 0

        var phone: String = ""

        init {
            bundle?.also {
                credit = it.getSerializable(EXTRA_CREDIT_RESPONSE) as CalculateCredit
                defaults = it.getSerializable(EXTRA_CREDIT_DEFAULTS) as CalculatorDefaults
                args = Args(it.getBundle(EXTRA_CREDIT_ARGS))
                phone = it.getString(EXTRA_PHONE, "")

                // Progress comes from the defaults' positions, not from args.firstPaymentIndex or
                // args.expectedDurationIndex.
                firstPaymentProgress = args.availableFirstPayments.indexOf(defaults.firstPayment)
                expectedDurationProgress = args.availableDurations.indexOf(defaults.duration)
            }
        }

        /**
         * Uses the same out-of-range fallback to the default as calculateCredit, then formats the
         * amount as rubles.
         */
        val firstPayment: CharSequence
            get() = Convert.stringWithRoubleTypeface(
                Registry.registry().context,
                if (args.availableFirstPayments.size <= args.firstPaymentIndex) {
                    defaults.firstPayment
                } else {
                    args.availableFirstPayments[args.firstPaymentIndex]
                }.toLong()
            )

        val expectedDuration: CharSequence
            get() {
                val duration = if (args.availableDurations.size <= args.expectedDurationIndex) {
                    defaults.duration
                } else {
                    args.availableDurations[args.expectedDurationIndex]
                }
                // The duration is both the plural selector and the format argument, so 24 selects
                // the plural form for 24 and fills in the number.
                return Registry.registry().context.resources.getQuantityString(
                    R.plurals.months,
                    duration,
                    duration
                )
            }

        val creditSum: CharSequence
            get() = Convert.stringWithRoubleTypeface(Registry.registry().context, credit.creditSum.toLong())
        val totalPayment: CharSequence
            get() = Convert.stringWithRoubleTypeface(Registry.registry().context, credit.totalPayment.toLong())
        val monthPayment: CharSequence
            get() = Convert.stringWithRoubleTypeface(Registry.registry().context, credit.payment.toLong())
        /**
         * The request button follows phone validity alone.
         */
        val requestButtonEnabled: Boolean
            get() = Validator.isValidPhoneNumber(phone)

        /**
         * The last valid index, so the bar's steps map one-to-one onto list entries; an empty list
         * gives 0.
         */
        val firstPaymentProgressMax: Int
            get() = if (args.availableFirstPayments.isEmpty()) 0 else args.availableFirstPayments.size - 1
        val expectedDurationProgressMax: Int
            get() = if (args.availableDurations.isEmpty()) 0 else args.availableDurations.size - 1

        /**
         * The two progress fields are not written; on restore, init recomputes them from the
         * defaults.
         */
        fun toBundle(): Bundle = with(BundleScope) {
            new(
                EXTRA_CREDIT_RESPONSE - credit,
                EXTRA_CREDIT_DEFAULTS - defaults,
                EXTRA_CREDIT_ARGS - args.toBundle(),
                EXTRA_PHONE - phone
            )
        }

        companion object {
            const val EXTRA_PHONE = "phone"
        }
    }

    /**
     * Holds the user's selections as indexes into the offered payment and duration lists, plus the
     * option flags; the primary constructor reads them from a bundle or leaves the defaults.
     */
    class Args(bundle: Bundle? = null) {
        var advertId: String = ""
        var youlaId: String? = null
        var firstPaymentIndex: Int = 0
        var expectedDurationIndex: Int = 0
        var availableDurations = ArrayList<Int>()
        var availableFirstPayments = ArrayList<Int>()
        var withKasko = false
        var withLifeInsurance = false
        var salaryApprovement = false

        /**
         * The delegated this() call passes a null bundle, so init does nothing and this body sets
         * every field from the server defaults.
         */
        constructor(advertId: String, youlaId: String?, calculatorDefaults: CalculatorDefaults) : this() {
            this.advertId = advertId
            this.youlaId = youlaId
            availableFirstPayments = getFirstPaymentRange(
                    calculatorDefaults.firstPaymentMin,
                    calculatorDefaults.firstPaymentMax,
                    10_000,
                    calculatorDefaults.firstPayment
            )
            // getFirstPaymentRange always adds the default first payment, so this lookup finds it.
            firstPaymentIndex = availableFirstPayments.indexOf(calculatorDefaults.firstPayment)
            expectedDurationIndex = calculatorDefaults.availableDurations.indexOf(calculatorDefaults.duration)
            withKasko = calculatorDefaults.kasko
            withLifeInsurance = calculatorDefaults.lifeInsurance
            salaryApprovement = calculatorDefaults.salaryApprovement
            availableDurations = ArrayList(calculatorDefaults.availableDurations)
        }

        init {
            bundle?.also {
                firstPaymentIndex = it.getInt(EXTRA_FIRST_PAYMENT_INDEX, 0)
                expectedDurationIndex = it.getInt(EXTRA_EXPECTED_DURATION_INDEX, 0)
                advertId = it.getString(EXTRA_ADVERT_ID, "")
                youlaId = it.getString(EXTRA_YOULA_ID)
                withKasko = it.getBoolean(EXTRA_KASKO, false)
                withLifeInsurance = it.getBoolean(EXTRA_LIFE_INSURANCE, false)
                salaryApprovement = it.getBoolean(EXTRA_SALARY_APPROVEMENT, false)
                availableDurations = it.getIntegerArrayList(EXTRA_AVAILABLE_DURATIONS)
                availableFirstPayments = it.getIntegerArrayList(EXTRA_AVAILABLE_FIRST_PAYMENTS)
            }
        }

        /**
         * youlaId is added after the BundleScope bundle is built, with putString, which accepts
         * null.
         */
        fun toBundle(): Bundle = with(BundleScope) {
            new(
                EXTRA_FIRST_PAYMENT_INDEX - firstPaymentIndex,
                EXTRA_EXPECTED_DURATION_INDEX - expectedDurationIndex,
                EXTRA_ADVERT_ID - advertId,
                EXTRA_KASKO - withKasko,
                EXTRA_LIFE_INSURANCE - withLifeInsurance,
                EXTRA_SALARY_APPROVEMENT - salaryApprovement,
                EXTRA_AVAILABLE_DURATIONS - availableDurations,
                EXTRA_AVAILABLE_FIRST_PAYMENTS - availableFirstPayments
            )
        }.apply { putString(EXTRA_YOULA_ID, youlaId) }

        // Значения от min до max с шагом rangeStep, плюс max и текущий первый взнос, по возрастанию
        private fun getFirstPaymentRange(min: Int, max: Int, rangeStep: Int, firstPayment: Int): ArrayList<Int> {
            // Example: min 100_000, max 255_000, first payment 123_456 gives 100_000, 110_000,
            // 120_000, 123_456, 130_000 through 250_000 and then 255_000. The set drops a
            // duplicate when max or the first payment already lies on a step, and min above max
            // leaves only max and the first payment.
            return ArrayList(((min .. max step rangeStep).toSet() + max + firstPayment).sorted())
        }

        companion object {
            private const val EXTRA_FIRST_PAYMENT_INDEX = "first_payment_index"
            private const val EXTRA_EXPECTED_DURATION_INDEX = "expectedDuration"
            private const val EXTRA_ADVERT_ID = "advert_id"
            private const val EXTRA_YOULA_ID = "youla_id"
            private const val EXTRA_KASKO = "kasko"
            private const val EXTRA_LIFE_INSURANCE = "life_insurance"
            private const val EXTRA_SALARY_APPROVEMENT = "salary_approvement"
            private const val EXTRA_AVAILABLE_DURATIONS = "availableDurations"
            private const val EXTRA_AVAILABLE_FIRST_PAYMENTS = "availableFirstPayments"
        }
    }

    /**
     * Only ResponseErrorException is inspected; its error must be an Array of RpcInnerError, or
     * null is returned, and the result is the first entry's code, or null for an empty array.
     */
    private fun getFirstInnerError(t: ClearNetworkException): String? {
        if (t is ResponseErrorException) {
            val errors = t.error as? Array<RpcInnerError>
            return errors?.firstOrNull()?.error
        }
        return null
    }

    companion object {

        /**
         * Server inner error codes matched in calculateCredit's failure handler.
         */
        const val ERROR_CERT_NOT_FOUND = "certNotFound"
        const val ERROR_PRICE_LOW_FIRST_PAYMENT = "priceLowFirstPayment"
        const val ERROR_CREDIT_PROGRAM_NOT_FOUND = "creditProgramNotFound"

        const val EXTRA_CREDIT_RESPONSE = "credit_response"
        const val EXTRA_CREDIT_DEFAULTS = "credit_defaults"
        const val EXTRA_CREDIT_ARGS = "credit_args"
        /**
         * Key of the nested bundle holding the whole CreditCalculatorResult across recreation.
         */
        const val EXTRA_CREDIT_CALCULATOR_RESULT = "credit_calculator_result"

        @JvmStatic
        fun newInstance(
                advertId: String,
                youlaId: String?,
                priceInRub: Long,
                calculateCredit: CalculateCredit,
                defaults: CalculatorDefaults
        ): CreditCalculatorFragment {
            // The arguments do not carry the phone, which onCreate adds from the profile;
            // advertPrice is set on the instance instead of being put into the arguments.
            return CreditCalculatorFragment().also {
                it.arguments = with(BundleScope) {
                    new(
                        EXTRA_CREDIT_ARGS - Args(advertId, youlaId, defaults).toBundle(),
                        EXTRA_CREDIT_RESPONSE - calculateCredit,
                        EXTRA_CREDIT_DEFAULTS - defaults
                    )
                }
                it.advertPrice = priceInRub
            }
        }
    }
}
