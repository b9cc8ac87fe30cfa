/*
 * Declares a Dagger module that lets LegalBottomSheetFragment be injected through dagger.android.
 * The nested subcomponent's factory is bound into a map keyed by the fragment class. An injector
 * looked up by that class then builds the subcomponent, which injects the fragment.
 */
package com.selmetec.youla.resume.di;

import com.selmetec.youla.di.qualifier.FragmentScope;
import com.selmetec.youla.resume.presentation.legal.LegalBottomSheetFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * The private constructor means the class is never instantiated.
 */
@dagger.Module(
    subcomponents = ResumeFragmentBuildersModule_ContributeLegalBottomSheetFragment.LegalBottomSheetFragmentSubcomponent.class
)
public abstract class ResumeFragmentBuildersModule_ContributeLegalBottomSheetFragment {
  private ResumeFragmentBuildersModule_ContributeLegalBottomSheetFragment() {}

  /**
   * Binds the subcomponent factory itself as the map value, under the fragment's class as key, so
   * no extra provider method is needed.
   */
  @dagger.Binds
  @dagger.multibindings.IntoMap
  @dagger.multibindings.ClassKey(LegalBottomSheetFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(LegalBottomSheetFragmentSubcomponent.Factory builder);

  /**
   * FragmentScope ties scoped bindings to one instance of this subcomponent, so they are shared
   * within it.
   */
  @FragmentScope
  @Subcomponent
  public interface LegalBottomSheetFragmentSubcomponent extends AndroidInjector<LegalBottomSheetFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<LegalBottomSheetFragment> {}
  }
}
