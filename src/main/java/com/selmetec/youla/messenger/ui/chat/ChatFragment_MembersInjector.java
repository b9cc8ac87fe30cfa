/*
 * Fills the injectable fields of an existing ChatFragment. create() stores eight providers, and
 * injectMembers() pulls one value from each and writes it into the fragment. The base fragment's
 * lazily resolved media picker delegate is set first, then the seven fields this file writes
 * directly. Each static inject method assigns one field and can be called on its own. They can
 * write the fields directly because those fields are not private and the injector shares the
 * fragment's package.
 */
package com.selmetec.youla.messenger.ui.chat;

import com.selmetec.youla.base.image_loader.api.ImageLoader;
import com.selmetec.youla.di.factory.ViewModelFactory;
import com.selmetec.youla.feed.contract.SettingsProvider;
import com.selmetec.youla.media_picker.MediaPicker;
import com.selmetec.youla.messenger.intent.MessengerActivityRunner;
import com.selmetec.youla.presentation.delegate.AndroidMediaPickerDelegate;
import com.selmetec.youla.presentation.fragment.BaseFragment_MembersInjector;
import com.selmetec.youla.support.api.SupportBottomSheetFragmentProvider;
import com.selmetec.youla.utils.CostFormatter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ChatFragment_MembersInjector implements MembersInjector<ChatFragment> {
  /**
   * This provider is never asked for a value directly: it is wrapped in a Lazy at injection, so
   * the delegate is created only when the fragment first reads it.
   */
  private final Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider;

  private final Provider<CostFormatter> costFormatterProvider;

  private final Provider<MessengerActivityRunner> messengerActivityRunnerProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<SettingsProvider> settingsProviderProvider;

  /**
   * The fragment receives this factory, not a ChatViewModel instance.
   */
  private final Provider<ViewModelFactory<ChatViewModel>> viewModelFactoryProvider;

  private final Provider<MediaPicker> mediaPickerProvider;

  private final Provider<SupportBottomSheetFragmentProvider> supportBottomSheetFragmentProvider;

  private ChatFragment_MembersInjector(
      Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider,
      Provider<CostFormatter> costFormatterProvider,
      Provider<MessengerActivityRunner> messengerActivityRunnerProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<SettingsProvider> settingsProviderProvider,
      Provider<ViewModelFactory<ChatViewModel>> viewModelFactoryProvider,
      Provider<MediaPicker> mediaPickerProvider,
      Provider<SupportBottomSheetFragmentProvider> supportBottomSheetFragmentProvider) {
    this.mediaPickerDelegateProvider = mediaPickerDelegateProvider;
    this.costFormatterProvider = costFormatterProvider;
    this.messengerActivityRunnerProvider = messengerActivityRunnerProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.settingsProviderProvider = settingsProviderProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.mediaPickerProvider = mediaPickerProvider;
    this.supportBottomSheetFragmentProvider = supportBottomSheetFragmentProvider;
  }

  @Override
  public void injectMembers(ChatFragment instance) {
    // The base fragment's field is set through BaseFragment_MembersInjector's helper rather than
    // here, and before the fields below. The DoubleCheck wrapper caches the delegate after its
    // first resolution.
    BaseFragment_MembersInjector.injectAndroidMediaPickerDelegateLazy(instance, DoubleCheck.lazy(mediaPickerDelegateProvider));
    // Each remaining provider is called once per injection. Injecting the same fragment again may
    // replace these fields with new objects unless the providers return shared instances.
    injectCostFormatter(instance, costFormatterProvider.get());
    injectMessengerActivityRunner(instance, messengerActivityRunnerProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectSettingsProvider(instance, settingsProviderProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectMediaPicker(instance, mediaPickerProvider.get());
    injectSupportBottomSheetFragmentProvider(instance, supportBottomSheetFragmentProvider.get());
  }

  public static MembersInjector<ChatFragment> create(
      Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider,
      Provider<CostFormatter> costFormatterProvider,
      Provider<MessengerActivityRunner> messengerActivityRunnerProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<SettingsProvider> settingsProviderProvider,
      Provider<ViewModelFactory<ChatViewModel>> viewModelFactoryProvider,
      Provider<MediaPicker> mediaPickerProvider,
      Provider<SupportBottomSheetFragmentProvider> supportBottomSheetFragmentProvider) {
    return new ChatFragment_MembersInjector(
        mediaPickerDelegateProvider,
        costFormatterProvider,
        messengerActivityRunnerProvider,
        imageLoaderProvider,
        settingsProviderProvider,
        viewModelFactoryProvider,
        mediaPickerProvider,
        supportBottomSheetFragmentProvider);
  }

  /**
   * The annotation records the full name of the target field. No null check is made, so a null
   * value is stored as is.
   */
  @InjectedFieldSignature("com.selmetec.youla.messenger.ui.chat.ChatFragment.costFormatter")
  public static void injectCostFormatter(ChatFragment instance, CostFormatter costFormatter) {
    instance.costFormatter = costFormatter;
  }

  @InjectedFieldSignature("com.selmetec.youla.messenger.ui.chat.ChatFragment.messengerActivityRunner")
  public static void injectMessengerActivityRunner(ChatFragment instance,
      MessengerActivityRunner messengerActivityRunner) {
    instance.messengerActivityRunner = messengerActivityRunner;
  }

  @InjectedFieldSignature("com.selmetec.youla.messenger.ui.chat.ChatFragment.imageLoader")
  public static void injectImageLoader(ChatFragment instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  @InjectedFieldSignature("com.selmetec.youla.messenger.ui.chat.ChatFragment.settingsProvider")
  public static void injectSettingsProvider(ChatFragment instance,
      SettingsProvider settingsProvider) {
    instance.settingsProvider = settingsProvider;
  }

  /**
   * Only the factory is stored here; nothing in this injector creates a ChatViewModel.
   */
  @InjectedFieldSignature("com.selmetec.youla.messenger.ui.chat.ChatFragment.viewModelFactory")
  public static void injectViewModelFactory(ChatFragment instance,
      ViewModelFactory<ChatViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.selmetec.youla.messenger.ui.chat.ChatFragment.mediaPicker")
  public static void injectMediaPicker(ChatFragment instance, MediaPicker mediaPicker) {
    instance.mediaPicker = mediaPicker;
  }

  /**
   * Despite the name, the field receives the object the Dagger provider supplied, not the Dagger
   * provider itself.
   */
  @InjectedFieldSignature("com.selmetec.youla.messenger.ui.chat.ChatFragment.supportBottomSheetFragmentProvider")
  public static void injectSupportBottomSheetFragmentProvider(ChatFragment instance,
      SupportBottomSheetFragmentProvider supportBottomSheetFragmentProvider) {
    instance.supportBottomSheetFragmentProvider = supportBottomSheetFragmentProvider;
  }
}
