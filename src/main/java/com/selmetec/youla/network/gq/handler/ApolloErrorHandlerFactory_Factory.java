/*
 * Dagger factory that builds a new ApolloErrorHandlerFactory on each get and shares one factory
 * object.
 */
package com.selmetec.youla.network.gq.handler;

import dagger.internal.Factory;

public final class ApolloErrorHandlerFactory_Factory implements Factory<ApolloErrorHandlerFactory> {
  @Override
  public ApolloErrorHandlerFactory get() {
    return newInstance();
  }

  public static ApolloErrorHandlerFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ApolloErrorHandlerFactory newInstance() {
    return new ApolloErrorHandlerFactory();
  }

  /**
   * The holder class builds the shared factory on first use of create.
   */
  private static final class InstanceHolder {
    private static final ApolloErrorHandlerFactory_Factory INSTANCE = new ApolloErrorHandlerFactory_Factory();
  }
}
