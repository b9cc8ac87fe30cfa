package com.selmetec.youla.di.modules.payments;

import com.selmetec.youla.filters.presentation.fragment.RangeFilterDialog;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * This module conveys Dagger's knowledge about the subcomponent implementation (its builder)
 * to the original graph.
 */
@dagger.Module(
    subcomponents =
        StoreFragmentBuildersModule_ContributeRangeFilterDialog.RangeFilterDialogSubcomponent
            .class)
public abstract class StoreFragmentBuildersModule_ContributeRangeFilterDialog {
  /**
   * Not instantiable. The RangeFilterDialog subcomponent installs no modules, so the dialog's
   * dependencies must all be bound by the components enclosing it.
   */
  private StoreFragmentBuildersModule_ContributeRangeFilterDialog() {}

  /**
   * This is the declaration of a subcomponent of {@link RangeFilterDialog}.
   */
  @Subcomponent
  public interface RangeFilterDialogSubcomponent
      extends AndroidInjector<RangeFilterDialog> {
    /** The factory that creates subcomponents. */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<RangeFilterDialog> {}
  }
}
