/*
 * Feeds onboarding steps to the pager, one OnboardingItemViewHolder per step, bound with the step
 * at its position. Assigning data replaces the list and rebinds every page.
 */
package com.vk.superapp.browser.ui.onboarding

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.vk.superapp.base.js.bridge.data.OnboardingStep

class ViewPagerAdapter() :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var data: List<OnboardingStep> = listOf()
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int = data.size
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? OnboardingItemViewHolder)?.bind(data[position])
    }

    /**
     * Every view type gets the same holder type, so the cast in onBindViewHolder always matches.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        OnboardingItemViewHolder(parent)
}
