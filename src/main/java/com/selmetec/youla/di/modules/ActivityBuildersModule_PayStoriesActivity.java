/*
 * Declares a module-free subcomponent for PayStoriesActivity and binds its Factory into the
 * injector-factory map under that activity class. As a result, the activity's injected members
 * resolve against the parent component's bindings.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.stories.payment.PayStoriesActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(subcomponents = ActivityBuildersModule_PayStoriesActivity.PayStoriesActivitySubcomponent.class)
public abstract class ActivityBuildersModule_PayStoriesActivity {

    private ActivityBuildersModule_PayStoriesActivity() {
    }

    @dagger.Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.ClassKey(PayStoriesActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PayStoriesActivitySubcomponent.Factory builder);

    @Subcomponent
    public interface PayStoriesActivitySubcomponent extends AndroidInjector<PayStoriesActivity> {
        @Subcomponent.Factory
        public interface Factory extends AndroidInjector.Factory<PayStoriesActivity> {
        }
    }
}
