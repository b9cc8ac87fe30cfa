/*
 * Makes ShortNameEditorActivity injectable through dagger.android. Its subcomponent factory is
 * bound into the class-keyed injector map, so the dispatching injector can create a subcomponent
 * around the activity instance and inject its fields.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.features.settings.short_name.ShortNameEditorActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(
        subcomponents = ActivityBuildersModule_ContributeShortNameEditorActivity.ShortNameEditorActivitySubcomponent.class
)
public abstract class ActivityBuildersModule_ContributeShortNameEditorActivity {
    private ActivityBuildersModule_ContributeShortNameEditorActivity() {}

    /**
     * IntoMap with ClassKey adds one entry to the shared factory map, and a second binding under
     * the same key would be rejected as a duplicate.
     */
    @dagger.Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.ClassKey(ShortNameEditorActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ShortNameEditorActivitySubcomponent.Factory builder);

    @Subcomponent
    public interface ShortNameEditorActivitySubcomponent extends AndroidInjector<ShortNameEditorActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ShortNameEditorActivity> {}
    }
}
