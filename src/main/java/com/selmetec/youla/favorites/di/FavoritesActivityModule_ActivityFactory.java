/*
 * Supplies the AppCompatActivity binding by passing a FavoritesActivity, fetched from its provider
 * on each get(), to the module's activity method and rejecting a null result. The static create
 * and activity methods let generated component code build the factory or call the provides method
 * directly.
 */
package com.selmetec.youla.favorites.di;

import androidx.appcompat.app.AppCompatActivity;

import com.selmetec.youla.favorites.FavoritesActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class FavoritesActivityModule_ActivityFactory implements Factory<AppCompatActivity> {
	private final FavoritesActivityModule module;

	private final Provider<FavoritesActivity> activityProvider;

	public FavoritesActivityModule_ActivityFactory(
      FavoritesActivityModule module,
      Provider<FavoritesActivity> activityProvider) {
		this.module = module;
		this.activityProvider = activityProvider;
	}

	@Override
	public AppCompatActivity get() {
		return activity(module, activityProvider.get());
	}

	public static AppCompatActivity activity(FavoritesActivityModule instance, FavoritesActivity activity) {
		// checkNotNullFromProvides throws if the module method returns null, so a null never
		// reaches anything injected with this AppCompatActivity.
		return Preconditions.checkNotNullFromProvides(instance.activity(activity));
	}

	public static FavoritesActivityModule_ActivityFactory create(
      FavoritesActivityModule module,
      Provider<FavoritesActivity> activityProvider) {
		return new FavoritesActivityModule_ActivityFactory(module, activityProvider);
	}
}
