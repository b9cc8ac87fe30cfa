/*
 * Produces VasAliasToTariffAliasMapper objects, which take no constructor arguments.
 */
package com.selmetec.youla.vas;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class VasAliasToTariffAliasMapper_Factory implements   Factory<VasAliasToTariffAliasMapper> {

	@Override
	public VasAliasToTariffAliasMapper get() {

		return newInstance();
	}

	public static VasAliasToTariffAliasMapper_Factory create() {

		return SingletonHolder.instance;
	}

	public static VasAliasToTariffAliasMapper newInstance() {

		return new VasAliasToTariffAliasMapper();
	}

	/**
	 * Java class initialization builds the shared factory once, on the first call to create(). The
	 * factory has no fields, so sharing it between callers changes nothing.
	 */
	private static final class SingletonHolder {

		private static final VasAliasToTariffAliasMapper_Factory instance = new VasAliasToTariffAliasMapper_Factory();
	}
}
