/*
 * Shows a dealer sale point inside an expandable widget. It displays a title, the number of
 * available cars, an address, feature lines with check icons and an optional callback-request
 * form. The host assigns advert, advertUrl, analytics and serverApi, then calls setModel, which
 * stores the sale point and fills the views. The click handlers read those fields, so they must be
 * set before the user can tap. Feature texts are built once from the sale point's services and
 * placement age, then bound into TextViews kept ahead of an end divider, which are reused or
 * hidden as needed. The callback form checks the phone, sends it through serverApi while a
 * progress view is shown, and confirms success in a dialog.
 */
package ru.albenix.amru.ui.widgets.sellers

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import clearnet.error.ClearNetworkException
import clearnet.interfaces.RequestCallback

import java.util.Calendar

import ru.am.design.VisibleView
import ru.am.kutils.applyTrue
import ru.am.kutils.findPos
import ru.am.kutils.getPlural
import ru.am.kutils.hideKeyboard
import ru.am.kutils.setDrawableStartRes
import ru.am.kutils.setTextAppearanceCompat
import ru.am.kutils.setVisible
import ru.am.kutils.service.UIExecutorDelegate
import ru.am.kutils.sugar.Action
import ru.albenix.amru.R
import ru.albenix.amru.databinding.ViewSellerDealerBinding
import ru.albenix.amru.model.Advert
import ru.albenix.amru.model.SalePoint
import ru.albenix.amru.net.clear.Registry
import ru.albenix.amru.net.clear.ServerApi
import ru.albenix.amru.net.response.ErrorHandler
import ru.albenix.amru.service.EventsListener
import ru.albenix.amru.ui.fragments.advertdetail.widgets.WidgetModel
import ru.albenix.amru.ui.fragments.advertdetail.widgets.WidgetView
import ru.albenix.amru.ui.widgets.ExpandCollapseLayout
import ru.albenix.amru.utils.Convert
import ru.albenix.amru.utils.diffFromNow
import ru.albenix.amru.utils.Dates
import ru.albenix.amru.utils.ExtendedRequestCallback
import ru.albenix.amru.utils.PrefUserSettings
import ru.albenix.amru.utils.Validator
import ru.albenix.amru.utils.setupAsPhoneEdit
import ru.albenix.amru.utils.analytics.Analytics
import ru.albenix.amru.utils.analytics.AnalyticsListings

class SellerDealerView : ExpandCollapseLayout, WidgetView<SalePoint> {

    /**
     * The click handlers and the call request read both values, so they must be assigned before
     * the view is interactive. Reading either one earlier throws.
     */
    lateinit var advert: Advert
    lateinit var advertUrl: String

    /**
     * This optional progress view belongs to the host. It is shown when a callback request starts
     * and hidden by the Runnable attached to that request's callback.
     */
    var externalVisibleView: VisibleView? = null

    /**
     * This is null in the layout editor, so previews never reach the registry. Every use goes
     * through a safe call or a helper that accepts null.
     */
    private val userSettings: PrefUserSettings? =
        if (isInEditMode) null else Registry.registry().userSettings

    private val eventsListener: EventsListener? =
        if (isInEditMode) null else Registry.registry().eventsListener

    lateinit var uiExecutor: UIExecutorDelegate

    lateinit var analytics: Analytics

    lateinit var serverApi: ServerApi

    /**
     * The layout is inflated without attaching it. The constructor then adds its root as a child.
     */
    private val binding = ViewSellerDealerBinding.inflate(LayoutInflater.from(context), this, false)

    private lateinit var salePoint: SalePoint

