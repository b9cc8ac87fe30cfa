package com.selmetec.youla.di.modules;

import com.selmetec.youla.stories.create.CreateStoryActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Registers the injector for CreateStoryActivity. It only reaches bindings from the parent
 * component.
 */
@dagger.Module(subcomponents = ActivityBuildersModule_CreateStoryActivity.CreateStoryActivitySubcomponent.class)
public abstract class ActivityBuildersModule_CreateStoryActivity {

    private ActivityBuildersModule_CreateStoryActivity() {
    }

    @Subcomponent
    public interface CreateStoryActivitySubcomponent extends AndroidInjector<CreateStoryActivity> {

        @Subcomponent.Factory
        public interface Factory extends AndroidInjector.Factory<CreateStoryActivity> {
        }
    }
}
