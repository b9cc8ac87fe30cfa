/*
 * A Dagger members injector that fills the accountManager field of a CreateProductIntent after the
 * object has been built. injectMembers resolves the account manager provider once per call and
 * delegates to the static injectAccountManager, which writes the field directly.
 */
package com.selmetec.youla.intent;

import com.selmetec.youla.network.YAccountManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class CreateProductIntent_MembersInjector implements MembersInjector<CreateProductIntent> {
  private final Provider<YAccountManager> accountManagerProvider;

  public CreateProductIntent_MembersInjector(Provider<YAccountManager> accountManagerProvider) {
    this.accountManagerProvider = accountManagerProvider;
  }

  public static MembersInjector<CreateProductIntent> create(
      Provider<YAccountManager> accountManagerProvider) {
    return new CreateProductIntent_MembersInjector(accountManagerProvider);
  }

  @Override
  public void injectMembers(CreateProductIntent instance) {
    injectAccountManager(instance, accountManagerProvider.get());
  }

  @InjectedFieldSignature("com.selmetec.youla.intent.CreateProductIntent.accountManager")
  public static void injectAccountManager(CreateProductIntent instance,
      YAccountManager accountManager) {
    // This is a direct field write, so the accountManager field must stay non-private within this
    // package; renaming the field breaks both this line and the signature annotation above.
    instance.accountManager = accountManager;
  }
}
