/*
 * Wraps a Koin bean definition in a FactoryInstanceFactory, indexes it in the module by its
 * primary type, and returns the wrapper.
 */
package ru.brisarex.geo.mapssdk.di;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.instance.FactoryInstanceFactory;
import org.koin.core.module.Module;

public final class FactoryRegistrar {
    public static FactoryInstanceFactory registerFactory(BeanDefinition beanDefinition, Module module) {
        FactoryInstanceFactory factory = new FactoryInstanceFactory(beanDefinition);
        module.indexPrimaryType(factory);
        return factory;
    }
}
