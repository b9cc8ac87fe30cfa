/*
 * Builds SchedulersFactoryImpl objects around a java.util.concurrent.Executor obtained from a
 * Provider. The scope metadata names javax.inject.Singleton, but get() keeps nothing and
 * constructs a fresh instance on every call. Any single shared instance therefore depends on how
 * the dependency graph wraps this factory.
 */
package com.selmetec.youla.utils.rx;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.concurrent.Executor;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class SchedulersFactoryImpl_Factory implements   Factory<SchedulersFactoryImpl> {

	private final Provider<Executor> executorProvider;

	public SchedulersFactoryImpl_Factory(Provider<Executor> executorProvider) {

		this.executorProvider = executorProvider;
	}

	@Override
	public SchedulersFactoryImpl get() {

		return newInstance(executorProvider.get());
	}

	public static SchedulersFactoryImpl_Factory create(Provider<Executor> executorProvider) {

		return new SchedulersFactoryImpl_Factory(executorProvider);
	}

	public static SchedulersFactoryImpl newInstance(Executor executor) {

		return new SchedulersFactoryImpl(executor);
	}
}
