/*
 * Despite the class name, the key bound here is FilterPickCategoryActivity, and that activity is
 * what this subcomponent injects. Its Factory goes into the injector-factory map under that class.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.filters.presentation.activity.FilterPickCategoryActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBuildersModule_ContributeFilterPickCategoryFragmentActivity.FilterPickCategoryActivitySubcomponent.class)
public abstract class ActivityBuildersModule_ContributeFilterPickCategoryFragmentActivity {

    private ActivityBuildersModule_ContributeFilterPickCategoryFragmentActivity() {
    }

    @Binds
    @IntoMap
    @ClassKey(FilterPickCategoryActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FilterPickCategoryActivitySubcomponent.Factory builder);

    /**
     * FilterPickCategoryFragmentBuilderModule is installed here, so fragment injectors it
     * contributes are built inside this activity's subcomponent.
     */
    @Subcomponent(modules = {FilterPickCategoryFragmentBuilderModule.class})
    public interface FilterPickCategoryActivitySubcomponent extends AndroidInjector<FilterPickCategoryActivity> {
        @Subcomponent.Factory
        public interface Factory extends AndroidInjector.Factory<FilterPickCategoryActivity> {
        }
    }

}
