/*
 * Registers CreateStoryActivity for Dagger Android injection. The activity's subcomponent Factory
 * is bound into the injector-factory map under its class. The subcomponent installs no modules, so
 * every dependency it injects must come from the parent component.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.stories.create.CreateStoryActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBuildersModule_CreateStoryActivity.CreateStoryActivitySubcomponent.class)
public abstract class ActivityBuildersModule_CreateStoryActivity {

    private ActivityBuildersModule_CreateStoryActivity() {
    }

    @Binds
    @IntoMap
    @ClassKey(CreateStoryActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            CreateStoryActivitySubcomponent.Factory builder);

    @Subcomponent
    public interface CreateStoryActivitySubcomponent extends AndroidInjector<CreateStoryActivity> {

        @Subcomponent.Factory
        public interface Factory extends AndroidInjector.Factory<CreateStoryActivity> {
        }
    }
}
