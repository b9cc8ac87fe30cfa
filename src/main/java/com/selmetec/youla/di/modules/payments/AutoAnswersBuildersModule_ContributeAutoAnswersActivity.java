/*
 * Registers a Dagger subcomponent that injects AutoAnswersActivity with whichever component
 * installs this module, so that component can hand out its Factory. The subcomponent is scoped per
 * activity and includes AutoAnswersFragmentBuildersModule, so whatever that module declares lives
 * inside each activity's graph rather than in the parent.
 */
package com.selmetec.youla.di.modules.payments;

import com.selmetec.youla.autoanswers.AutoAnswersActivity;
import com.selmetec.youla.di.qualifier.ActivityScope;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * {@link dagger.Module Module} to retrieve generated class {@link com.selmetec.youla.autoanswers.AutoAnswersActivity AutoAnswersActivity} injector factory
 * */
@Module(
        subcomponents = AutoAnswersBuildersModule_ContributeAutoAnswersActivity.AutoAnswersActivitySubcomponent.class
)
public abstract class AutoAnswersBuildersModule_ContributeAutoAnswersActivity {
    /**
     * Private because Dagger only reads the annotations and nested types and never creates an
     * instance.
     */
    private AutoAnswersBuildersModule_ContributeAutoAnswersActivity() {}

    /**
     * Связка зависимостей для AutoAnswersActivity
     * */
    @ActivityScope
    @Subcomponent(
            modules = {
                    AutoAnswersFragmentBuildersModule.class
            }
    )
    public interface AutoAnswersActivitySubcomponent extends AndroidInjector<AutoAnswersActivity> {
        // Dagger generates this factory; create takes the activity instance and returns an
        // injector whose inject call fills that activity's fields.
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<AutoAnswersActivity> {
        }
    }
}
