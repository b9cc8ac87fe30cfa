/*
 * Shows a car's running costs as a pie chart with a legend of cost rows beneath it, inside an
 * expandable layout. setModel is the entry point: it stores the CarCosts, builds one chart slice
 * per filtered cost and a centre price, then rebuilds the legend rows in descending order of
 * value. Legend rows are PriceLegendItemView children that are reused, created on demand and
 * hidden when unused. Tapping a slice opens a small popup centred over the tapped point. The
 * settings and info buttons log analytics and open fragments through navigation and analytics,
 * which must be assigned before either button is tapped.
 */
package ru.albenix.amru.ui.widgets.graphics

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.URLSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView

import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener

import ru.am.kutils.bind
import ru.am.kutils.children
import ru.am.kutils.concatWith
import ru.am.kutils.findPos
import ru.am.kutils.findViewAndSet
import ru.am.kutils.getColorCompat
import ru.am.kutils.getFloat
import ru.am.kutils.setPaddingRelativeRes
import ru.am.kutils.spans.ResSpans
import ru.am.kutils.spans.SpannableStringCreator
import ru.am.navigation.Navigation
import ru.albenix.amru.R
import ru.albenix.amru.model.CarCost
import ru.albenix.amru.model.CarCosts
import ru.albenix.amru.model.CostSettings
import ru.albenix.amru.ui.fragments.advertdetail.widgets.WidgetModel
import ru.albenix.amru.ui.fragments.advertdetail.widgets.WidgetView
import ru.albenix.amru.ui.fragments.carcost.CarCostInfoFragment
import ru.albenix.amru.ui.fragments.carcost.CarCostSettingsFragment
import ru.albenix.amru.ui.widgets.ExpandCollapseLayout
import ru.albenix.amru.ui.widgets.rectangle.RectanglePieChart
import ru.albenix.amru.utils.Util
import ru.albenix.amru.utils.addRoubleToEnd
import ru.albenix.amru.utils.analytics.Analytics

class CarCostView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ExpandCollapseLayout(context, attrs, defStyleAttr), WidgetView<CarCosts> {

    /**
     * Number of empty legend rows created at construction, so the layout has rows before any model
     * arrives.
     */
    private val legendItemMinCount = resources.getInteger(R.integer.car_cost_legend_min_count)
    /**
     * Holds the popup built for the most recent slice selection; each selection replaces it.
     */
    private var currentPopup: PopupWindow? = null
    /**
     * Half the measured width of the last popup's text, set by createPopup and used to centre the
     * popup horizontally over the tapped point.
     */
    private var popUpOffset: Int? = null
    var carCosts: CarCosts? = null
    /**
     * Must be non-null before the settings button is tapped, because settingsClick dereferences it
     * with !!.
     */
    var settings: CostSettings? = null
    lateinit var navigation: Navigation
    lateinit var analytics: Analytics

    /**
     * Kotlin runs initializers in declaration order, so the layout must be inflated here, before
     * rpcCarCost is initialized below, or bind would have no chart view to find.
     */
    init {
        inflate(context, R.layout.view_car_cost, this)
    }

    private val rpcCarCost: RectanglePieChart? =
        bind<RectanglePieChart>(R.id.rpc_car_cost).also { setUpChart(it) }

    /**
     * Runs after rpcCarCost is set up, so the click handlers and placeholder legend rows are
     * attached to an already inflated layout.
     */
    init {
        findViewAndSet(R.id.ll_change_settings, ::settingsClick)
        findViewAndSet(R.id.iv_info_expand, ::infoClick)
        setTitle(R.string.car_cost_title)
        fillWithInitLegends(legendItemMinCount)

        setInfoIconVisible(true)
    }

