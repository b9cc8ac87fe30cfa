/*
 * Binds the subcomponent factory for PushNotificationSettingsActivity into the class-keyed map of
 * AndroidInjector factories, so dagger.android can find it and inject each instance of that
 * activity.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.activities.settings.PushNotificationSettingsActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(
        subcomponents = ActivityBuildersModule_PushNotificationSettingsActivity.PushNotificationSettingsActivitySubcomponent.class
)
public abstract class ActivityBuildersModule_PushNotificationSettingsActivity {
    private ActivityBuildersModule_PushNotificationSettingsActivity() {}

    /**
     * Binds adds no code: it exposes the subcomponent factory under the map's wildcard factory
     * type, keyed by the activity class.
     */
    @dagger.Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.ClassKey(PushNotificationSettingsActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PushNotificationSettingsActivitySubcomponent.Factory builder);

    /**
     * Member injector for PushNotificationSettingsActivity. The Factory creates one subcomponent per
     * activity instance.
     */
    @Subcomponent
    public interface PushNotificationSettingsActivitySubcomponent extends AndroidInjector<PushNotificationSettingsActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PushNotificationSettingsActivity> {}
    }
}
