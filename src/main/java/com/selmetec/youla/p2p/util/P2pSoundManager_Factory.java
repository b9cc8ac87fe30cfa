/*
 * Builds P2pSoundManager objects from an AudioManager, a ResourceProvider and a Vibrator: create
 * stores one Provider for each, and every get() resolves all three and forwards them through
 * newInstance to the constructor, producing a new manager per call.
 */
package com.selmetec.youla.p2p.util;

import android.media.AudioManager;
import android.os.Vibrator;

import com.selmetec.youla.domain.provider.ResourceProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class P2pSoundManager_Factory implements Factory<P2pSoundManager> {
  private final Provider<AudioManager> audioManagerProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<Vibrator> vibratorProvider;

  // No dependency is resolved here; the system services are fetched only when get() runs.
  private P2pSoundManager_Factory(Provider<AudioManager> audioManagerProvider,
      Provider<ResourceProvider> resourceProvider, Provider<Vibrator> vibratorProvider) {
    this.audioManagerProvider = audioManagerProvider;
    this.resourceProvider = resourceProvider;
    this.vibratorProvider = vibratorProvider;
  }

  @Override
  public P2pSoundManager get() {
    // Arguments are evaluated left to right, so the AudioManager is requested first and the
    // Vibrator last.
    return newInstance(audioManagerProvider.get(), resourceProvider.get(), vibratorProvider.get());
  }

  public static P2pSoundManager_Factory create(Provider<AudioManager> audioManagerProvider,
      Provider<ResourceProvider> resourceProvider, Provider<Vibrator> vibratorProvider) {
    return new P2pSoundManager_Factory(audioManagerProvider, resourceProvider, vibratorProvider);
  }

  public static P2pSoundManager newInstance(AudioManager audioManager,
      ResourceProvider resourceProvider, Vibrator vibrator) {
    return new P2pSoundManager(audioManager, resourceProvider, vibrator);
  }
}
