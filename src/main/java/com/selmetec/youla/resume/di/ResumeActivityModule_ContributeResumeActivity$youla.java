/*
 * Installs the ResumeActivity injector: an activity-scoped subcomponent built from
 * ResumeFragmentBuildersModule, with its factory bound into the parent's class-keyed map so
 * dagger.android can inject the activity.
 */
package com.selmetec.youla.resume.di;

import com.selmetec.youla.di.qualifier.ActivityScope;
import com.selmetec.youla.resume.presentation.ResumeActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(
  subcomponents = ResumeActivityModule_ContributeResumeActivity$youla.ResumeActivitySubcomponent.class
)
public abstract class ResumeActivityModule_ContributeResumeActivity$youla {
  private ResumeActivityModule_ContributeResumeActivity$youla() {}

  @dagger.Binds
  @dagger.multibindings.IntoMap
  @dagger.multibindings.ClassKey(ResumeActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ResumeActivitySubcomponent.Factory builder);

  @ActivityScope
  @Subcomponent(
    modules = ResumeFragmentBuildersModule.class
  )
  public interface ResumeActivitySubcomponent extends AndroidInjector<ResumeActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ResumeActivity> {}
  }
}
