/*
 * Declares a subcomponent for injecting SalaryRangeFilterDialog and attaches it to the module. Its
 * nested Factory builds an injector for each dialog instance handed to it.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.filters.presentation.fragment.SalaryRangeFilterDialog;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Module which provides factory for {@link SalaryRangeFilterDialog}
 */
@dagger.Module(subcomponents = FeedFragmentsBuildersModule_ContributeSalaryRangeFilterDialog.SalaryRangeFilterDialogSubcomponent.class)
public abstract class FeedFragmentsBuildersModule_ContributeSalaryRangeFilterDialog {
   /**
    * The private constructor keeps the class from being instantiated.
    */
   private FeedFragmentsBuildersModule_ContributeSalaryRangeFilterDialog() {
   }

   /**
    * The subcomponent lists no modules and takes every dependency from the enclosing component.
    */
   @Subcomponent
   public interface SalaryRangeFilterDialogSubcomponent extends AndroidInjector<SalaryRangeFilterDialog> {
      @Subcomponent.Factory
      interface Factory extends AndroidInjector.Factory<SalaryRangeFilterDialog> {
      }
   }
}
