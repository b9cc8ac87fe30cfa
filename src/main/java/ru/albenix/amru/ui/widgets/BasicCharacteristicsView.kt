/*
 * Draws one characteristic row, with a secondary-coloured label at the start and a
 * primary-coloured value after it. Both text views are built once in init and later filled through
 * setCharacteristics or the value property.
 */
package ru.albenix.amru.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import ru.am.kutils.getColorCompat
import ru.am.kutils.getDimenInt
import ru.am.kutils.setPaddingRes
import ru.am.kutils.setPaddingStart
import ru.albenix.amru.R

class BasicCharacteristicsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val labelView: TextView
    private val valueView: TextView

    val label: CharSequence?
        get() = labelView.text

    var value: CharSequence
        get() = valueView.text
        set(value) {
            valueView.text = value
        }

    init {
        setBackgroundColor(context.getColorCompat(R.color.white))
        setPaddingRes(R.dimen.default_padding_small)
        orientation = HORIZONTAL
        // The label is added before valueView, so it sits at the start, and the weights 11 and 8
        // share the row's width between the two texts.
        labelView = textView {
            setTextColorRes(R.color.t_secondary)
            setTextSizeRes(R.dimen.default_text_size_medium)
            setPaddingStart(getDimenInt(R.dimen.default_padding))
            layoutParams = weightHorizontalParams(11f)
        }
        valueView = textView {
            setTextColorRes(R.color.t_primary)
            setTextSizeRes(R.dimen.default_text_size_medium)
            setPaddingRes(0, R.dimen.default_padding)
            layoutParams = weightHorizontalParams(8f)
        }
    }

    /**
     * A null value is shown as empty text, so a value left over from a reused row never lingers.
     */
    fun setCharacteristics(label: String, value: CharSequence?) {
        labelView.text = label
        this.value = value ?: ""
    }

    /**
     * The TextView is configured before it is added to this group, so the call order decides the
     * child order.
     */
    private inline fun ViewGroup.textView(initFun: TextView.() -> Unit): TextView =
        TextView(context).apply(initFun).also { addView(it) }

    private fun TextView.setTextColorRes(res: Int) {
        setTextColor(context.getColorCompat(res))
    }

    /**
     * getDimension already returns pixels, so the size is set in px units to avoid scaling it a
     * second time.
     */
    private fun TextView.setTextSizeRes(res: Int) {
        setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            context.resources.getDimension(res)
        )
    }

    private fun weightHorizontalParams(weight: Float) =
        LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        ).also { it.weight = weight }
}
