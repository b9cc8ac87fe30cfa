/*
 * Declares the activity-scoped subcomponent that injects a CasaActivity and installs the
 * feed-fragment builders, CasaActivityModule and InitActivityModule into it.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.activities.main.CasaActivity;
import com.selmetec.youla.di.qualifier.ActivityScope;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(
  subcomponents = HomeStartBuildersModule_ContributeCasaActivity.CasaActivitySubcomponent.class
)
public abstract class HomeStartBuildersModule_ContributeCasaActivity {
  private HomeStartBuildersModule_ContributeCasaActivity() {}

  @ActivityScope
  @Subcomponent(
    modules = {
      FeedFragmentsBuildersModule.class,
      CasaActivityModule.class,
      InitActivityModule.class
    }
  )
  public interface CasaActivitySubcomponent extends AndroidInjector<CasaActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CasaActivity> {}
  }
}
