/*
 * Sets each dependency of a FiltersActivity through one static method per field, and each method
 * writes the given object straight into the matching field of the activity. The methods share no
 * state and need no order among themselves. Each activity field stays null until its method has
 * run, so every method must be called before the activity uses that dependency. Each call
 * overwrites any earlier value, and a null argument is stored as it is.
 */
package com.selmetec.youla.activities.filters;

import com.selmetec.youla.category.YCategoryManager;
import com.selmetec.youla.filters.data.provider.BackgroundUpdateManager;
import com.selmetec.youla.filters.data.provider.ColumnModeProvider;
import com.selmetec.youla.filters.api.data.RxFilterManager;
import com.selmetec.youla.filters.domain.interactor.PresetFilterManager;
import com.selmetec.youla.filters.domain.model.FilterResources;
import com.selmetec.youla.geo.domain.interactor.GeoCoderInteractor;
import com.selmetec.youla.geo.domain.mapper.AddressMapper;
import com.selmetec.youla.interactor.CategoryInteractorFactory;
import com.selmetec.youla.network.AbConfigProvider;
import com.selmetec.youla.network.YAccountManager;
import com.selmetec.youla.utils.YExecutors;
import com.selmetec.youla.utils.rx.SchedulersFactory;

/**
 * Holds only static methods and no fields. The activity fields it writes must be visible from this
 * package, so making any of them private breaks these setters.
 */
public final class FiltersActivity_MembersInjector {

    /**
     * Assigns the filter manager. Like every method here, it does no null check and returns
     * nothing, so the last call wins.
     */
    public static void injectFilterManager(FiltersActivity targetDomain, RxFilterManager filterManager) {
        targetDomain.filterManager = filterManager;
    }

    public static void injectGeoCoderInteractor(FiltersActivity targetDomain, GeoCoderInteractor geoCoderInteractor) {
        targetDomain.geoCoderInteractor = geoCoderInteractor;
    }

    public static void injectColumnModeProvider(FiltersActivity targetDomain, ColumnModeProvider columnModeProvider) {
        targetDomain.columnModeProvider = columnModeProvider;
    }

    public static void injectAccountManager(FiltersActivity targetDomain, YAccountManager accountManager) {
        targetDomain.accountManager = accountManager;
    }

    public static void injectBackgroundUpdateManager(FiltersActivity targetDomain, BackgroundUpdateManager backgroundUpdateManager) {
        targetDomain.backgroundUpdateManager = backgroundUpdateManager;
    }

    /**
     * Assigns the executors object as given, without wrapping or checking it.
     */
    public static void injectExecutors(FiltersActivity targetDomain, YExecutors executors) {
        targetDomain.executors = executors;
    }

    public static void injectAddressMapper(FiltersActivity targetDomain, AddressMapper addressMapper) {
        targetDomain.addressMapper = addressMapper;
    }

    public static void injectCategoryManager(FiltersActivity targetDomain, YCategoryManager categoryManager) {
        targetDomain.categoryManager = categoryManager;
    }

    public static void injectAbConfigProvider(FiltersActivity targetDomain, AbConfigProvider abConfigProvider) {
        targetDomain.abConfigProvider = abConfigProvider;
    }

    public static void injectPresetFilterManager(FiltersActivity targetDomain, PresetFilterManager presetFilterManager) {
        targetDomain.presetFilterManager = presetFilterManager;
    }

    public static void injectCategoryInteractorFactory(FiltersActivity targetDomain, CategoryInteractorFactory categoryInteractorFactory) {
        targetDomain.categoryInteractorFactory = categoryInteractorFactory;
    }

    public static void injectSchedulersFactory(FiltersActivity targetDomain, SchedulersFactory schedulersFactory) {
        targetDomain.schedulersFactory = schedulersFactory;
    }

    /**
     * Assigns the filter resources. A new dependency of the activity needs a setter of this same
     * shape.
     */
    public static void injectFilterResources(FiltersActivity targetDomain, FilterResources filterResources) {
        targetDomain.filterResources = filterResources;
    }
}
