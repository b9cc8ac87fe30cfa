/*
 * Supplies WebViewUrlActionFactory objects through one stateless Dagger factory that is shared
 * among all callers through a holder class.
 */
package com.selmetec.youla.webview.action;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WebViewUrlActionFactory_Factory implements Factory<WebViewUrlActionFactory> {
  @Override
  public WebViewUrlActionFactory get() {
    // Only the factory is shared; every get() builds a new WebViewUrlActionFactory.
    return newInstance();
  }

  public static WebViewUrlActionFactory_Factory create() {
    // The JVM initializes the holder class once, on first access, so every caller receives the
    // same factory without any locking here.
    return InstanceHolder.INSTANCE;
  }

  public static WebViewUrlActionFactory newInstance() {
    return new WebViewUrlActionFactory();
  }

  private static final class InstanceHolder {
    static final WebViewUrlActionFactory_Factory INSTANCE = new WebViewUrlActionFactory_Factory();
  }
}
