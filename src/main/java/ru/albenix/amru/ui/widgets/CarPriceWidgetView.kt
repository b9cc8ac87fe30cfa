/*
 * Shows up to three certificate states from an inspection result as icon-and-text rows inside a
 * collapsible widget, with a tap target that opens the full report. setModel stores the trimmed
 * state list, grows the container only when it holds fewer rows than needed, then binds rows and
 * hides the spare ones, so rows are reused across repeated calls. The three alert and check icons
 * sit in companion fields that every instance shares, each created on first use. navigation,
 * advert and analytics are lateinit and must be set before the show-more tap, which reads all
 * three.
 */
package ru.albenix.amru.ui.widgets

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import ru.am.design.R as DesignR
import ru.am.kutils.applyTrue
import ru.am.kutils.bind
import ru.am.kutils.getColorCompat
import ru.am.kutils.getDrawableCompat
import ru.am.kutils.setDrawableStart
import ru.am.kutils.setTextAppearanceCompat
import ru.am.kutils.setVisible
import ru.am.kutils.tintCompat
import ru.am.navigation.Navigation
import ru.albenix.amru.R
import ru.albenix.amru.model.Advert
import ru.albenix.amru.model.CertificateState
import ru.albenix.amru.model.InspectionResult
import ru.albenix.amru.ui.fragments.advertdetail.widgets.WidgetModel
import ru.albenix.amru.ui.fragments.advertdetail.widgets.WidgetView
import ru.albenix.amru.ui.fragments.carprice.CarPriceReportFragment
import ru.albenix.amru.utils.analytics.Analytics

class CarPriceWidgetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ExpandCollapseLayout(context, attrs, defStyleAttr), WidgetView<InspectionResult> {

    /**
     * Shared by every instance of this view and created from the context of whichever instance
     * first needs each icon.
     */
    companion object {
        var DRAWABLE_ALERT_RED: Drawable? = null
        var DRAWABLE_ALERT_YELLOW: Drawable? = null
        var DRAWABLE_CHECK_ROUND: Drawable? = null
    }

    /**
     * This block must stay above the bind properties, because Kotlin runs initializers in
     * declaration order and bind looks up views that only exist after inflation.
     */
    init {
        View.inflate(context, R.layout.view_car_price_widget, this)
    }

    lateinit var navigation: Navigation

    private val carPriceStatesContainer = bind(R.id.ll_car_price_container) as LinearLayout

    private val tvShowMore = bind(R.id.tv_show_more) as TextView

    init {
        setTitle(R.string.car_price_widget_title)
        tvShowMore.setOnClickListener {
            analytics.carPrice.tapCertificate()
            navigation.addFragment(
                CarPriceReportFragment().apply {
                    this.advert = this@CarPriceWidgetView.advert
                }
            )
        }
    }

    private var carPriceStates: List<CertificateState>? = null

    lateinit var advert: Advert

    lateinit var analytics: Analytics

    override fun setModel(widgetModel: WidgetModel<InspectionResult>) {
        // A null model or null states gives an empty list, which hides every row; more than three
        // states are cut to the first three.
        carPriceStates = widgetModel.model?.states.orEmpty().take(3)
        fillContainerWithItemsIfNeeded()
        bindItems()
    }

    /**
     * Example: with one existing row and three states, current is 1 and expected is 3, so two rows
     * are added; if expected is not larger, nothing is removed.
     */
    private fun fillContainerWithItemsIfNeeded() = withInfatedAndExpectedViews { current, expected ->
        if (expected > current) {
            fillContainerWithItems(expected - current)
        }
    }

