/*
 * Static setters that place a ViewModelFactory for PortfoliosViewModel and an ImageLoader into a
 * PortfoliosListFragment's package-visible fields. Each one only assigns its argument, so both
 * must run before the fragment reads those fields.
 */
package com.selmetec.youla.fragments.portfolio;

import com.selmetec.youla.di.factory.ViewModelFactory;
import com.selmetec.youla.base.image_loader.api.ImageLoader;
import com.selmetec.youla.vm.PortfoliosViewModel;

public final class PortfoliosListFragment_MembersInjector {
    public static void injectVmFactory(PortfoliosListFragment fragment, ViewModelFactory<PortfoliosViewModel> vmFactory) {
        fragment.vmFactory = vmFactory;
    }

    public static void injectImageLoader(PortfoliosListFragment fragment, ImageLoader imageLoader) {
        fragment.imageLoader = imageLoader;
    }
}
