/*
 * Dagger factory for the TextRepository binding, which is marked with Singleton scope. Each get
 * reads a Gson, ContentResolver, TextsApi and TextsDelegate from the four providers and hands them
 * to TextsModule.Companion.provideTextsRepository$youla, returning what that method builds; the
 * factory keeps no instance itself. Callers that already hold the dependencies can call the static
 * method directly.
 */
package com.selmetec.youla.texts.impl.di;

import android.content.ContentResolver;

import com.selmetec.youla.texts.api.data.TextRepository;
import com.selmetec.youla.texts.api.data.TextsApi;
import com.selmetec.youla.texts.impl.internal.data.TextsDelegate;
import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TextsModule_Companion_ProvideTextsRepository$youlaFactory implements Factory<TextRepository> {
  private final Provider<Gson> gsonProvider;

  private final Provider<ContentResolver> contentResolverProvider;

  private final Provider<TextsApi> textsApiProvider;

  private final Provider<TextsDelegate> textsDelegateProvider;

  // Private, so instances come only from create.
  private TextsModule_Companion_ProvideTextsRepository$youlaFactory(
      Provider<Gson> gsonProvider, Provider<ContentResolver> contentResolverProvider,
      Provider<TextsApi> textsApiProvider, Provider<TextsDelegate> textsDelegateProvider) {
    this.gsonProvider = gsonProvider;
    this.contentResolverProvider = contentResolverProvider;
    this.textsApiProvider = textsApiProvider;
    this.textsDelegateProvider = textsDelegateProvider;
  }

  @Override
  public TextRepository get() {
    // Every call asks each provider again, so a provider that hands out new objects gives a fresh
    // set of dependencies per call.
    return provideTextsRepository$youla(gsonProvider.get(), contentResolverProvider.get(), textsApiProvider.get(), textsDelegateProvider.get());
  }

  public static TextsModule_Companion_ProvideTextsRepository$youlaFactory create(
      Provider<Gson> gsonProvider, Provider<ContentResolver> contentResolverProvider,
      Provider<TextsApi> textsApiProvider, Provider<TextsDelegate> textsDelegateProvider) {
    return new TextsModule_Companion_ProvideTextsRepository$youlaFactory(gsonProvider, contentResolverProvider, textsApiProvider, textsDelegateProvider);
  }

  public static TextRepository provideTextsRepository$youla(Gson gson,
      ContentResolver contentResolver, TextsApi textsApi, TextsDelegate textsDelegate) {
    // checkNotNullFromProvides throws NullPointerException when the module method returns null, so
    // this binding never yields null.
    return Preconditions.checkNotNullFromProvides(TextsModule.Companion.provideTextsRepository$youla(gson, contentResolver, textsApi, textsDelegate));
  }
}
