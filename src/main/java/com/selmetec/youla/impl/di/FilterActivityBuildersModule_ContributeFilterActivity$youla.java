/*
 * Lets dagger.android inject FilterActivity by mapping its class to the factory of a dedicated
 * child subcomponent.
 */
package com.selmetec.youla.impl.di;

import com.selmetec.youla.impl.internal.presentation.activity.FilterActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Listing the subcomponent here makes it a child of whichever component installs this module.
 */
@dagger.Module(subcomponents = FilterActivityBuildersModule_ContributeFilterActivity$youla.FilterActivitySubcomponent.class)
public abstract class FilterActivityBuildersModule_ContributeFilterActivity$youla {
    private FilterActivityBuildersModule_ContributeFilterActivity$youla() { }

    /**
     * The map key is the exact class, so the injector finds this factory only for FilterActivity
     * itself, not for subclasses.
     */
    @dagger.Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.ClassKey(FilterActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FilterActivitySubcomponent.Factory builder);

    /**
     * Both modules are installed for each FilterActivity injection. Fragment subcomponents
     * declared through FilterFragmentBuilderModule are its children and can use
     * FilterActivityModule bindings.
     */
    @Subcomponent(modules = {
            FilterActivityModule.class,
            FilterFragmentBuilderModule.class})
    public interface FilterActivitySubcomponent extends AndroidInjector<FilterActivity> {
        // The factory's create takes the activity instance and binds it in the subcomponent, which
        // is how a Provider<FilterActivity> can be satisfied there.
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<FilterActivity> {}
    }
}
