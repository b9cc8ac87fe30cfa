/*
 * Assembles AndroidMediaPickerDelegate from six dependencies: a strings delegate, the Application,
 * a DirectoryManager, an ImageUriManager, a SchedulersFactory and a PermissionsManager. The
 * constructor stores one Provider per dependency, and get() resolves all six and forwards them to
 * newInstance, which calls the delegate's constructor. Nothing is cached, so every get() produces
 * a separate delegate.
 */
package com.selmetec.youla.utils.delegates;

import android.app.Application;

import com.selmetec.youla.presentation.provider.DirectoryManager;
import com.selmetec.youla.utils.image.ImageUriManager;
import com.selmetec.youla.utils.permission.PermissionsManager;
import com.selmetec.youla.utils.rx.SchedulersFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AndroidMediaPickerDelegate_Factory implements   Factory<AndroidMediaPickerDelegate> {

	/**
	 * Providers are held rather than values so that each dependency is looked up only when get()
	 * runs, not when the factory is built.
	 */
	private final Provider<AndroidImagePickerStringsDelegate> stringsDelegateProvider;

	private final Provider<Application> applicationProvider;

	private final Provider<DirectoryManager> directoryManagerProvider;

	private final Provider<ImageUriManager> imageUriManagerProvider;

	private final Provider<SchedulersFactory> schedulersFactoryProvider;

	private final Provider<PermissionsManager> permissionsManagerProvider;

	/**
	 * Arguments come in the same order as the delegate's constructor, because newInstance passes
	 * them on positionally; create takes the same order.
	 */
	public AndroidMediaPickerDelegate_Factory(Provider<AndroidImagePickerStringsDelegate> stringsDelegateProvider, Provider<Application> applicationProvider, Provider<DirectoryManager> directoryManagerProvider, Provider<ImageUriManager> imageUriManagerProvider, Provider<SchedulersFactory> schedulersFactoryProvider, Provider<PermissionsManager> permissionsManagerProvider) {

		this.stringsDelegateProvider = stringsDelegateProvider;
		this.applicationProvider = applicationProvider;
		this.directoryManagerProvider = directoryManagerProvider;
		this.imageUriManagerProvider = imageUriManagerProvider;
		this.schedulersFactoryProvider = schedulersFactoryProvider;
		this.permissionsManagerProvider = permissionsManagerProvider;
	}

	@Override
	public AndroidMediaPickerDelegate get() {

		// The six providers are queried left to right, each exactly once per call; if one throws,
		// the later ones are not reached and no delegate is built.
		return newInstance(stringsDelegateProvider.get(), applicationProvider.get(), directoryManagerProvider.get(), imageUriManagerProvider.get(), schedulersFactoryProvider.get(), permissionsManagerProvider.get());
	}

	public static AndroidMediaPickerDelegate_Factory create(Provider<AndroidImagePickerStringsDelegate> stringsDelegateProvider, Provider<Application> applicationProvider, Provider<DirectoryManager> directoryManagerProvider, Provider<ImageUriManager> imageUriManagerProvider, Provider<SchedulersFactory> schedulersFactoryProvider, Provider<PermissionsManager> permissionsManagerProvider) {

		return new AndroidMediaPickerDelegate_Factory(stringsDelegateProvider, applicationProvider, directoryManagerProvider, imageUriManagerProvider, schedulersFactoryProvider, permissionsManagerProvider);
	}

	/**
	 * Lets callers that already hold the six objects build a delegate directly, without wrapping
	 * them in providers.
	 */
	public static AndroidMediaPickerDelegate newInstance(AndroidImagePickerStringsDelegate stringsDelegate, Application application, DirectoryManager directoryManager, ImageUriManager imageUriManager, SchedulersFactory schedulersFactory, PermissionsManager permissionsManager) {

		return new AndroidMediaPickerDelegate(stringsDelegate, application, directoryManager, imageUriManager, schedulersFactory, permissionsManager);
	}
}
