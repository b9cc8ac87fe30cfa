/*
 * Makes NotificationSettingsActivity injectable through dagger.android by adding its subcomponent
 * factory to the class-keyed injector map. When the activity asks for injection, the factory
 * creates a fresh subcomponent around that activity instance.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.notification_settings.presentation.NotificationSettingsActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(
        subcomponents = ActivityBuildersModule_ContributeNotificationSettingsActivity.NotificationSettingsActivitySubcomponent.class
)
public abstract class ActivityBuildersModule_ContributeNotificationSettingsActivity {
    private ActivityBuildersModule_ContributeNotificationSettingsActivity() {}

    @dagger.Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.ClassKey(NotificationSettingsActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(NotificationSettingsActivitySubcomponent.Factory builder);

    /**
     * The subcomponent lists no modules of its own, so the activity's dependencies must come from
     * the parent component that installs this module.
     */
    @Subcomponent
    public interface NotificationSettingsActivitySubcomponent extends AndroidInjector<NotificationSettingsActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<NotificationSettingsActivity> {}
    }
}
