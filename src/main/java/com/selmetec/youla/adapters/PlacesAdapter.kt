/*
 * Shows address autocomplete predictions. Each view holder gets the shared clicks subject, so a
 * tapped Prediction reaches the subscribers of clickObservable.
 */
package com.selmetec.youla.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.R
import com.selmetec.youla.geo.data.model.Prediction
import com.selmetec.youla.viewholders.PlacesViewHolder
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class PlacesAdapter(private val layoutInflater: LayoutInflater): RecyclerView.Adapter<PlacesViewHolder>() {

    /**
     * PublishSubject has no replay, so taps made before anyone subscribes are lost.
     */
    private val clicks = PublishSubject.create<Prediction>()

    private val predictionList: MutableList<Prediction> = mutableListOf()

    fun clickObservable(): Observable<Prediction> {
        return clicks
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlacesViewHolder {

        // attachToRoot is false because RecyclerView attaches the holder's view itself, and the
        // parent is still passed so its layout params apply.
        return PlacesViewHolder(layoutInflater.inflate(R.layout.list_item_address_autocomplete, parent, false), clicks)
    }

    override fun getItemCount(): Int {
        return predictionList.size
    }

    override fun onBindViewHolder(holder: PlacesViewHolder, position: Int) {
        holder.bind(predictionList[position])
    }

    /**
     * Copies into the private list so the caller's list can change freely, then rebinds all rows.
     */
    fun setDataSet(predictionList: List<Prediction>) {
        this.predictionList.clear()
        this.predictionList.addAll(predictionList)
        notifyDataSetChanged()
    }
}
