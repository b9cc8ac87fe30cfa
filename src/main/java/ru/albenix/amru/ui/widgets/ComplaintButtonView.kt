/*
 * Vertical LinearLayout whose data-bound layout is attached as its child at construction; setSent
 * only forwards the flag to the binding.
 */
package ru.albenix.amru.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import ru.albenix.amru.databinding.ViewComplaintButtonBinding

class ComplaintButtonView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        orientation = VERTICAL
    }

    val binding = ViewComplaintButtonBinding.inflate(LayoutInflater.from(context), this, true)

    fun setSent(sent: Boolean) {
        binding.sent = sent
    }

}
