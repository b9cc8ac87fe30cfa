/*
 * Declares the Dagger Android subcomponent that injects members into a CategoriesFragment; its
 * nested Factory creates one injector per fragment instance.
 */
package com.selmetec.youla.di.modules.payments;

import com.selmetec.youla.tariff.presentation.screen.categories.CategoriesFragment;

import dagger.android.AndroidInjector;

public interface PacketsBuildersModule_ContributeCategoriesFragment$CategoriesFragmentSubcomponent extends AndroidInjector<CategoriesFragment> {
  interface Factory extends AndroidInjector.Factory<CategoriesFragment> {}
}
