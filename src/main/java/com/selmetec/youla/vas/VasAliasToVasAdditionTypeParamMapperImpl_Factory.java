/*
 * Supplies VasAliasToVasAdditionTypeParamMapperImpl instances that have no dependencies, and a
 * single factory object serves every create() call.
 */
package com.selmetec.youla.vas;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class VasAliasToVasAdditionTypeParamMapperImpl_Factory implements   Factory<VasAliasToVasAdditionTypeParamMapperImpl> {

	@Override
	public VasAliasToVasAdditionTypeParamMapperImpl get() {

		// Although the factory is shared, each get() builds a separate mapper, so two mappers
		// obtained this way are never the same object.
		return newInstance();
	}

	public static VasAliasToVasAdditionTypeParamMapperImpl_Factory create() {

		return SingletonHolder.instance;
	}

	public static VasAliasToVasAdditionTypeParamMapperImpl newInstance() {

		return new VasAliasToVasAdditionTypeParamMapperImpl();
	}

	private static final class SingletonHolder {

		private static final VasAliasToVasAdditionTypeParamMapperImpl_Factory instance = new VasAliasToVasAdditionTypeParamMapperImpl_Factory();
	}
}
