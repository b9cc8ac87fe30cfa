package com.selmetec.youla.utils

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.selmetec.youla.di.factory.ViewModelFactory

/**
 * allow to reduce repeatable code which
 * get instance of viewmodel
 *
 * @property factory ViewModelFactory for viewmodel
 * @property clazz Class of viewmodel
 */
class ViewModelRequest<T : ViewModel>(
    private val factory: ViewModelFactory<T>,
    private val clazz: Class<T>
) {
    /**
     * The store sets the scope: a fragment gets its own instance, while the activity overload
     * shares one instance among all its fragments.
     */
    fun of(fragment: Fragment): T =
        ViewModelProvider(fragment.viewModelStore, factory).get(clazz)

    fun of(activity: FragmentActivity): T =
        ViewModelProvider(activity.viewModelStore, factory).get(clazz)
}
