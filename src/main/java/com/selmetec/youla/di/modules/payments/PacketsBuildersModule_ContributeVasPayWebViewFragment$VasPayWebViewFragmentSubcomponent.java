/*
 * Declares the Dagger Android subcomponent that injects members into a VasPayWebViewFragment; its
 * nested Factory creates one injector per fragment instance.
 */
package com.selmetec.youla.di.modules.payments;

import com.selmetec.youla.presentation.fragments.VasPayWebViewFragment;

import dagger.android.AndroidInjector;

public interface PacketsBuildersModule_ContributeVasPayWebViewFragment$VasPayWebViewFragmentSubcomponent extends AndroidInjector<VasPayWebViewFragment> {
  interface Factory extends AndroidInjector.Factory<VasPayWebViewFragment> {}
}
