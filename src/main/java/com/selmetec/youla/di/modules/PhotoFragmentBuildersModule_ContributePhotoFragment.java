/*
 * Registers the nested PhotoWatchActivity.PhotoFragment with dagger.android by binding its
 * subcomponent factory into the injector map, keyed by the nested class.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.features.photo_watch.PhotoWatchActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(subcomponents = PhotoFragmentBuildersModule_ContributePhotoFragment.PhotoFragmentSubcomponent.class)
public abstract class PhotoFragmentBuildersModule_ContributePhotoFragment {

	@Subcomponent
	public interface PhotoFragmentSubcomponent extends AndroidInjector<PhotoWatchActivity.PhotoFragment> {
		@Subcomponent.Factory
		public interface Factory extends AndroidInjector.Factory<PhotoWatchActivity.PhotoFragment> {}
	}

	private PhotoFragmentBuildersModule_ContributePhotoFragment() {}

	@dagger.Binds
	@dagger.multibindings.IntoMap
	@dagger.multibindings.ClassKey(PhotoWatchActivity.PhotoFragment.class)
	abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PhotoFragmentSubcomponent.Factory builder);

}
