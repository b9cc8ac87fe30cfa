/*
 * Declares the member injector for VasPriceChangeDialogFragment; its nested Factory builds one
 * injector for a given fragment instance.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.presentation.fragments.VasPriceChangeDialogFragment;

import dagger.android.AndroidInjector;

public interface FragmentBuildersModule_ContributeVasPriceChangeDialogFragment$VasPriceChangeDialogFragmentSubcomponent extends AndroidInjector<VasPriceChangeDialogFragment> {
    public interface Factory extends AndroidInjector.Factory<VasPriceChangeDialogFragment> {}
}
