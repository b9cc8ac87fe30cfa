/*
 * Fetches a ViewModel of the given class from a fragment's or an activity's ViewModelStore using a
 * fixed factory. Unlike the assisted variant, no arguments Bundle reaches the factory. Later calls
 * on the same store return the cached instance.
 */
package com.selmetec.youla.utils.view_model

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.selmetec.youla.di.factory.ViewModelFactory

class ViewModelRequest<T : ViewModel>(
    private val factory: ViewModelFactory<T>,
    private val viewModelClass: Class<T>
) {

    /**
     * Возвращает объект [viewModelClass] с параметром по умолчанию [factory]
     */
    fun of(fragment: Fragment): T {
        return ViewModelProvider(fragment.viewModelStore, factory).get(viewModelClass)
    }

    fun of(activity: FragmentActivity): T {
        // Fragments that request through their activity share this single activity-scoped
        // instance.
        return ViewModelProvider(activity.viewModelStore, factory).get(viewModelClass)
    }

}
