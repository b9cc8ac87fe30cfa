/*
 * Binds one Prediction to a row, showing its primary and secondary text and emitting the
 * prediction into the shared subject when the row is tapped.
 */
package com.selmetec.youla.delivery.impl.internal.presentation.data.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.location.common.R
import com.selmetec.youla.location.geo.api.domain.Prediction
import io.reactivex.subjects.PublishSubject

class PlacesViewHolder(
        view: View,
        private val clicks: PublishSubject<Prediction>
) : RecyclerView.ViewHolder(view) {
    private val rootView = view
    private val primaryTextView = view.findViewById<TextView>(R.id.primaryTextView)
    private val secondaryTextView = view.findViewById<TextView>(R.id.secondaryTextView)

    fun bind(prediction: Prediction) {
        // The listener is replaced on each bind, so a recycled row reports the prediction bound
        // last rather than an earlier one.
        rootView.setOnClickListener { clicks.onNext(prediction) }
        primaryTextView.text = prediction.primaryText
        secondaryTextView.text = prediction.secondaryText
    }
}
