/*
 * Dagger-Android module that lets BirthdayPickerFragment be injected. It declares a subcomponent
 * for the fragment and binds that subcomponent's factory into the map of AndroidInjector
 * factories, keyed by the fragment class, where the injector looks up the factory for a fragment's
 * class.
 */
package com.selmetec.youla.resume.di;

import com.selmetec.youla.di.qualifier.FragmentScope;
import com.selmetec.youla.resume.presentation.birthday.BirthdayPickerFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(
  subcomponents = ResumeFragmentBuildersModule_ContributeBirthdayPickerFragment.BirthdayPickerFragmentSubcomponent.class
)
public abstract class ResumeFragmentBuildersModule_ContributeBirthdayPickerFragment {
  /**
   * The private constructor means the abstract module is never instantiated; Dagger only reads its
   * annotations.
   */
  private ResumeFragmentBuildersModule_ContributeBirthdayPickerFragment() {}

  @dagger.Binds
  @dagger.multibindings.IntoMap
  @dagger.multibindings.ClassKey(BirthdayPickerFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BirthdayPickerFragmentSubcomponent.Factory builder);

  /**
   * FragmentScope on the subcomponent means scoped bindings are shared within one subcomponent
   * instance.
   */
  @FragmentScope
  @Subcomponent
  public interface BirthdayPickerFragmentSubcomponent extends AndroidInjector<BirthdayPickerFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<BirthdayPickerFragment> {}
  }
}
