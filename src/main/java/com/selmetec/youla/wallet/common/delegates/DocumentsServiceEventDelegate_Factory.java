/*
 * Builds DocumentsServiceEventDelegate instances for Dagger from providers of resources, dialog
 * delegates and a support bottom-sheet fragment provider. create() stores the three providers
 * unresolved. Each get() resolves all three and constructs a new delegate, with no caching in this
 * factory because the scope metadata is empty.
 */
package com.selmetec.youla.wallet.common.delegates;

import com.selmetec.youla.domain.provider.ResourceProvider;
import com.selmetec.youla.support.api.SupportBottomSheetFragmentProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class DocumentsServiceEventDelegate_Factory implements Factory<DocumentsServiceEventDelegate> {
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<DialogsDelegates> dialogsDelegatesProvider;

  /**
   * The injected type is itself a provider-style dependency, so this field is a Dagger provider
   * that yields a SupportBottomSheetFragmentProvider, not a fragment.
   */
  private final Provider<SupportBottomSheetFragmentProvider> supportBottomSheetFragmentProvider;

  private DocumentsServiceEventDelegate_Factory(Provider<ResourceProvider> resourceProvider,
      Provider<DialogsDelegates> dialogsDelegatesProvider,
      Provider<SupportBottomSheetFragmentProvider> supportBottomSheetFragmentProvider) {
    this.resourceProvider = resourceProvider;
    this.dialogsDelegatesProvider = dialogsDelegatesProvider;
    this.supportBottomSheetFragmentProvider = supportBottomSheetFragmentProvider;
  }

  @Override
  public DocumentsServiceEventDelegate get() {
    // The three values are resolved in the same positional order as the newInstance parameters;
    // swapping resourceProvider and dialogsDelegatesProvider would fail to compile because their
    // types differ.
    return newInstance(resourceProvider.get(), dialogsDelegatesProvider.get(), supportBottomSheetFragmentProvider.get());
  }

  public static DocumentsServiceEventDelegate_Factory create(
      Provider<ResourceProvider> resourceProvider,
      Provider<DialogsDelegates> dialogsDelegatesProvider,
      Provider<SupportBottomSheetFragmentProvider> supportBottomSheetFragmentProvider) {
    return new DocumentsServiceEventDelegate_Factory(resourceProvider, dialogsDelegatesProvider, supportBottomSheetFragmentProvider);
  }

  /**
   * Lets callers build the delegate from already resolved objects without going through Dagger
   * providers.
   */
  public static DocumentsServiceEventDelegate newInstance(ResourceProvider resourceProvider,
      DialogsDelegates dialogsDelegates,
      SupportBottomSheetFragmentProvider supportBottomSheetFragmentProvider) {
    return new DocumentsServiceEventDelegate(resourceProvider, dialogsDelegates, supportBottomSheetFragmentProvider);
  }
}
