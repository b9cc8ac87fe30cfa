/*
 * Supplies ViewPager2 with two order-list fragments, purchases at position 0 and sales at position
 * 1. FragmentStateAdapter creates them on demand and keeps their state through the given fragment
 * manager and lifecycle.
 */
package com.selmetec.youla.safe_deal.presentation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.selmetec.youla.safe_deal.deals.presentation.createOrdersListFragment
import com.selmetec.youla.safe_deal.domain.SafeDealTab

class SafeDealPagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount() = 2

    override fun createFragment(position: Int): Fragment {
        // The positions handled here must match getItemCount; adding a page means changing both.
        return when (position) {
            0 -> createOrdersListFragment(SafeDealTab.PURCHASES)
            1 -> createOrdersListFragment(SafeDealTab.SALES)
            else -> throw IllegalStateException("unexpected fragment count > 2")
        }
    }
}
