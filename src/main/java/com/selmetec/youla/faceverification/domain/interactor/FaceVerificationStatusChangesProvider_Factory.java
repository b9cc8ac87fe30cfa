/*
 * Supplies FaceVerificationStatusChangesProvider objects to Dagger from a ChannelManager provider
 * and a FaceStatusMapper provider. Construction is deferred because the constructor and create
 * only store the providers. get() resolves both providers and passes them to newInstance, which
 * invokes the constructor with the channel manager first and the mapper second.
 */
package com.selmetec.youla.faceverification.domain.interactor;

import com.selmetec.youla.channels.ChannelManager;
import com.selmetec.youla.faceverification.domain.mapper.FaceStatusMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FaceVerificationStatusChangesProvider_Factory implements Factory<FaceVerificationStatusChangesProvider> {
  private final Provider<ChannelManager> channelManagerProvider;

  private final Provider<FaceStatusMapper> faceStatusMapperProvider;

  public FaceVerificationStatusChangesProvider_Factory(
      Provider<ChannelManager> channelManagerProvider,
      Provider<FaceStatusMapper> faceStatusMapperProvider) {
    this.channelManagerProvider = channelManagerProvider;
    this.faceStatusMapperProvider = faceStatusMapperProvider;
  }

  @Override
  public FaceVerificationStatusChangesProvider get() {
    // Each call creates a new FaceVerificationStatusChangesProvider, because this factory holds no
    // instance; sharing one across callers would need a scope on the binding.
    return newInstance(channelManagerProvider.get(), faceStatusMapperProvider.get());
  }

  public static FaceVerificationStatusChangesProvider_Factory create(
      Provider<ChannelManager> channelManagerProvider,
      Provider<FaceStatusMapper> faceStatusMapperProvider) {
    return new FaceVerificationStatusChangesProvider_Factory(channelManagerProvider, faceStatusMapperProvider);
  }

  public static FaceVerificationStatusChangesProvider newInstance(
      ChannelManager channelManager, FaceStatusMapper faceStatusMapper) {
    return new FaceVerificationStatusChangesProvider(channelManager, faceStatusMapper);
  }
}
