/*
 * Declares a subcomponent for injecting RangeFilterDialog and lists it on this module. The nested
 * Factory creates the dialog's injector from the instance given to it.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.filters.presentation.fragment.RangeFilterDialog;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Module which provides factory for {@link RangeFilterDialog}
 */
@dagger.Module(subcomponents = FeedFragmentsBuildersModule_ContributeRangeFilterDialog.RangeFilterDialogSubcomponent.class)
public abstract class FeedFragmentsBuildersModule_ContributeRangeFilterDialog {
   /**
    * The private constructor means the class is never instantiated.
    */
   private FeedFragmentsBuildersModule_ContributeRangeFilterDialog() {
   }

   /**
    * No modules are listed, so the dialog's dependencies resolve from the parent component.
    */
   @Subcomponent
   public interface RangeFilterDialogSubcomponent extends AndroidInjector<RangeFilterDialog> {
      @Subcomponent.Factory
      interface Factory extends AndroidInjector.Factory<RangeFilterDialog> {
      }
   }
}
