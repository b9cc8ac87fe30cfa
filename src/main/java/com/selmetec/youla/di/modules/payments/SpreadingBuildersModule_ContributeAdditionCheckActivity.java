package com.selmetec.youla.di.modules.payments;

import com.selmetec.youla.di.modules.AdditionCheckBuilderModule;
import com.selmetec.youla.tariff.addition_chek.presentation.AdditionCheckActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * This module conveys Dagger's knowledge about the subcomponent implementation (its builder)
 * to the original graph.
 */
@dagger.Module(
    subcomponents =
        SpreadingBuildersModule_ContributeAdditionCheckActivity
            .AdditionCheckActivitySubcomponent.class)
public abstract class SpreadingBuildersModule_ContributeAdditionCheckActivity {
  /**
   * Private so the holder cannot be created; only its annotation matters. The
   * AdditionCheckActivity subcomponent installs AdditionCheckBuilderModule, so any binding that
   * screen needs beyond the parent graph must be declared there.
   */
  private SpreadingBuildersModule_ContributeAdditionCheckActivity() {}

  /**
   * This is the declaration of a subcomponent of {@link AdditionCheckActivity}.
   */
  @Subcomponent(modules = {AdditionCheckBuilderModule.class})
  public interface AdditionCheckActivitySubcomponent
      extends AndroidInjector<AdditionCheckActivity> {
    /** The factory that creates subcomponents. */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AdditionCheckActivity> {}
  }
}
