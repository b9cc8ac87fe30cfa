/*
 * Gets the application's DI component and fragment injector from any Context by casting
 * applicationContext, which throws if the Application doesn't implement those types.
 */
package com.selmetec.youla.util

import android.content.Context
import com.selmetec.youla.SlComponentProvider
import com.selmetec.youla.di.ManualFragmentInjector
import com.selmetec.youla.di.component.SLComponent

val Context.slComponent: SLComponent
    get() = (this.applicationContext as SlComponentProvider).slComponent

val Context.manualFragmentInjector: ManualFragmentInjector
    get() = this.applicationContext as ManualFragmentInjector
