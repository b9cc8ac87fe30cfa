/*
 * Static setter that writes the PromocodeVm view-model factory into a PromocodeActivity's field.
 */
package com.selmetec.youla.activities;

import com.selmetec.youla.di.factory.ViewModelFactory;
import com.selmetec.youla.vm.PromocodeVm;

public final class PromocodeActivity_MembersInjector {
	public static void injectViewModelFactory(PromocodeActivity instance, ViewModelFactory<PromocodeVm> viewModelFactory) {
		instance.viewModelFactory = viewModelFactory;
	}
}
