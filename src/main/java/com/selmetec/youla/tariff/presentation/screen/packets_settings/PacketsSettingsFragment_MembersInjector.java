/*
 * Fills four fields of a packets settings fragment through separate static setters: a schedulers
 * factory, a view model factory, an image loader provider and a work executor. Each setter assigns
 * its argument as is, with no null check and no required order between the calls.
 */
package com.selmetec.youla.tariff.presentation.screen.packets_settings;

import java.util.concurrent.Executor;

import com.selmetec.youla.di.factory.ViewModelFactory;
import com.selmetec.youla.providers.ImageLoaderProvider;
import com.selmetec.youla.utils.rx.SchedulersFactory;

public final class PacketsSettingsFragment_MembersInjector {

    public static void injectSchedulersFactory(PacketsSettingsFragment instance,
                                               SchedulersFactory schedulersFactory) {
        instance.schedulersFactory = schedulersFactory;
    }

    /**
     * The generic parameter ties the factory to PacketsSettingsViewModel, so a factory for any
     * other view model type will not compile here.
     */
    public static void injectViewModelFactory(PacketsSettingsFragment instance,
                                              ViewModelFactory<PacketsSettingsViewModel> viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    public static void injectImageLoaderProvider(PacketsSettingsFragment instance,
                                                 ImageLoaderProvider imageLoaderProvider) {
        instance.imageLoaderProvider = imageLoaderProvider;
    }

    /**
     * Any Executor implementation is accepted, and the setter only stores it without submitting
     * any work.
     */
    public static void injectWorkExecutor(PacketsSettingsFragment instance, Executor workExecutor) {
        instance.workExecutor = workExecutor;
    }

}
