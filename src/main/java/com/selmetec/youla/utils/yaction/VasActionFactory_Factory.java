/*
 * Hands out VasActionFactory objects, which need no dependencies. create() always returns the one
 * shared factory held by SingletonHolder, while get() and newInstance construct a new
 * VasActionFactory each time.
 */
package com.selmetec.youla.utils.yaction;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class VasActionFactory_Factory implements   Factory<VasActionFactory> {

	@Override
	public VasActionFactory get() {

		return newInstance();
	}

	public static VasActionFactory_Factory create() {

		return SingletonHolder.instance;
	}

	public static VasActionFactory newInstance() {

		return new VasActionFactory();
	}

	private static final class SingletonHolder {

		private static final VasActionFactory_Factory instance = new VasActionFactory_Factory();
	}
}
