/*
 * Creates VasAlisCheckerImpl objects with no dependencies. create() returns the lone factory from
 * SingletonHolder, which is set up on first use; get() calls newInstance, which runs the
 * no-argument constructor each time.
 */
package com.selmetec.youla.vas;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class VasAlisCheckerImpl_Factory implements   Factory<VasAlisCheckerImpl> {

	@Override
	public VasAlisCheckerImpl get() {

		return newInstance();
	}

	public static VasAlisCheckerImpl_Factory create() {

		return SingletonHolder.instance;
	}

	public static VasAlisCheckerImpl newInstance() {

		return new VasAlisCheckerImpl();
	}

	private static final class SingletonHolder {

		private static final VasAlisCheckerImpl_Factory instance = new VasAlisCheckerImpl_Factory();
	}
}
