/*
 * Lets RecognitionOnboardingActivity be injected through Dagger Android. Its subcomponent Factory
 * is bound into the injector-factory map under the activity class. The subcomponent lists no
 * modules, so it relies entirely on bindings from its parent component.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.recognition.RecognitionOnboardingActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(subcomponents = ActivityBuildersModule_RecognitionOnboardingActivity.RecognitionOnboardingActivitySubcomponent.class)
public abstract class ActivityBuildersModule_RecognitionOnboardingActivity {

    private ActivityBuildersModule_RecognitionOnboardingActivity() {
    }

    @dagger.Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.ClassKey(RecognitionOnboardingActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(RecognitionOnboardingActivitySubcomponent.Factory builder);

    @Subcomponent
    public interface RecognitionOnboardingActivitySubcomponent extends AndroidInjector<RecognitionOnboardingActivity> {
        @Subcomponent.Factory
        public interface Factory extends AndroidInjector.Factory<RecognitionOnboardingActivity> {
        }
    }

}
