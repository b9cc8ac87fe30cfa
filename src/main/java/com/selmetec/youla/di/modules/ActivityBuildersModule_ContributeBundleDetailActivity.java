/*
 * Registers a Dagger Android subcomponent so BundleDetailActivity can be injected through
 * AndroidInjector. The abstract binding puts the subcomponent's Factory into a map keyed by the
 * activity class, and the activity's injector is looked up there. The subcomponent installs no
 * modules of its own.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.activities.product.BundleDetailActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(subcomponents = ActivityBuildersModule_ContributeBundleDetailActivity.BundleDetailActivitySubcomponent.class)
public abstract class ActivityBuildersModule_ContributeBundleDetailActivity {

    private ActivityBuildersModule_ContributeBundleDetailActivity() {
    }

    @dagger.Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.ClassKey(BundleDetailActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BundleDetailActivitySubcomponent.Factory builder);

    @Subcomponent
    public interface BundleDetailActivitySubcomponent extends AndroidInjector<BundleDetailActivity> {
        @Subcomponent.Factory
        public interface Factory extends AndroidInjector.Factory<BundleDetailActivity> {
        }
    }

}
