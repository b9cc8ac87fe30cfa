/*
 * Makes AbuseListActivity injectable by declaring its subcomponent and placing that subcomponent's
 * factory in the class-keyed AndroidInjector factory map.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.features.abuse.presentation.AbuseListActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(
    subcomponents = ActivityBuildersModule_ContributeAbuseListActivity.AbuseListActivitySubcomponent.class
)
public abstract class ActivityBuildersModule_ContributeAbuseListActivity {
  private ActivityBuildersModule_ContributeAbuseListActivity() {}

  @dagger.Binds
  @dagger.multibindings.IntoMap
  @dagger.multibindings.ClassKey(AbuseListActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AbuseListActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface AbuseListActivitySubcomponent extends AndroidInjector<AbuseListActivity> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<AbuseListActivity> {}
  }
}
