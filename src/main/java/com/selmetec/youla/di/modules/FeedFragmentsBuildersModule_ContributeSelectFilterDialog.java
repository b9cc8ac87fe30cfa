/*
 * Declares a subcomponent for injecting SelectFilterDialog and attaches it to the module. Its
 * nested Factory creates an injector from the given dialog instance.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.filters.presentation.fragment.SelectFilterDialog;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Module which provides factory for {@link SelectFilterDialog}
 */
@dagger.Module(subcomponents = FeedFragmentsBuildersModule_ContributeSelectFilterDialog.SelectFilterDialogSubcomponent.class)
public abstract class FeedFragmentsBuildersModule_ContributeSelectFilterDialog {
   /**
    * The private constructor means the class is never instantiated.
    */
   private FeedFragmentsBuildersModule_ContributeSelectFilterDialog() {
   }

   /**
    * No modules are listed, so the dialog is injected from bindings the parent component provides.
    */
   @Subcomponent
   public interface SelectFilterDialogSubcomponent extends AndroidInjector<SelectFilterDialog> {
      @Subcomponent.Factory
      interface Factory extends AndroidInjector.Factory<SelectFilterDialog> {
      }
   }
}
