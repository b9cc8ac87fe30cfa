/*
 * Contract with two calls: one takes a fragment with its activity, the other only the fragment.
 */
package com.selmetec.youla.di

import android.app.Activity

import androidx.fragment.app.Fragment

interface ManualFragmentInjector{

	fun manualAttachFragment(fragment: Fragment, activity: Activity)
	fun manualDetachFragment(fragment: Fragment)
}
