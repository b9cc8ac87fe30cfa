/*
 * Builds ChatMapper objects from six stored providers. Each get() pulls a current value from every
 * provider and constructs a new mapper, so the factory caches nothing. create() captures the
 * providers for the graph. newInstance() builds a mapper straight from ready objects, without
 * involving any provider.
 */
package com.selmetec.youla.messenger.ui.chat;

import com.selmetec.youla.domain.provider.MyUserIdProvider;
import com.selmetec.youla.domain.provider.ResourceProvider;
import com.selmetec.youla.messenger.formatters.MessengerChatDateFormatter;
import com.selmetec.youla.messenger.formatters.MessengerTimeFormatter;
import com.selmetec.youla.messenger.providers.MessengerAbTestsProvider;
import com.selmetec.youla.texts.api.data.TextRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ChatMapper_Factory implements Factory<ChatMapper> {
  /**
   * This is a Dagger provider that supplies a MessengerAbTestsProvider object; get() unwraps it
   * once for each mapper built.
   */
  private final Provider<MessengerAbTestsProvider> abTestsProvider;

  private final Provider<MessengerChatDateFormatter> chatDateFormatterProvider;

  private final Provider<MessengerTimeFormatter> timeFormatterProvider;

  private final Provider<MyUserIdProvider> userIdProvider;

  /**
   * The field wraps a ResourceProvider. Its name drops the usual type prefix, but it is unwrapped
   * the same way as the others.
   */
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<TextRepository> textRepositoryProvider;

  private ChatMapper_Factory(
      Provider<MessengerAbTestsProvider> abTestsProvider,
      Provider<MessengerChatDateFormatter> chatDateFormatterProvider,
      Provider<MessengerTimeFormatter> timeFormatterProvider,
      Provider<MyUserIdProvider> userIdProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<TextRepository> textRepositoryProvider) {
    this.abTestsProvider = abTestsProvider;
    this.chatDateFormatterProvider = chatDateFormatterProvider;
    this.timeFormatterProvider = timeFormatterProvider;
    this.userIdProvider = userIdProvider;
    this.resourceProvider = resourceProvider;
    this.textRepositoryProvider = textRepositoryProvider;
  }

  @Override
  public ChatMapper get() {
    // Each provider is queried separately on every call, so the mapper gets whatever instance each
    // binding yields at that moment. The call order follows the constructor parameters.
    return newInstance(abTestsProvider.get(), chatDateFormatterProvider.get(), timeFormatterProvider.get(), userIdProvider.get(), resourceProvider.get(), textRepositoryProvider.get());
  }

  public static ChatMapper_Factory create(
      Provider<MessengerAbTestsProvider> abTestsProvider,
      Provider<MessengerChatDateFormatter> chatDateFormatterProvider,
      Provider<MessengerTimeFormatter> timeFormatterProvider,
      Provider<MyUserIdProvider> userIdProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<TextRepository> textRepositoryProvider) {
    return new ChatMapper_Factory(abTestsProvider, chatDateFormatterProvider, timeFormatterProvider, userIdProvider, resourceProvider, textRepositoryProvider);
  }

  public static ChatMapper newInstance(MessengerAbTestsProvider abTestsProvider,
      MessengerChatDateFormatter chatDateFormatter, MessengerTimeFormatter timeFormatter,
      MyUserIdProvider userIdProvider, ResourceProvider resourceProvider,
      TextRepository textRepository) {
    // No provider is involved on this path, and nothing is checked for null. A null argument
    // reaches the ChatMapper constructor as is.
    return new ChatMapper(abTestsProvider, chatDateFormatter, timeFormatter, userIdProvider, resourceProvider, textRepository);
  }
}
