/*
 * Registers an injector for InputAnswerFragment. The subcomponent's factory is bound into a map
 * keyed by the fragment's class, so the dagger.android lookup can find it and inject that
 * fragment's fields.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.reviews.presentation.answer.InputAnswerFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(
    subcomponents =
        InputAnswerFragmentBuildersModule_ContributeInputAnswerFragment
            .InputAnswerFragmentSubcomponent
            .class)
public abstract class InputAnswerFragmentBuildersModule_ContributeInputAnswerFragment {
  /**
   * The private constructor blocks instantiation; the class only carries binding declarations.
   */
  private InputAnswerFragmentBuildersModule_ContributeInputAnswerFragment() {}

  @dagger.Binds
  @dagger.multibindings.IntoMap
  @dagger.multibindings.ClassKey(InputAnswerFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(InputAnswerFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface InputAnswerFragmentSubcomponent
      extends AndroidInjector<InputAnswerFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<InputAnswerFragment> {}
  }
}
