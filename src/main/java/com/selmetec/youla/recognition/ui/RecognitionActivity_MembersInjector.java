/*
 * Static setters that write twelve dependencies into fields of a RecognitionActivity. These
 * include two view model factories, image loading and picking, routing, several proxies,
 * schedulers, the limits interactor, an external router and a cost formatter. Each method assigns
 * one field without any check. The setters have no required order. The activity must not use a
 * field before its setter has run.
 */
package com.selmetec.youla.recognition.ui;

import com.selmetec.youla.di.factory.ViewModelFactory;
import com.selmetec.youla.domain.interactors.LimitsFlowInteractor;
import com.selmetec.youla.providers.AppRouter;
import com.selmetec.youla.providers.EditProductProxy;
import com.selmetec.youla.providers.FieldsPickerProxy;
import com.selmetec.youla.providers.ImageLoaderProvider;
import com.selmetec.youla.providers.ImagePickerProviderFactory;
import com.selmetec.youla.providers.UserPhoneVerifierProxy;
import com.selmetec.youla.recognition.router.RecognitionExternalRouter;
import com.selmetec.youla.recognition.viewmodels.RecognitionBottomSheetViewModel;
import com.selmetec.youla.recognition.viewmodels.RecognitionViewModel;
import com.selmetec.youla.utils.CostFormatter;
import com.selmetec.youla.utils.rx.SchedulersFactory;

public final class RecognitionActivity_MembersInjector {
  /**
   * The two ViewModelFactory fields use different type arguments. The main screen model and the
   * bottom sheet model therefore get separate factories, and passing one in place of the other
   * will not compile.
   */
  public static void injectViewModelFactory(RecognitionActivity instance,
      ViewModelFactory<RecognitionViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectBottomSheetViewModelFactory(RecognitionActivity instance,
      ViewModelFactory<RecognitionBottomSheetViewModel> bottomSheetViewModelFactory) {
    instance.bottomSheetViewModelFactory = bottomSheetViewModelFactory;
  }

  /**
   * The method and field names share the same spelling, so renaming one means renaming the other.
   */
  public static void injectImageLoaderProvier(RecognitionActivity instance,
      ImageLoaderProvider imageLoaderProvier) {
    instance.imageLoaderProvier = imageLoaderProvier;
  }

  public static void injectImagePickerProviderFactory(RecognitionActivity instance,
      ImagePickerProviderFactory imagePickerProviderFactory) {
    instance.imagePickerProviderFactory = imagePickerProviderFactory;
  }

  public static void injectAppRouter(RecognitionActivity instance, AppRouter appRouter) {
    instance.appRouter = appRouter;
  }

  public static void injectFieldsPickerProxy(RecognitionActivity instance,
      FieldsPickerProxy fieldsPickerProxy) {
    instance.fieldsPickerProxy = fieldsPickerProxy;
  }

  public static void injectUserPhoneVerifierProxy(RecognitionActivity instance,
      UserPhoneVerifierProxy userPhoneVerifierProxy) {
    instance.userPhoneVerifierProxy = userPhoneVerifierProxy;
  }

  public static void injectEditProductProxy(RecognitionActivity instance,
      EditProductProxy editProductProxy) {
    instance.editProductProxy = editProductProxy;
  }

  public static void injectSchedulersFactory(RecognitionActivity instance,
      SchedulersFactory schedulersFactory) {
    instance.schedulersFactory = schedulersFactory;
  }

  /**
   * This stores the same LimitsFlowInteractor object that was passed in. Any state it holds is
   * shared with other holders of that object.
   */
  public static void injectLimitsFlowInteractor(RecognitionActivity instance,
      LimitsFlowInteractor limitsFlowInteractor) {
    instance.limitsFlowInteractor = limitsFlowInteractor;
  }

  /**
   * This keeps a RecognitionExternalRouter in addition to the general AppRouter set above. Each
   * router is held in its own field.
   */
  public static void injectRecognitionExternalRouter(RecognitionActivity instance,
      RecognitionExternalRouter recognitionExternalRouter) {
    instance.recognitionExternalRouter = recognitionExternalRouter;
  }

  public static void injectCostFormatter(RecognitionActivity instance,
      CostFormatter costFormatter) {
    instance.costFormatter = costFormatter;
  }
}
