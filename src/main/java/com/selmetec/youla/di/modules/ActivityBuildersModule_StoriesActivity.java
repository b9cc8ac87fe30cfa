/*
 * Registers StoriesActivity for Dagger Android injection. Its subcomponent Factory is bound into
 * the injector-factory map under that class.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.stories.watch.grouppager.StoriesActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBuildersModule_StoriesActivity.StoriesActivitySubcomponent.class)
public abstract class ActivityBuildersModule_StoriesActivity {

    private ActivityBuildersModule_StoriesActivity() {
    }

    @Binds
    @IntoMap
    @ClassKey(StoriesActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            StoriesActivitySubcomponent.Factory builder);

    /**
     * StoriesFragmentBuildersModule is installed here, so the fragment injectors it contributes
     * are created within this activity's subcomponent.
     */
    @Subcomponent(modules = {StoriesFragmentBuildersModule.class})
    public interface StoriesActivitySubcomponent extends AndroidInjector<StoriesActivity> {
        @Subcomponent.Factory
        public interface Factory extends AndroidInjector.Factory<StoriesActivity> {
        }
    }

}
