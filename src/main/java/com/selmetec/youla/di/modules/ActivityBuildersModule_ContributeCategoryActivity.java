/*
 * Declares a subcomponent for injecting CategoryActivity and binds its Factory into the
 * injector-factory map under that activity class. The subcomponent installs
 * CategoryFragmentBuildersModule.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.activities.fields.CategoryActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(subcomponents = ActivityBuildersModule_ContributeCategoryActivity.CategoryActivitySubcomponent.class)
public abstract class ActivityBuildersModule_ContributeCategoryActivity {

    private ActivityBuildersModule_ContributeCategoryActivity() {
    }

    @dagger.Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.ClassKey(CategoryActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CategoryActivitySubcomponent.Factory builder);

    /**
     * Installing CategoryFragmentBuildersModule here means fragment injectors from that module are
     * resolved within this activity's subcomponent.
     */
    @Subcomponent(modules = {CategoryFragmentBuildersModule.class})
    public interface CategoryActivitySubcomponent extends AndroidInjector<CategoryActivity> {
        @Subcomponent.Factory
        public interface Factory extends AndroidInjector.Factory<CategoryActivity> {
        }
    }

}
