/*
 * Dagger factory that builds a MapView by passing the FlavorBranch from its provider to
 * MapFragmentModule.Companion.provideMapView.
 */
package com.selmetec.youla.di;

import com.selmetec.youla.base.map.MapView;
import com.selmetec.youla.market.interfaces.FlavorBranch;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MapFragmentModule_Companion_ProvideMapViewFactory implements Factory<MapView> {
  private final Provider<FlavorBranch> branchProvider;

  private MapFragmentModule_Companion_ProvideMapViewFactory(Provider<FlavorBranch> branchProvider) {
    this.branchProvider = branchProvider;
  }

  @Override
  public MapView get() {
    // Nothing is cached here, so each get() fetches the branch and calls the module method again.
    return provideMapView(branchProvider.get());
  }

  public static MapFragmentModule_Companion_ProvideMapViewFactory create(
      Provider<FlavorBranch> branchProvider) {
    return new MapFragmentModule_Companion_ProvideMapViewFactory(branchProvider);
  }

  public static MapView provideMapView(FlavorBranch branch) {
    // checkNotNullFromProvides throws if the module method returns null, so a null MapView fails
    // at injection time and is never handed to a caller.
    return Preconditions.checkNotNullFromProvides(MapFragmentModule.Companion.provideMapView(branch));
  }
}
