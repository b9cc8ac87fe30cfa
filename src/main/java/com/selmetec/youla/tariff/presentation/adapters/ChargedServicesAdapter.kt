/*
 * Pager adapter for two tabs. Position 0 shows a TariffListFragment and position 1 a
 * PacketsListFragment, and tab titles come from string resources through ResourceProvider.
 */
package com.selmetec.youla.tariff.presentation.adapters

import android.annotation.SuppressLint
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.selmetec.youla.features.tariff.R
import com.selmetec.youla.tariff.presentation.fragments.PacketsListFragment
import com.selmetec.youla.tariff.presentation.fragments.TariffListFragment
import com.selmetec.youla.utils.ResourceProvider

/**
 * With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page's fragment reaches RESUMED,
 * while its neighbours stay at STARTED.
 */
@SuppressLint("WrongConstant")
class ChargedServicesAdapter(
	fragmentManager: FragmentManager,
	private val resourceProvider: ResourceProvider
) : FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

	private var TARIFF_POSITION: Int = 0
	private val PACKETS_POSITION: Int = 1

	override fun getItem(position: Int): Fragment {
		return when (position) {
			// A new fragment is built on every call, and FragmentStatePagerAdapter saves and
			// restores each page's fragment state itself.
			TARIFF_POSITION -> TariffListFragment()
			PACKETS_POSITION -> PacketsListFragment()
			else -> throw IllegalArgumentException("illegal position $position for adapter")
		}
	}

	/**
	 * Unknown positions get an empty title instead of the exception that getItem throws.
	 */
	override fun getPageTitle(position: Int) = when (position) {
		TARIFF_POSITION -> resourceProvider.getString(R.string.tariff_page_tariff_title)
		PACKETS_POSITION -> resourceProvider.getString(R.string.tariff_page_packets_title)
		else -> ""
	}

	/**
	 * The count is fixed at 2 to match the two positions above. Adding a tab means changing
	 * getCount, getItem and getPageTitle together.
	 */
	override fun getCount() = 2

}
