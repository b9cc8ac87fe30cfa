/*
 * Lets dagger.android inject AutoAnswersActivity. The factory of the nested subcomponent is bound
 * into the map of injector factories keyed by AutoAnswersActivity.class. Injecting the activity
 * looks up that key and builds a subcomponent, which also installs
 * AutoAnswersFragmentBuildersModule.
 */
package com.selmetec.youla.features.autoanswers;

import com.selmetec.youla.autoanswers.AutoAnswersActivity;
import com.selmetec.youla.di.qualifier.ActivityScope;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = AutoAnswersBuildersModule_ContributeAutoAnswersActivity.AutoAnswersActivitySubcomponent.class)
public abstract class AutoAnswersBuildersModule_ContributeAutoAnswersActivity {
    /**
     * Private constructor: the class is only read for its annotations and abstract binding, never
     * instantiated.
     */
    private AutoAnswersBuildersModule_ContributeAutoAnswersActivity() {
    }

    @dagger.Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.ClassKey(AutoAnswersActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AutoAnswersActivitySubcomponent.Factory builder);

    /**
     * ActivityScope bindings are cached once per subcomponent, so once per injected activity.
     */
    @ActivityScope
    @Subcomponent(modules = {AutoAnswersFragmentBuildersModule.class})
    public interface AutoAnswersActivitySubcomponent extends AndroidInjector<AutoAnswersActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<AutoAnswersActivity> {}
    }
}
