/*
 * Writes an AppRouter and a RecognitionAnalytics into the matching fields of a
 * RecognitionOnboardingActivity. The two setters are independent and do not check their arguments.
 */
package com.selmetec.youla.recognition;

import com.selmetec.youla.providers.AppRouter;
import com.selmetec.youla.recognition.analytics.RecognitionAnalytics;

public final class RecognitionOnboardingActivity_MembersInjector {
  public static void injectAppRouter(RecognitionOnboardingActivity instance, AppRouter appRouter) {
    instance.appRouter = appRouter;
  }

  public static void injectRecognitionAnalytics(RecognitionOnboardingActivity instance,
      RecognitionAnalytics recognitionAnalytics) {
    instance.recognitionAnalytics = recognitionAnalytics;
  }
}
