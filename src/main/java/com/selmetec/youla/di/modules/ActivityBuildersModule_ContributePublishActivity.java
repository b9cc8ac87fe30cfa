/*
 * Registers RealtyModerationActivity for dagger.android injection. The class key and the
 * subcomponent both refer to RealtyModerationActivity, and the dispatching injector uses this
 * entry to build a subcomponent and inject that activity.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.features.realty.moderation.RealtyModerationActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(
        subcomponents = ActivityBuildersModule_ContributePublishActivity.RealtyModerationActivitySubcomponent.class
)
public abstract class ActivityBuildersModule_ContributePublishActivity {
    private ActivityBuildersModule_ContributePublishActivity() {}

    /**
     * The key is the class that will be looked up at injection time, so it must name
     * RealtyModerationActivity itself.
     */
    @dagger.Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.ClassKey(RealtyModerationActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(RealtyModerationActivitySubcomponent.Factory builder);

    @Subcomponent
    public interface RealtyModerationActivitySubcomponent extends AndroidInjector<RealtyModerationActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<RealtyModerationActivity> {}
    }
}
