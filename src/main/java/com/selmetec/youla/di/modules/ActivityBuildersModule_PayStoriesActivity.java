package com.selmetec.youla.di.modules;

import com.selmetec.youla.stories.payment.PayStoriesActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Registers the injector for PayStoriesActivity. It has no modules of its own, so parent bindings
 * must cover everything.
 */
@dagger.Module(subcomponents = ActivityBuildersModule_PayStoriesActivity.PayStoriesActivitySubcomponent.class)
public abstract class ActivityBuildersModule_PayStoriesActivity {

    private ActivityBuildersModule_PayStoriesActivity() {
    }

    @Subcomponent
    public interface PayStoriesActivitySubcomponent extends AndroidInjector<PayStoriesActivity> {
        @Subcomponent.Factory
        public interface Factory extends AndroidInjector.Factory<PayStoriesActivity> {
        }
    }
}
