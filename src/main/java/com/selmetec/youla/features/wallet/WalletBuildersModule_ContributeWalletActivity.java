/*
 * Registers the subcomponent that injects WalletActivity, and puts its factory into the
 * dagger.android injector map under the WalletActivity class key.
 */
package com.selmetec.youla.features.wallet;

import com.selmetec.youla.di.qualifier.ActivityScope;
import com.selmetec.youla.wallet.common.activity.WalletActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(
  subcomponents = WalletBuildersModule_ContributeWalletActivity.WalletActivitySubcomponent.class
)
public abstract class WalletBuildersModule_ContributeWalletActivity {
  private WalletBuildersModule_ContributeWalletActivity() {}

  @dagger.Binds
  @dagger.multibindings.IntoMap
  @dagger.multibindings.ClassKey(WalletActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(WalletActivitySubcomponent.Factory builder);

  @ActivityScope
  @Subcomponent(
    modules = {
      WalletBaseModule.class,
      WalletFragmentBuildersModule.class
    }
  )
  public interface WalletActivitySubcomponent extends AndroidInjector<WalletActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<WalletActivity> {}
  }
}
