/*
 * Shows place predictions as a list and turns taps into a stream. The adapter keeps its own copy
 * of the predictions and passes one shared PublishSubject to every holder it creates; a holder
 * pushes the tapped Prediction into that subject. Callers subscribe through clickObservable and
 * replace the whole list with setDataSet.
 */
package com.selmetec.youla.delivery.impl.internal.presentation.data.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.location.common.R
import com.selmetec.youla.location.geo.api.domain.Prediction
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class PlacesAdapter(
        private val inflater: LayoutInflater
) : RecyclerView.Adapter<PlacesViewHolder>() {
    private val clickSubject: PublishSubject<Prediction> = PublishSubject.create()
    private val predictions = mutableListOf<Prediction>()

    /**
     * Exposed as Observable so callers can subscribe but not emit; being a PublishSubject, it
     * delivers only taps made after subscription.
     */
    fun clickObservable(): Observable<Prediction> {
        return clickSubject
    }

    override fun getItemCount(): Int = predictions.size

    /**
     * The list is copied and the whole adapter redrawn, so an empty input simply shows zero rows.
     */
    fun setDataSet(predictionList: List<Prediction>) {
        predictions.clear()
        predictions.addAll(predictionList)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: PlacesViewHolder, position: Int) {
        holder.bind(predictions[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlacesViewHolder =
            PlacesViewHolder(
                    inflater.inflate(R.layout.list_item_address_autocomplete, parent, false),
                    clickSubject
            )
}
