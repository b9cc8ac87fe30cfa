/*
 * Displays a fixed list of limit packages and publishes each click through a subject.
 */
package com.selmetec.youla.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.selmetec.youla.R
import com.selmetec.youla.adapters.viewholders.LimitPackagesViewHolder
import com.selmetec.youla.models.limit.LimitPackage

import io.reactivex.subjects.PublishSubject

class LimitPackagesAdapter(
    private val inflater: LayoutInflater,
    private val packages: List<LimitPackage>
) : RecyclerView.Adapter<LimitPackagesViewHolder>() {

    /**
     * A PublishSubject delivers only to subscribers present at the moment of the click, so
     * observers must subscribe before clicks happen.
     */
    val clicks: PublishSubject<LimitPackage> = PublishSubject.create()

    /**
     * The holder receives a callback that forwards what it reports into clicks.
     */
    override fun onBindViewHolder(holder: LimitPackagesViewHolder, position: Int) =
            holder.bind(packages[position]) { clicks.onNext(it) }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            LimitPackagesViewHolder(inflater.inflate(R.layout.item_limit_package, parent, false))

    /**
     * The list is fixed at construction, so the count never changes for this adapter.
     */
    override fun getItemCount(): Int = packages.size
}
