/*
 * Shows a countdown as two hour digits and two minute digits, each unit with a plural-aware label.
 * The constructor inflates the layout and caches its six text views. bind then turns a target
 * timestamp into the remaining time and fills those views. The view does not tick by itself, so it
 * keeps the value from the last bind call.
 */
package com.vk.superapp.browser.internal.ui.time

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.vk.core.extensions.getQuantityString
import com.vk.superapp.browser.R
import com.vk.superapp.browser.internal.utils.timer.StaticTimerUtils

class StaticTimerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val hourFirstDigit: TextView
    private val hourSecondDigit: TextView
    private val minuteFirstDigit: TextView
    private val minuteSecondDigit: TextView
    private val hoursLabel: TextView
    private val minutesLabel: TextView

    init {
        View.inflate(context, R.layout.vk_time_view, this)
        hourFirstDigit = findViewById(R.id.vk_time_first_hour_number_view)
        hourSecondDigit = findViewById(R.id.vk_time_second_hour_number_view)
        minuteFirstDigit = findViewById(R.id.vk_time_first_minute_number_view)
        minuteSecondDigit = findViewById(R.id.vk_time_second_minute_number_view)
        hoursLabel = findViewById(R.id.vk_time_hours_view)
        minutesLabel = findViewById(R.id.vk_time_minutes_view)
    }

    /**
     * timeInSec is read as an absolute time in epoch seconds, not as a duration.
     */
    fun bind(timeInSec: Int) {

        // The remaining seconds are the target minus now. For example, a target 5400 s ahead
        // passes 5400, and a target already past passes a negative number.
        val time = StaticTimerUtils().getTime(timeInSec - (System.currentTimeMillis() / 1000L).toInt())

        time.apply {
            hourFirstDigit.text = hoursFirstPart.toString()
            hourSecondDigit.text = hoursSecondPart.toString()
            hoursLabel.text = context.getQuantityString(R.plurals.vk_apps_time_hours, hours)

            minuteFirstDigit.text = minutesFirstPart.toString()
            minuteSecondDigit.text = minutesSecondPart.toString()
            minutesLabel.text = context.getQuantityString(R.plurals.vk_apps_time_minutes, minutes)
        }
    }
}