    /**
     * The shorter constructors pass null attributes and a zero default style.
     */
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr) {
        addView(binding.root)

        binding.llCarsCount.setOnClickListener {
            analytics.dealer.tapCars()
            // This reads salePoint, so a tap before setModel would throw on the uninitialized
            // field.
            eventsListener?.onNewEvent(EventsListener.EventType.YOULA_PROFILE_CALLED, mapOf(Pair("youla_profile_id", salePoint.youlaId)))
        }

        binding.llAddress.setOnClickListener {
            AnalyticsListings.openMapAction(advert)
            openMap(context, advert)
        }

        // The phone field is prefilled with the saved number, formatted, only when that number is
        // non-null and non-empty.
        userSettings?.phone
                .takeIf { it?.isNotEmpty() == true }
                ?.let { binding.efvFeedbackCall.value = Convert.getFormattedPhone(it) }

        binding.tvFeedbackCall.setOnClickListener {
            val isValidPhone = Validator.isValidPhoneNumber(binding.efvFeedbackCall.value)
            // The field's error title is on exactly when the number is invalid. The early return
            // then stops anything from being sent.
            binding.efvFeedbackCall.setTitleErrorEnabled(!isValidPhone)
            if (!isValidPhone) return@setOnClickListener

            analytics.dealer.tapBackcall()

            (context as? Activity)?.hideKeyboard()
            // requestCall only builds a function. Nothing is sent until that function is invoked
            // with a callback below.
            val request = requestCall(binding.efvFeedbackCall.value!!)
            // Shows the external progress view while the request is running
            val requestWithProgress = { callback: RequestCallback<Void> ->
                externalVisibleView?.show()
                request(ExtendedRequestCallback.callback(callback, Runnable { externalVisibleView?.hide() }))
            }
            // On success the confirmation dialog opens. A ClearNetworkException is passed to
            // ErrorHandler instead.
            requestWithProgress(ExtendedRequestCallback.callback(
                    Action<Void> { showSuccessRequestSending() },
                    Action<ClearNetworkException> { ErrorHandler.handleRegisterCall(it) }))
        }
    }

    override fun setModel(widgetModel: WidgetModel<SalePoint>) {
        // This throws if the widget model carries no sale point.
        val point = widgetModel.model!!

        setupBaseWidget(point)
        // salePoint must be assigned before setupDealerFeatures runs. The lazy feature list reads
        // it on first access, and that list is fixed after that first read.
        salePoint = point
        setupDealerFeatures()
        setupFeedbackCall()
        setupFeedbackVisibility()
    }

    private fun setupBaseWidget(salePoint: SalePoint) = with(salePoint) {
        setTitle(title)
        // A count of zero or less shows the fallback string instead of a plural.
        binding.tvCarsCount.text = if (advertCount > 0)
            this@SellerDealerView.context.resources.getPlural(R.plurals.seller_dealer_cars_available, advertCount)
        else
            this@SellerDealerView.context.getString(R.string.seller_dealer_cars_available_fallback)
        binding.tvAddress.text = address
    }

    private fun setupDealerFeatures() {
        // Order matters here. Item views are added first so that bindItems finds enough slots
        // ahead of the divider.
        fillContainerWithItemsIfNeeded()
        bindItems()
        // The divider is hidden when the sale point has no features.
        binding.vFeatureEndDivider.setVisible(salePointFeatures.isNotEmpty())
    }

    private fun setupFeedbackCall() {
        setupAsPhoneEdit(binding.efvFeedbackCall)
    }

    private fun setupFeedbackVisibility() {
        for (view in listOf(binding.vFeedbackCallDivider, binding.tvFeedbackCallTitle, binding.efvFeedbackCall, binding.vFeedbackCallButtonDivider, binding.tvFeedbackCall)) {
            // All five callback views follow the withFeedbackCallBlock flag together.
            view.setVisible(salePoint.withFeedbackCallBlock)
        }
    }

    /**
     * Only the missing views are added. With 3 features and 1 existing item, 2 views are created.
     * With 1 feature and 3 items, nothing is added.
     */
    private fun fillContainerWithItemsIfNeeded() = withInfatedAndExpectedViews { infatedViews, expectedCount ->
        if (expectedCount <= infatedViews) return@withInfatedAndExpectedViews

        fillContainerWithItems(expectedCount - infatedViews)
    }

    // Binds feature texts to the item views placed before the end divider and hides the unused ones
    private fun bindItems() = withInfatedAndExpectedViews { infatedViews, expectedCount ->
        val container: ViewGroup = binding.llSellerDealerContainer
        // An index past the last child returns null and is skipped. Indexes at or beyond
        // infatedViews, meaning the divider and anything after it, are left alone. With 3 slots
        // and 1 feature, slot 0 gets its text and slots 1 and 2 are hidden.
        for (i in 0..container.childCount) {
            val view = container.getChildAt(i) ?: continue
            if (i >= infatedViews) continue

            val visible = i < expectedCount
            visible.applyTrue {
                (view as TextView).text = salePointFeatures[i]
            }
            view.setVisible(visible)
        }
    }

    /**
     * The divider's position in the container serves as the count of item views ahead of it. The
     * feature list size serves as the expected count.
     */
    private inline fun withInfatedAndExpectedViews(block: (infatedViews: Int, expectedCount: Int) -> Unit) =
            block(binding.llSellerDealerContainer.findPos(binding.vFeatureEndDivider), salePointFeatures.size)

    private fun fillContainerWithItems(count: Int) {
        repeat(count) {
            // Each new view is inserted at index 0, so items always stay ahead of the divider. The
            // divider's position grows by one for each view added.
            binding.llSellerDealerContainer.addView(createCarPriceItemView(), 0,
                    with(LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)) {
                        marginStart = context.resources.getDimensionPixelSize(R.dimen.amru_padding_huge)
                        topMargin = context.resources.getDimensionPixelSize(R.dimen.amru_padding_small)
                        marginEnd = context.resources.getDimensionPixelSize(R.dimen.amru_padding_huge)
                        bottomMargin = context.resources.getDimensionPixelSize(R.dimen.amru_padding_small)

                        this
                    })
        }
    }

    private fun createCarPriceItemView(): TextView = TextView(context).apply {
        setTextAppearanceCompat(R.style.TextView_Primary16)
        compoundDrawablePadding = context.resources.getDimensionPixelSize(R.dimen.amru_padding)

        gravity = Gravity.CENTER_VERTICAL
        setDrawableStartRes(R.drawable.ic_check_round)
    }

    /**
     * The list is computed on first read, which requires salePoint to be set already. Later reads
     * return the same list.
     */
    internal val salePointFeatures: List<String> by lazy { generateSalePointFeatures() }

    private fun generateSalePointFeatures(): ArrayList<String> {
        val features = arrayListOf<String>()

        with(salePoint.services) {
            // Features are listed in a fixed order: official status, guarantee, then years on the
            // platform.
            if (isOfficial)
                features += context.getString(R.string.seller_dealer_features_official)

            if (guarantee)
                features += context.getString(R.string.seller_dealer_features_guarantee)
        }

        // The age line is added only when the placement is at least one year old.
        getSalePointAge().takeIf { it > 0 }?.let { age ->
            features += context.resources.getPlural(R.plurals.seller_dealer_years_on_youla, age)
        }

        return features
    }

    private fun getSalePointAge(): Int {
        // placementFrom goes through the Dates time-zone conversion before it is put into a
        // Calendar. diffFromNow then measures the gap to now in Calendar.YEAR units.
        val placementFrom = Dates.getMillisecondsWithTimeZone(salePoint.placementFrom)
        val placementFromDate = Calendar.getInstance().apply { timeInMillis = placementFrom }

        return diffFromNow(placementFromDate, Calendar.YEAR)
    }


    /* Requests */
    private fun requestCall(phone: String) = { callback: RequestCallback<Void> ->
        serverApi.registerCall(advert.id, phone, generateUserNameForFeedbackCall(context, userSettings),
                advertUrl, advert.kladdrId, callback)
    }

    private fun showSuccessRequestSending() {
        AlertDialog.Builder(context)
                .setTitle(R.string.seller_dealer_feedback_call_success_title)
                .setMessage(R.string.seller_dealer_feedback_call_success_descr)
                .setPositiveButton(R.string.action_ok) { dialog, _ ->
                    analytics.dealer.backcallOk()
                    // The dialog is dismissed only after the analytics event is logged.
                    dialog.dismiss()
                }
                .show()
    }

    companion object {

        @JvmStatic
        fun generateUserNameForFeedbackCall(context: Context, userSettings: PrefUserSettings?): String =
                userSettings?.name.takeIf { it?.isNotEmpty() == true }
                        ?: context.getString(R.string.seller_dealer_user_name_fake)
    }
}