    /**
     * Runs after the fill step, so current already counts any rows just added. With three rows and
     * one state, row 0 is bound and shown while rows 1 and 2 are hidden but kept for later models.
     */
    private fun bindItems() = withInfatedAndExpectedViews { current, expected ->
        val childCount = carPriceStatesContainer.childCount
        // The upper bound is inclusive; getChildAt returns null past the last child
        for (index in 0..childCount) {
            val view = carPriceStatesContainer.getChildAt(index) ?: continue
            // Children at index current and above are not state rows and are never touched.
            if (index < current) {
                (index < expected).applyTrue {
                    // Safe to index because index < expected, which is the size of carPriceStates.
                    bindCarPriceItemView(view as TextView, carPriceStates!![index])
                }
                view.setVisible(index < expected)
            }
        }
    }

    // The container's last child is not a state item, so it is left out of the current count
    private inline fun withInfatedAndExpectedViews(block: (currentCount: Int, expectedCount: Int) -> Unit) {
        block(
            carPriceStatesContainer.childCount - 1,
            carPriceStates?.size ?: 0
        )
    }

    private fun fillContainerWithItems(countToAdd: Int) {
        repeat(countToAdd) {
            // Rows go in at index 0, so they always stay ahead of the trailing non-row child that
            // the count excludes.
            carPriceStatesContainer.addView(
                createCarPriceItemView(),
                0,
                LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    val context = context
                    marginStart = context.resources.getDimensionPixelSize(
                        DesignR.dimen.amru_padding_huge
                    )
                    topMargin = context.resources.getDimensionPixelSize(
                        DesignR.dimen.amru_padding_small
                    )
                    marginEnd = context.resources.getDimensionPixelSize(
                        DesignR.dimen.amru_padding_huge
                    )
                    bottomMargin = context.resources.getDimensionPixelSize(
                        DesignR.dimen.amru_padding_small
                    )
                }
            )
        }
    }

    private fun createCarPriceItemView() = TextView(context).apply {
        setTextAppearanceCompat(R.style.TextView_Primary16)
        compoundDrawablePadding = context.resources.getDimensionPixelSize(
            DesignR.dimen.amru_padding
        )
        gravity = Gravity.CENTER_VERTICAL
    }

    internal fun bindCarPriceItemView(target: TextView, item: CertificateState) {
        target.text = "${item.label}: ${item.values}"
        target.setDrawableStart(getIcon(item))
    }

    /**
     * Values below 3 get the red alert, exactly 3 gets the yellow alert and above 3 gets the check
     * icon.
     */
    private fun getIcon(state: CertificateState): Drawable = when {
        state.values < 3 -> getAlertRed()
        state.values == 3 -> getAlertYellow()
        state.values > 3 -> getCheckRound()
        else -> {
            error(
                "This is just impossible situation. But still if this was happened here is value = ${state.values}"
            )
        }
    }

    /**
     * mutate gives this copy its own drawable state, so tinting the yellow copy made from the same
     * resource does not recolour this one.
     */
    private fun getAlertRed(): Drawable = getStatic(
        getter = { DRAWABLE_ALERT_RED },
        initializer = {
            DRAWABLE_ALERT_RED = context.getDrawableCompat(R.drawable.ic_alert)!!
                .mutate()
        }
    )

    private fun getAlertYellow(): Drawable = getStatic(
        getter = { DRAWABLE_ALERT_YELLOW },
        initializer = {
            DRAWABLE_ALERT_YELLOW = context.getDrawableCompat(R.drawable.ic_alert)!!
                .mutate().apply {
                    tintCompat(context.getColorCompat(R.color.yellow))
                }
        }
    )

    private fun getCheckRound(): Drawable = getStatic(
        getter = { DRAWABLE_CHECK_ROUND },
        initializer = {
            DRAWABLE_CHECK_ROUND = context.getDrawableCompat(R.drawable.ic_check_round)
        }
    )

    /**
     * The getter is read twice: once to see whether the field is empty, then again after the
     * initializer has filled it.
     */
    private fun getStatic(
        getter: () -> Drawable?,
        initializer: () -> Unit
    ): Drawable {
        if (getter() == null) {
            initializer()
        }
        return getter()!!
    }
}
