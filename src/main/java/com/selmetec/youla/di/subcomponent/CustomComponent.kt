/*
 * Exposes Dagger dispatching injectors for activities and for fragments, so a component can hand
 * them to code that injects those types.
 */
package com.selmetec.youla.di.subcomponent

import android.app.Activity
import androidx.fragment.app.Fragment
import dagger.android.DispatchingAndroidInjector

interface CustomComponent {
    fun provideDispatchingActivityAndroidInjector(): DispatchingAndroidInjector<Activity>
    fun provideDispatchingFragmentAndroidInjector(): DispatchingAndroidInjector<Fragment>
}
