/*
 * Draws price statistics as a scatter chart of mileage against price inside a collapsible widget,
 * with a tappable legend of category counters. setModel keeps the model and a copy without the
 * CURRENT item. It sets the y range at once, sets the x range once the chart has a width, and adds
 * one dataset per category. Tapping a point opens a popup at that screen position, and the popup's
 * callback opens advert details. Tapping a legend item opens a category list. analytics and
 * navigation must be assigned before the user taps anything.
 */
package ru.albenix.amru.ui.widgets.graphics.pricestat

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.IdRes
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat

import com.github.mikephil.charting.charts.ScatterChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.ScatterData
import com.github.mikephil.charting.data.ScatterDataSet
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener

import ru.am.imageviewer.util.addRoubleEnd
import ru.am.kutils.bind
import ru.am.kutils.findViewAndSet
import ru.am.kutils.toThousandsF
import ru.am.navigation.Navigation
import ru.albenix.amru.R
import ru.albenix.amru.model.PriceStat
import ru.albenix.amru.model.PriceStatItem
import ru.albenix.amru.model.StatCategory
import ru.albenix.amru.ui.fragments.PriceStatAdvertsFragment
import ru.albenix.amru.ui.fragments.advertdetail.AdvertDetailFragment
import ru.albenix.amru.ui.fragments.advertdetail.widgets.WidgetModel
import ru.albenix.amru.ui.fragments.advertdetail.widgets.WidgetView
import ru.albenix.amru.ui.widgets.ExpandCollapseLayout
import ru.albenix.amru.ui.widgets.graphics.CentringAxisRangeCalculator
import ru.albenix.amru.ui.widgets.graphics.DefaultAxisRangeCalculator
import ru.albenix.amru.ui.widgets.graphics.PriceLegendItemView
import ru.albenix.amru.ui.widgets.graphics.valueWithSpacesFormatter
import ru.albenix.amru.utils.AndroidUtils
import ru.albenix.amru.utils.analytics.Analytics
import kotlin.math.max

/**
 * Function type that takes the advert id and car name of a chosen point.
 */
typealias PriceStatItemSelectedCallback = (advertId: String, carName: String) -> Unit

class PriceStatView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0): ExpandCollapseLayout(context, attrs, defStyle), WidgetView<PriceStat> {

    var settingsClickListener: (() -> Unit)? = null
    /**
     * The popup callback ignores points with this id, so picking the advert already on screen does
     * not open it again.
     */
    var currentAdvertId: String? = null

    /**
     * lateinit, so infoClick or a legend tap before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var analytics: Analytics
    /**
     * Dereferenced with !! by the popup callback and openOnCategory, so it must be set before
     * those taps.
     */
    var navigation: Navigation? = null

    private val yAxisLabelCount: Int = resources.getInteger(R.integer.price_stat_y_axis_label_count)
    private val yAxisMinStep: Int = resources.getInteger(R.integer.y_axis_unit)
    /**
     * Built with the same label count that setupChart forces on the left axis, so the computed
     * range and the drawn labels use one count.
     */
    private val yAxisRangeCalculator: CentringAxisRangeCalculator = DefaultAxisRangeCalculator(yAxisMinStep, yAxisLabelCount).withCentring()

    internal var tvPriceStatDescriptionPrice: TextView? = null
    internal var scPriceStat: ScatterChart? = null
    private var priceStat: PriceStat? = null
    /**
     * Holds the same items minus CURRENT and is what the category list screen receives; it stays
     * null until setModel runs.
     */
    private var priceStatWithoutCurrent: PriceStat? = null
    /**
     * Created lazily on the first tap and cleared on detach.
     */
    private var popup: PriceStatPopup? = null

    /**
     * Kotlin runs property initializers and init blocks in source order, so the layout must be
     * inflated here, before the bind calls below look up their views.
     */
    init {
        LinearLayout.inflate(context, R.layout.view_price_stat, this)
    }

