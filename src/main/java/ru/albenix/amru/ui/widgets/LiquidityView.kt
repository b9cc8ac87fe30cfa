/*
 * Shows an advert's liquidity rating as a donut progress, a category title and a predicted sale
 * range. Thresholds read from integer resources sort the rating into five title bands and three
 * colour bands, and setModel applies them to the views. The info icon logs to analytics and opens
 * an explanatory dialog, so analytics must be set before it is tapped.
 */
package ru.albenix.amru.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import com.github.lzyzsd.circleprogress.DonutProgress
import com.github.lzyzsd.circleprogress.text
import ru.am.kutils.findViewAndSet
import ru.am.kutils.getColorCompat
import ru.am.kutils.getSpannable
import ru.am.kutils.spans.ResSpans
import ru.albenix.amru.R
import ru.albenix.amru.model.Liquidity
import ru.albenix.amru.ui.fragments.advertdetail.widgets.WidgetModel
import ru.albenix.amru.ui.fragments.advertdetail.widgets.WidgetView
import ru.albenix.amru.utils.analytics.Analytics

class LiquidityView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
		ExpandCollapseLayout(context, attrs, defStyleAttr), WidgetView<Liquidity> {

	/**
	 * Read once at construction. Each bound is an inclusive upper limit, and the when chains below
	 * assume the bounds ascend.
	 */
	private val maxLiquidity = resources.getInteger(R.integer.liquidity_max)
	private val veryLowBound = resources.getInteger(R.integer.liquidity_bound_very_low)
	private val lowBound = resources.getInteger(R.integer.liquidity_bound_low)
	private val mediumBound = resources.getInteger(R.integer.liquidity_bound_medium)
	private val highBound = resources.getInteger(R.integer.liquidity_bound_high)

	private lateinit var dpProgress: DonutProgress
	private lateinit var tvTitle: TextView
	private lateinit var tvDescription: TextView
	lateinit var analytics: Analytics

	init {
		LinearLayout.inflate(context, R.layout.view_liquidity, this)

		setTitle(R.string.liquidity_title)
		setInfoIconVisible(true)

		dpProgress = findViewById(R.id.dp_progress)
		// Sets the donut scale to the same maximum, so the rating fills it in proportion.
		dpProgress.max = maxLiquidity

		tvTitle = findViewById(R.id.tv_title)
		tvDescription = findViewById(R.id.tv_description)

		findViewAndSet(R.id.iv_info_expand, ::infoClick)
	}

	internal fun infoClick() {
		analytics.liquidity.info()
		with(AlertDialog.Builder(context)) {
			setTitle(R.string.liquidity_info_title)
			setMessage(R.string.liquidity_info_description)
			setPositiveButton(R.string.action_ok, null)
			show()
		}
	}

	override fun setModel(widgetModel: WidgetModel<Liquidity>) {
		val liquidity = widgetModel.model

		// Expects a non-null model; the same colour resource drives both the text and the finished
		// stroke.
		dpProgress.progress = liquidity!!.rating
		// The label is built from the rating and the maximum via the liquidity_progress format.
		dpProgress.text = context.getString(R.string.liquidity_progress, liquidity.rating, maxLiquidity)
		dpProgress.setTextColor(context.getColorCompat(getColorIndicatorRes(liquidity)))
		dpProgress.finishedStrokeColor = context.getColorCompat(getColorIndicatorRes(liquidity))

		tvTitle.setText(getTitleRes(liquidity))
		// Inserts the first two range values into the prediction text, each coloured t_primary;
		// range needs at least two elements.
		tvDescription.text = resources.getSpannable(
				R.string.liquidity_sale_prediction,
				liquidity.range[0] to ResSpans(context).apply { color(R.color.t_primary) },
				liquidity.range[1] to ResSpans(context).apply { color(R.color.t_primary) })
	}

	/**
	 * First matching bound wins. With bounds 20/40/60/80, a rating of 50 fails 20 and 40, meets 60
	 * and gives liquidity_medium; 85 falls through to very high.
	 */
	@StringRes
	private fun getTitleRes(liquidity: Liquidity) = when {
		liquidity.rating <= veryLowBound -> R.string.liquidity_very_low
		liquidity.rating <= lowBound -> R.string.liquidity_low
		liquidity.rating <= mediumBound -> R.string.liquidity_medium
		liquidity.rating <= highBound -> R.string.liquidity_high
		else -> {
			R.string.liquidity_very_high
		}
	}

	/**
	 * Coarser than the titles: ratings up to lowBound are red, up to mediumBound yellow, and high
	 * or very high ratings are green.
	 */
	@ColorRes
	private fun getColorIndicatorRes(liquidity: Liquidity) = when {
		liquidity.rating <= lowBound -> R.color.red
		liquidity.rating <= mediumBound -> R.color.yellow
		else -> {
			R.color.green
		}
	}

}