    private fun setUpChart(chart: RectanglePieChart) {
        with(chart) {
            val r = resources
            holeRadius = r.getFloat(R.dimen.car_cost_inner_hole_radius_precent)
            setDrawEntryLabels(false)
            transparentCircleRadius = 0f
            legend.isEnabled = false
            description.text = ""
            isHighlightPerTapEnabled = true
            setCenterTextSize(r.getFloat(R.dimen.car_cost_center_text_size))
            isRotationEnabled = false
            setOnChartValueSelectedListener(object : OnChartValueSelectedListener {

                override fun onNothingSelected() {
                    //do nothing
                }

                // The popup text is the slice label, the value truncated to an integer and a
                // rouble sign; for example, 1234.7 shows as 1234. The position is the chart's
                // window location plus the highlight's pixel offset, moved left by half the popup
                // width. With the chart at x=40, h.xPx=200 and a 120px wide popup, xPos is
                // 40+200-60=180.
                override fun onValueSelected(e: Entry, h: Highlight) {
                    e as PieEntry
                    currentPopup =
                        createPopup("${e.label} - ${e.value.toInt()} ${Util.fromHtml(" &#x20bd")}")
                    val location = retrieveWidgetWindowLocation()
                    val pxFromLeft = location[0]
                    // popUpOffset has just been assigned by the createPopup call above.
                    val xPos = pxFromLeft + h.xPx.toInt() - popUpOffset!!
                    val pxFromTop = location[1]
                    val yPos = pxFromTop + h.yPx.toInt()
                    currentPopup?.showAtLocation(rpcCarCost, Gravity.TOP or Gravity.START, xPos, yPos)
                }
            })
        }
    }

    private fun settingsClick() {
        analytics.ownCost.settings()
        // REQUEST_CODE goes with the dialog so the result can be matched to this widget.
        navigation.showDialog(CarCostSettingsFragment.newInstance(settings!!), REQUEST_CODE)
    }

    /**
     * Passes whatever carCosts currently holds, including null if setModel has not run yet.
     */
    internal fun infoClick() {
        analytics.ownCost.info()
        navigation.addFragment(
            CarCostInfoFragment().apply { this.carCosts = this@CarCostView.carCosts }
        )
    }

    /**
     * The chart is redrawn before the legend is rebuilt. A null model throws at the first !!.
     */
    override fun setModel(widgetModel: WidgetModel<CarCosts>) {
        carCosts = widgetModel.model
        rpcCarCost?.apply {
            data = carCosts!!.toPieData()
            setCenterText(carCosts!!.price().centerPrice())
            invalidate()
        }
        setLegendItems(carCosts!!)
    }

    /**
     * Each filtered cost becomes an entry that carries the CarCost itself as its data. Its colour
     * is added in the same iteration, so the nth colour always belongs to the nth slice.
     * resetColors clears the data set's default colours first, so the slice colours line up with
     * the cost list.
     */
    private fun CarCosts.toPieData(): PieData {
        val pieDataSet = PieDataSet(ArrayList<PieEntry>(), "")
        pieDataSet.setDrawValues(false)
        pieDataSet.sliceSpace = resources.getInteger(R.integer.car_cost_slice_space).toFloat()
        pieDataSet.resetColors()
        filteredCosts.forEach {
            pieDataSet.addEntry(PieEntry(it.value.toFloat(), it.name, it))
            pieDataSet.addColor(context.getColorCompat(it.type.colorRes))
        }
        return PieData(pieDataSet)
    }

    /**
     * Receiver is the total price; it is formatted with addRoubleToEnd and styled as one large
     * span for the chart centre.
     */
    private fun Int.centerPrice(): SpannableString {
        val builder = SpannableStringCreator()
        builder.append(addRoubleToEnd(context), ResSpans(context).apply {
            size(R.dimen.default_text_size_huge)
            color(R.color.t_primary)
            sansSerifMedium()
        })
        return builder.toSpannableString()
    }

    /**
     * Every legend row is removed first, so addLegendItems recreates rows from index 0 through
     * getOrCreateLegendVisibilitySync.
     */
    private fun setLegendItems(carCosts: CarCosts) {
        removeLegendItems()
        addLegendItems(carCosts)
    }

    private fun removeLegendItems() {
        children().filterIsInstance<PriceLegendItemView>().forEach {
            removeView(it)
        }
    }

    /**
     * The legend is sorted by value, largest first, so its order can differ from the slice order
     * in the chart. Each row gets the larger bottom padding only if it is the last one.
     */
    private fun addLegendItems(carCosts: CarCosts) {
        val costCount = carCosts.filteredCosts.size
        val lastIndex = costCount - 1
        carCosts.filteredCosts.sortedByDescending { it.value }
            .forEachIndexed { index, costModel ->
                val legendItem = getOrCreateLegendVisibilitySync(index) as PriceLegendItemView
                if (legendItem.visibility != View.VISIBLE) {
                    legendItem.visibility = View.VISIBLE
                }
                legendItem.setPaddingRelativeRes(
                    R.dimen.default_padding_huge,
                    0,
                    R.dimen.default_padding_huge,
                    getBottomLegendItemPaddingRes(index, lastIndex)
                )
                legendItem.setTextLinesCount(2)
                val legendText = getOrCreateLegendText(costModel)
                val textWithParsedLinks = findAndHighlightLinks(legendText)
                legendItem.setText(textWithParsedLinks)
                legendItem.showCircle(costModel.type.colorRes)
            }
        // When there are no costs, lastIndex is -1, no row is looked up and hiding starts from
        // child 0.
        val legendItem = if (lastIndex >= 0) getOrCreateLegendVisibilitySync(lastIndex) else null
        val hiddenIndexes = if (legendItem == null) 0 else findPos(legendItem) + 1
        // Hides every legend row after the last one in use. The loop reaches childCount, where
        // getChildAt returns null, and the is-check is false for null.
        for (i in hiddenIndexes..childCount) {
            if (getChildAt(i) is PriceLegendItemView) getChildAt(i).visibility = View.GONE

        }
    }

    /**
     * The built text is cached on the CarCost model, so later calls return the same object.
     * findAndHighlightLinks then edits that cached object in place.
     */
    private fun getOrCreateLegendText(costModel: CarCost): SpannableString {
        return costModel.legendText
            ?: createLegendText(costModel).apply { costModel.legendText = this }
    }

    // Returns the legend item with the given index, adding new items until it exists
    private fun getOrCreateLegendVisibilitySync(index: Int): View {
        // Counts only PriceLegendItemView children in child order and skips any other child views.
        var legendIndex = 0
        if (childCount >= 0) for (i in 0..childCount) {
            getChildAt(i)?.let {
                if (it is PriceLegendItemView) {
                    if (legendIndex == index) {
                        return it
                    }
                    legendIndex++
                }
            }
        }
        var lastChild: View? = null
        // This loop is reached only when the row at index was not found, which means legendIndex
        // <= index, so it adds at least one view. For example, with 2 rows present and index 4,
        // rows 2, 3 and 4 are added and row 4 is returned.
        for (i in legendIndex..index) {
            lastChild = createPriceLegendItemView(context)
            addView(lastChild)
        }
        return lastChild!!
    }

    /**
     * Builds the price with a rouble sign, then the delimiter and cost name, then the HTML-parsed
     * short description through appendLnNotBlank. Each part has its own size, colour and font.
     */
    private fun createLegendText(costModel: CarCost): SpannableString {
        val builder = SpannableStringCreator()
        builder.append(costModel.value.addRoubleToEnd(context), ResSpans(context).apply {
            size(R.dimen.default_padding_big)
            color(R.color.t_primary)
            sansSerifMedium()
        })
        builder.append(DELIMITER.concatWith(costModel.name), ResSpans(context).apply {
            size(R.dimen.default_text_size_big)
            color(R.color.t_primary)
            sansSerifRegular()
        })
        builder.appendLnNotBlank(Util.fromHtml(costModel.shortDescription), ResSpans(context).apply {
            size(R.dimen.default_text_size_medium)
            color(R.color.t_secondary)
            sansSerifRegular()
        })
        return builder.toSpannableString()
    }

    /**
     * Edits the given text in place and returns it. For each URLSpan, it adds a blue colour span
     * over the same range, then adds a URLSpan copy whose underline is turned off. The original
     * span is removed last, after its start and end have been read for both new spans.
     */
    private fun findAndHighlightLinks(text: SpannableString): SpannableString {
        return text.apply {
            val urlSpans = getSpans(0, length, URLSpan::class.java)
            urlSpans.forEach { urlSpan ->
                setSpan(
                    ForegroundColorSpan(context.getColorCompat(R.color.blue)),
                    getSpanStart(urlSpan),
                    getSpanEnd(urlSpan),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                setSpan(
                    object : URLSpan(urlSpan.url) {
                        override fun updateDrawState(ds: TextPaint) {
                            ds.isUnderlineText = false
                        }
                    },
                    getSpanStart(urlSpan),
                    getSpanEnd(urlSpan),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                removeSpan(urlSpan)
            }
        }
    }

    /**
     * A when on index with a lastIndex branch: the final row gets huge bottom padding and every
     * other row gets the smaller one.
     */
    private fun getBottomLegendItemPaddingRes(index: Int, lastIndex: Int) =
        when (index) {
            lastIndex -> R.dimen.default_padding_huge
            else -> R.dimen.default_padding_less_but_not_small
        }

    /**
     * Calls the get-or-create lookup for each index from 0 to size-1, so exactly size rows exist
     * afterwards if none existed before.
     */
    private fun fillWithInitLegends(size: Int) {
        for (i in 0 until size) {
            getOrCreateLegendVisibilitySync(i)
        }
    }

    private fun createPriceLegendItemView(context: Context): PriceLegendItemView =
        PriceLegendItemView(context).apply {
            setBackground(ColorDrawable(context.getColorCompat(R.color.white)))
            // LinkMovementMethod makes the URLSpans in the legend text respond to taps.
            setMovementMethod(LinkMovementMethod.getInstance())
            setArrowVisible(false)
            setTextColor(context.getColorCompat(R.color.t_primary))
            setTextSize(
                TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.default_text_size_big)
            )
        }

    /**
     * The text view is measured with UNSPECIFIED specs before it is shown, to get its natural
     * width for popUpOffset. The popup closes on outside touches and has a plain ColorDrawable
     * background.
     */
    private fun createPopup(text: CharSequence): PopupWindow {
        val inflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.view_popup_pie_chart, null) as TextView
        view.text = text
        view.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        popUpOffset = view.measuredWidth / 2
        return PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            isOutsideTouchable = true
            setBackgroundDrawable(ColorDrawable())
        }
    }

    /**
     * Returns the chart's window coordinates as [x, y]; both stay 0 if the chart is null.
     */
    private fun retrieveWidgetWindowLocation(): IntArray {
        val location = IntArray(2)
        rpcCarCost?.getLocationInWindow(location)
        return location
    }

    companion object {
        /**
         * Separates the price from the cost name in legend text.
         */
        private const val DELIMITER = " – "
        const val REQUEST_CODE = 101
    }
}