    /**
     * Unlike the other three legend items, this one gets no click listener.
     */
    private val pslivCurrent: PriceLegendItemView = bind(R.id.psliv_current)
    private val pslivLow: PriceLegendItemView = initCategoryView(R.id.psliv_low, StatCategory.LOW)
    private val pslivMedium: PriceLegendItemView = initCategoryView(R.id.psliv_medium, StatCategory.MIDDLE)
    private val pslivHigh: PriceLegendItemView = initCategoryView(R.id.psliv_high, StatCategory.UP)

    init {
        setTitle(R.string.price_stat_header_title)
        setInfoIconVisible(true)

        tvPriceStatDescriptionPrice = findViewById(R.id.tv_price_stat_description_price)
        tvPriceStatDescriptionPrice!!.text = addRoubleEnd(context, context.getString(R.string.price_stat_price_axis_description))

        findViewAndSet(R.id.iv_info_expand, this::infoClick)
        setupChart()

        setLayerType(View.LAYER_TYPE_HARDWARE, null)
    }

    /**
     * Binds the view and routes its click to openOnCategory with the given category; the cast to T
     * is unchecked, so the type of the receiving property is taken as given.
     */
    private fun <T : View> initCategoryView(@IdRes viewId: Int, category: StatCategory): T {
        val view: View? = bind<View>(viewId).apply {
            this?.setOnClickListener { openOnCategory(category) }
        }
        @Suppress("UNCHECKED_CAST")
        return view as T
    }

    /**
     * scPriceStat is set only when the found view is a ScatterChart; setModel later dereferences
     * it with !!.
     */
    fun setupChart() {
        scPriceStat = (findViewById<View>(R.id.sc_price_stat) as? ScatterChart)?.apply {
            xAxis.apply {
                granularity = 1f
                position = XAxis.XAxisPosition.BOTTOM
                setDrawGridLines(false)
                axisLineColor = ContextCompat.getColor(context, R.color.amru_divider)
                axisLineWidth = resources.getInteger(R.integer.graph_grid_width).toFloat()
                textColor = ContextCompat.getColor(context, R.color.t_secondary)
                textSize = resources.getInteger(R.integer.label_size_sp).toFloat()
                yOffset = resources.getInteger(R.integer.price_stat_label_y_offset).toFloat()
                valueFormatter = valueWithSpacesFormatter()
            }
            axisLeft.apply {
                setDrawAxisLine(false)
                // With force set to true, exactly yAxisLabelCount labels are spread evenly between
                // the minimum and maximum that setupYAxis assigns.
                setLabelCount(yAxisLabelCount, true)
                gridColor = ContextCompat.getColor(context, R.color.amru_divider)
                gridLineWidth = resources.getInteger(R.integer.graph_grid_width).toFloat()
                textColor = ContextCompat.getColor(context, R.color.t_secondary)
                textSize = resources.getInteger(R.integer.label_size_sp).toFloat()
                xOffset = resources.getInteger(R.integer.label_x_offset).toFloat()
                valueFormatter = valueWithSpacesFormatter()
            }
            axisRight.apply {
                isEnabled = false
            }
            legend.apply {
                isEnabled = false
            }
            description.apply {
                text = ""
            }
            setScaleEnabled(true)
            setPinchZoom(true)
            // Only taps create highlights, so dragging or panning never fires onValueSelected and
            // never opens the popup.
            isHighlightPerDragEnabled = false
            isHighlightPerTapEnabled = true
            setMinOffset(0f)
            setExtraOffsets(0f,
                resources.getInteger(R.integer.price_stat_graph_top_padding).toFloat(),
                0f,
                resources.getInteger(R.integer.price_stat_graph_bottom_padding).toFloat()
            )
            // Zooming can never narrow the visible x range below 50 axis units.
            setVisibleXRangeMinimum(50f)

            setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
                override fun onNothingSelected() { }

                override fun onValueSelected(e: Entry?, h: Highlight?) {
                    // Entry.data carries the PriceStatItem attached in dataSetFromItems; entries
                    // without such data, and calls without a highlight, are ignored.
                    val priceStatItem = e?.data ?: return
                    if (h == null || priceStatItem !is PriceStatItem) return
                    // h.xPx and h.yPx are relative to the chart, so the chart's global rect offset
                    // is added. Example: chart at left 16, top 400 and a highlight at (120, 80)
                    // puts the popup at (136, 480).
                    val scrRect = Rect()
                    scPriceStat!!.getGlobalVisibleRect(scrRect)
                    val popup = getOrCreatePopup()
                    popup.show(priceStatItem, this@PriceStatView, scrRect.left + h.xPx.toInt(), scrRect.top + h.yPx.toInt())
                }
            })

