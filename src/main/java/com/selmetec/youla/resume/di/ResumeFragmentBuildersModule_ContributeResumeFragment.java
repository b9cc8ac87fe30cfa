/*
 * Dagger-Android module that makes ResumeFormFragment injectable. Despite the module's name, the
 * map key and the subcomponent both target ResumeFormFragment. The subcomponent's factory is bound
 * into the AndroidInjector factory map under that class.
 */
package com.selmetec.youla.resume.di;

import com.selmetec.youla.di.qualifier.FragmentScope;
import com.selmetec.youla.resume.presentation.resume_form.ResumeFormFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(
  subcomponents = ResumeFragmentBuildersModule_ContributeResumeFragment.ResumeFormFragmentSubcomponent.class
)
public abstract class ResumeFragmentBuildersModule_ContributeResumeFragment {
  private ResumeFragmentBuildersModule_ContributeResumeFragment() {}

  @dagger.Binds
  @dagger.multibindings.IntoMap
  @dagger.multibindings.ClassKey(ResumeFormFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ResumeFormFragmentSubcomponent.Factory builder);

  /**
   * Each injected fragment gets its own subcomponent, in which FragmentScope bindings live.
   */
  @FragmentScope
  @Subcomponent
  public interface ResumeFormFragmentSubcomponent extends AndroidInjector<ResumeFormFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ResumeFormFragment> {}
  }
}
