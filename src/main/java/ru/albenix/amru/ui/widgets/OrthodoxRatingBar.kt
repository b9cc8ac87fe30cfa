package ru.albenix.amru.ui.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatRatingBar

/**
 * A plain rating bar for the rate-app dialog; tinting and listeners are set by its user.
 */
class OrthodoxRatingBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.ratingBarStyle
) : AppCompatRatingBar(context, attrs, defStyleAttr)
