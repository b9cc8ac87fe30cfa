/*
 * Binds one place-prediction row in a RecyclerView, showing its primary and secondary text.
 */
package com.selmetec.youla.viewholders

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.R
import com.selmetec.youla.geo.data.model.Prediction
import io.reactivex.subjects.PublishSubject

class PlacesViewHolder(
    private val view: View,
    private val clicks: PublishSubject<Prediction>
) : RecyclerView.ViewHolder(view) {

    private val primaryTv = view.findViewById<TextView>(R.id.primary_tv)
    private val secondaryTv = view.findViewById<TextView>(R.id.description_tv)

    fun bind(prediction: Prediction) {
        // The listener is replaced on each bind, so a recycled row sends the prediction it
        // currently shows to the shared subject.
        view.setOnClickListener { clicks.onNext(prediction) }
        primaryTv.text = prediction.primaryText
        secondaryTv.text = prediction.secondaryText
    }
}
