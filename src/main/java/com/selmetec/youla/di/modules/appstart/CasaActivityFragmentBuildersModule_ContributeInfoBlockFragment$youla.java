/*
 * Dagger-android glue for InfoBlockBottomSheetFragment. It declares a subcomponent and puts that
 * subcomponent's factory into the class-keyed injector map. The map lets a dispatching injector
 * pick this factory by the fragment's class.
 */
package com.selmetec.youla.di.modules.appstart;

import com.selmetec.youla.infoblock.impl.internal.presentation.InfoBlockBottomSheetFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Listing the subcomponent here lets the parent component create it and supply its Factory.
 */
@dagger.Module(
    subcomponents = CasaActivityFragmentBuildersModule_ContributeInfoBlockFragment$youla.InfoBlockBottomSheetFragmentSubcomponent.class
)
public abstract class CasaActivityFragmentBuildersModule_ContributeInfoBlockFragment$youla {
  /**
   * The class is never instantiated; it holds only abstract declarations.
   */
  private CasaActivityFragmentBuildersModule_ContributeInfoBlockFragment$youla() {}

  /**
   * IntoMap with ClassKey stores this factory under InfoBlockBottomSheetFragment.class; a second
   * binding with the same key would be a duplicate-key error.
   */
  @dagger.Binds
  @dagger.multibindings.IntoMap
  @dagger.multibindings.ClassKey(InfoBlockBottomSheetFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(InfoBlockBottomSheetFragmentSubcomponent.Factory builder);

  /**
   * This subcomponent is unscoped and has no modules, so InfoBlockBottomSheetFragment is injected
   * only from bindings in the enclosing graph.
   */
  @Subcomponent
  public interface InfoBlockBottomSheetFragmentSubcomponent extends AndroidInjector<InfoBlockBottomSheetFragment> {
    /**
     * The factory creates the subcomponent with the fragment instance as its seed.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<InfoBlockBottomSheetFragment> {}
  }
}
