/*
 * Registers FilterActivity for Dagger Android injection. The activity's subcomponent Factory is
 * bound into the injector-factory map under FilterActivity's class.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.filters.presentation.activity.FilterActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBuildersModule_ContributeFilterActivity.FilterActivitySubcomponent.class)
public abstract class ActivityBuildersModule_ContributeFilterActivity {

    private ActivityBuildersModule_ContributeFilterActivity() {
    }

    @Binds
    @IntoMap
    @ClassKey(FilterActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            FilterActivitySubcomponent.Factory builder);

    /**
     * The subcomponent installs FilterModule and FilterFragmentBuilderModule. Filter bindings and
     * fragment injectors from these modules are therefore scoped to this activity's subcomponent.
     */
    @Subcomponent(modules = {FilterModule.class, FilterFragmentBuilderModule.class})
    public interface FilterActivitySubcomponent extends AndroidInjector<FilterActivity> {
        @Subcomponent.Factory
        public interface Factory extends AndroidInjector.Factory<FilterActivity> {
        }
    }

}