            setDrawMarkers(true)
            // The marker is drawn at the highlighted point in addition to the popup window.
            marker = PriceStatMarkerView(context)
        }
    }

    /**
     * Dismissing here keeps the popup window from staying on screen after the view leaves the
     * window; nulling makes the next tap build a new one.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        popup?.dismiss()
        popup = null
    }

    private fun getOrCreatePopup(): PriceStatPopup {
        if (popup == null) {
            popup = createPopup()
        }
        return popup!!
    }

    @SuppressLint("InflateParams")
    private fun createPopup(): PriceStatPopup {
        return PriceStatPopup(
            LayoutInflater.from(context).inflate(R.layout.view_price_stat_popup, null),
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            // The label lets the early return leave only this lambda when the chosen advert is the
            // current one.
            callback = popupClickCallback@ { advertId, carName ->
                if (advertId == currentAdvertId) return@popupClickCallback
                val screen = AdvertDetailFragment().apply {
                    argAdvertId = advertId
                    brandAndModel = carName
                }
                navigation!!.addFragment(screen)
            }
        }
    }

    /**
     * Logs the info event, then shows a dialog whose OK button only closes it.
     */
    internal fun infoClick() {
        analytics.statPrice.info()
        val builder = AlertDialog.Builder(context)
        builder.setTitle(R.string.price_stat_info_title)
        builder.setMessage(R.string.price_stat_info_description)
        builder.setPositiveButton(R.string.action_ok, null)
        builder.show()
    }

    /**
     * Logs the category and list events, then opens the list with the filtered stats; the !! means
     * setModel must have run before a legend tap.
     */
    private fun openOnCategory(category: StatCategory) {
        analytics.statPrice.apply {
            gotolist(category)
            vdpList()
        }

        val fragment = PriceStatAdvertsFragment()
        fragment.priceStat = priceStatWithoutCurrent!!
        fragment.currentCategory = category
        navigation!!.addFragment(fragment)
    }

    override fun setModel(widgetModel: WidgetModel<PriceStat>) {
        priceStat = widgetModel.model
        // Builds a new list without CURRENT items, so the category screen lists only the other
        // categories.
        priceStatWithoutCurrent = PriceStat(priceStat!!.prices.filter { it.category != StatCategory.CURRENT }.toMutableList())
        // setup axises; the x axis range depends on the chart width, so wait until the chart is measured
        val chart = scPriceStat!!
        // setupXAxis converts pixels into axis units using viewPortHandler.chartWidth, which is
        // not known before layout. Until the chart is measured, a one-shot global layout listener
        // defers that work and removes itself on the first call with a non-zero size.
        if (chart.measuredWidth > 0 && chart.measuredHeight > 0) {
            setupXAxis(widgetModel.model!!, chart.xAxis)
        } else {
            chart.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    if (chart.measuredWidth > 0 && chart.measuredHeight > 0) {
                        chart.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        setupXAxis(widgetModel.model!!, chart.xAxis)
                    }
                }
            })
        }
        // The y range does not depend on the chart size, so it is set at once from every price,
        // CURRENT included.
        setupYAxis(widgetModel.model!!, scPriceStat!!.axisLeft)

        val data = ScatterData()
        data.isHighlightEnabled = true

        // Datasets are added in the order UP, MIDDLE, LOW, CURRENT, so the CURRENT point comes
        // last. Empty categories are skipped, and their legend counters keep whatever value they
        // had before.
        for (category in orderedCategories()) {
            val priceStatItems = priceStat!!.getPrices(category)
            if (priceStatItems.isEmpty()) continue
            data.addDataSet(dataSetFromItems(priceStatItems, category))
            when (category) {
                StatCategory.LOW -> pslivLow.setCounter(priceStatItems.size)
                StatCategory.UP -> pslivHigh.setCounter(priceStatItems.size)
                StatCategory.MIDDLE -> pslivMedium.setCounter(priceStatItems.size)
                // The current legend item always shows 0, whatever the number of CURRENT items.
                StatCategory.CURRENT -> pslivCurrent.setCounter(0)
                else -> { }
            }
        }
        scPriceStat!!.data = data
        scPriceStat!!.invalidate()
    }

    private fun setupYAxis(priceStat: PriceStat, yAxis: YAxis) {
        // The calculator gets every price and returns the minimum and maximum that bound the left
        // axis.
        val (minimum, maximum) = yAxisRangeCalculator.computeRange(priceStat.prices.map { it.price })
        yAxis.axisMaximum = maximum.toFloat()
        yAxis.axisMinimum = minimum.toFloat()
    }

    /**
     * Pads both ends of the x axis so the circles at the lowest and highest mileage are not
     * clipped; first() and last() need a non-empty mileage-sorted list.
     */
    private fun setupXAxis(priceStat: PriceStat, xAxis: XAxis) {
        val sortedItems = priceStat.mileageSortedPrices
        val startMileage = sortedItems.first().mileage.toThousandsF()
        val endMileage = sortedItems.last().mileage.toThousandsF()
        // Holds twice the larger circle radius of the two end points, that is, the width in pixels
        // of the wider end circle.
        val radius = max(sortedItems.first(), sortedItems.last()) { getCircleRadius(it.category) } * 2
        val realWidth = endMileage - startMileage
        // Converts pixels into axis units. Example: a range of 200 units drawn across a chart 400
        // px wide with a 20 px circle gives 200 / 400 × 20 = 10 units added at each end.
        val extraWidth = realWidth / scPriceStat!!.viewPortHandler.chartWidth * radius
        xAxis.axisMinimum = startMileage - extraWidth
        xAxis.axisMaximum = endMileage + extraWidth
    }

    /**
     * Fixed order in which setModel adds datasets and updates the legend.
     */
    private fun orderedCategories(): Array<StatCategory> {
        return arrayOf(StatCategory.UP, StatCategory.MIDDLE, StatCategory.LOW, StatCategory.CURRENT)
    }

    /**
     * Each entry keeps its source item in data for the selection listener. Entries are sorted by x
     * because MPAndroidChart finds entries in a dataset by x with a search over sorted values.
     */
    private fun dataSetFromItems(items: List<PriceStatItem>, category: StatCategory): ScatterDataSet {
        return items
            .map { item ->
                Entry(item.mileage.toThousandsF(), item.price.toThousandsF()).also { it.data = item }
            }
            .sortedBy { it.x }
            .let { entries ->
                ScatterDataSet(entries, "").apply {
                    // Each point is drawn as a white circle with a diameter of twice the category
                    // radius, and an inner hole in the category colour with the category hole
                    // radius.
                    setScatterShape(ScatterChart.ScatterShape.CIRCLE)
                    scatterShapeHoleRadius = resources.getInteger(category.circleHoleRadius).toFloat()
                    scatterShapeHoleColor = ContextCompat.getColor(context, category.colorId)
                    scatterShapeSize = 2 * getCircleRadius(category)
                    color = ContextCompat.getColor(context, R.color.white)
                    setDrawValues(false)
                    setDrawHighlightIndicators(false)
                }
            }
    }

    /**
     * Applies the selector to both values and returns the larger result; setupXAxis uses it to
     * compare the radii of the two end points.
     */
    private inline fun <T> max(a: T, b: T, selector: (T) -> Float): Float {
        return max(selector(a), selector(b))
    }

    /**
     * Reads the category's radius integer resource and passes it through AndroidUtils.dp; the
     * float result sets the point size and the x-axis padding.
     */
    private fun getCircleRadius(category: StatCategory): Float {
        return AndroidUtils.dp(context, resources.getInteger(category.circleRadius)).toFloat()
    }
}
