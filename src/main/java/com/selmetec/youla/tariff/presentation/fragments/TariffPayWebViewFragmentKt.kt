/*
 * Builds the payment web view fragment by putting the page URL and title resource into its
 * arguments, under the keys the fragment reads back.
 */
@file:JvmName("TariffPayWebViewFragmentKt")

package com.selmetec.youla.tariff.presentation.fragments

import android.os.Bundle
import androidx.annotation.StringRes

internal const val EXTRA_KEY_WEB_VIEW_URL = "y_extra_key_web_view_url"

internal const val EXTRA_KEY_WEB_VIEW_TITLE = "y_extra_key_web_view_title"

/**
 * Passing 0 as title leaves the toolbar title unchanged.
 */
fun createTariffPayWebViewFragment(url: String, @StringRes title: Int): TariffPayWebViewFragment {
	val fragment = TariffPayWebViewFragment()
	val arguments = Bundle()
	arguments.putString(EXTRA_KEY_WEB_VIEW_URL, url)
	arguments.putInt(EXTRA_KEY_WEB_VIEW_TITLE, title)
	fragment.arguments = arguments
	return fragment
}
