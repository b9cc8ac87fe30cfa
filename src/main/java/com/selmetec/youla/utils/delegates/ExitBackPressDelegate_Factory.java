/*
 * Supplies ExitBackPressDelegate instances built around a YExecutors, which is taken from a
 * Provider each time get() is called.
 */
package com.selmetec.youla.utils.delegates;

import com.selmetec.youla.utils.YExecutors;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ExitBackPressDelegate_Factory implements   Factory<ExitBackPressDelegate> {

	private final Provider<YExecutors> executorsProvider;

	public ExitBackPressDelegate_Factory(Provider<YExecutors> executorsProvider) {

		this.executorsProvider = executorsProvider;
	}

	@Override
	public ExitBackPressDelegate get() {

		// Each call resolves the executors provider anew and builds a separate delegate, so two
		// calls never return the same ExitBackPressDelegate.
		return newInstance(executorsProvider.get());
	}

	public static ExitBackPressDelegate_Factory create(Provider<YExecutors> executorsProvider) {

		return new ExitBackPressDelegate_Factory(executorsProvider);
	}

	public static ExitBackPressDelegate newInstance(YExecutors executors) {

		return new ExitBackPressDelegate(executors);
	}
}
