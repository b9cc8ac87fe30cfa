/*
 * Declares the activity-scoped Dagger subcomponent that injects WalletActivity, built from
 * WalletBaseModule and WalletFragmentBuildersModule plus the parent graph.
 */
package com.selmetec.youla.di.modules.payments;

import com.selmetec.youla.di.qualifier.ActivityScope;
import com.selmetec.youla.wallet.common.activity.WalletActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(subcomponents = WalletBuildersModule_ContributeWalletActivity.WalletActivitySubcomponent.class)
public abstract class WalletBuildersModule_ContributeWalletActivity {
   /**
    * Keeps the holder module abstract and uninstantiable.
    */
   private WalletBuildersModule_ContributeWalletActivity() {}

   /**
    * ActivityScope bindings in this subcomponent are created once per injector, so each activity
    * instance keeps its own copies.
    */
   @ActivityScope
   @Subcomponent(modules = {WalletBaseModule.class, WalletFragmentBuildersModule.class})
   public interface WalletActivitySubcomponent extends AndroidInjector<WalletActivity> {
      @Subcomponent.Factory
      interface Factory extends AndroidInjector.Factory<WalletActivity> {
      }
   }
}
