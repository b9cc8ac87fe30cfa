/*
 * Builds and fetches ViewModels of a reified type through the DI ViewModelFactory. Instances are
 * scoped to a fragment's or an activity's store.
 */
package com.selmetec.youla.utils.ktx

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.selmetec.youla.di.factory.ViewModelFactory
import com.selmetec.youla.presentation.viewmodel.ViewModelRequest

/**
 * This only pairs the factory with T's class in a ViewModelRequest and creates nothing yet.
 */
inline fun <reified T : ViewModel> ViewModelFactory<T>.create() = ViewModelRequest(this, T::class.java)

/**
 * Repeated calls with the same fragment return the same instance while its store lives.
 */
inline fun <reified T : ViewModel> ViewModelFactory<T>.get(fragment: Fragment): T =
    ViewModelProvider(fragment.viewModelStore, this).get(T::class.java)

/**
 * Scoping to the activity's store shares the instance among all fragments of that activity.
 */
inline fun <reified T : ViewModel> ViewModelFactory<T>.getForActivity(activity: FragmentActivity): T =
    ViewModelProvider(activity.viewModelStore, this).get(T::class.java)
