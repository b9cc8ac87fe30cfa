/*
 * Static setters that write a view-model factory and an image loader provider straight into the
 * matching fields of an ExternalPromocodesActivity.
 */
package com.selmetec.youla.activities;

import com.selmetec.youla.di.factory.ViewModelFactory;
import com.selmetec.youla.providers.ImageLoaderProvider;
import com.selmetec.youla.vm.ExternalPromocodesVm;

public final class ExternalPromocodesActivity_MembersInjector {
	public static void injectVmFactory(ExternalPromocodesActivity instance, ViewModelFactory<ExternalPromocodesVm> vmFactory) {
		instance.vmFactory = vmFactory;
	}

	public static void injectIl(ExternalPromocodesActivity instance, ImageLoaderProvider il) {
		instance.il = il;
	}
}
