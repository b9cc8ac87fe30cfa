/*
 * Produces LogoutLogger instances from a MyUserIdProvider and a DeviceIdProvider, each obtained
 * through a javax.inject Provider when get() runs.
 */
package com.selmetec.youla.utils.support;

import com.selmetec.youla.network.providers.DeviceIdProvider;
import com.selmetec.youla.providers.MyUserIdProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LogoutLogger_Factory implements   Factory<LogoutLogger> {

	/**
	 * The field is named userIdProvider, but it holds a Provider of MyUserIdProvider rather than a
	 * user id.
	 */
	private final Provider<MyUserIdProvider> userIdProvider;

	private final Provider<DeviceIdProvider> deviceIdProvider;

	public LogoutLogger_Factory(Provider<MyUserIdProvider> userIdProvider, Provider<DeviceIdProvider> deviceIdProvider) {

		this.userIdProvider = userIdProvider;
		this.deviceIdProvider = deviceIdProvider;
	}

	@Override
	public LogoutLogger get() {

		// The user id source is resolved before the device id source, and a new LogoutLogger is
		// built on each call.
		return newInstance(userIdProvider.get(), deviceIdProvider.get());
	}

	public static LogoutLogger_Factory create(Provider<MyUserIdProvider> userIdProvider, Provider<DeviceIdProvider> deviceIdProvider) {

		return new LogoutLogger_Factory(userIdProvider, deviceIdProvider);
	}

	public static LogoutLogger newInstance(MyUserIdProvider userIdProvider, DeviceIdProvider deviceIdProvider) {

		return new LogoutLogger(userIdProvider, deviceIdProvider);
	}
}
