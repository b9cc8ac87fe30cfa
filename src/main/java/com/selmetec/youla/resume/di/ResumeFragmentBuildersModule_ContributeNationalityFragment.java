/*
 * Dagger-Android module for NationalityFragment. It declares a FragmentScope subcomponent and
 * binds the subcomponent's factory into the AndroidInjector factory map under the fragment's class
 * key, so injecting a NationalityFragment resolves to this subcomponent.
 */
package com.selmetec.youla.resume.di;

import com.selmetec.youla.di.qualifier.FragmentScope;
import com.selmetec.youla.resume.presentation.nationality.NationalityFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(
  subcomponents = ResumeFragmentBuildersModule_ContributeNationalityFragment.NationalityFragmentSubcomponent.class
)
public abstract class ResumeFragmentBuildersModule_ContributeNationalityFragment {
  private ResumeFragmentBuildersModule_ContributeNationalityFragment() {}

  /**
   * Binds only narrows the subcomponent factory to the AndroidInjector.Factory type that the map
   * holds, and needs no method body.
   */
  @dagger.Binds
  @dagger.multibindings.IntoMap
  @dagger.multibindings.ClassKey(NationalityFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(NationalityFragmentSubcomponent.Factory builder);

  @FragmentScope
  @Subcomponent
  public interface NationalityFragmentSubcomponent extends AndroidInjector<NationalityFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<NationalityFragment> {}
  }
}
