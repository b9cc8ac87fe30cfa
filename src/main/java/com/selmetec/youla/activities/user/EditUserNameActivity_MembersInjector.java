/*
 * Holds one static setter per injected field of EditUserNameActivity, seven in all, and each one
 * assigns the given object directly to the package-private field. Nothing here checks for null or
 * enforces an order. The activity's onCreate uses editUserNameAnalytics, authDelegate,
 * authInteractor and authRouter, so those must be set before it runs.
 */
package com.selmetec.youla.activities.user;

import com.selmetec.youla.analitycs.EditUserNameAnalytics;
import com.selmetec.youla.analitycs.SettingsAnalytics;
import com.selmetec.youla.auth.data.interactor.AuthInteractor;
import com.selmetec.youla.auth.delegate.AuthDelegate;
import com.selmetec.youla.auth.login.old.OldAuthRouter;
import com.selmetec.youla.services.UserService;
import com.selmetec.youla.utils.rx.SchedulersFactory;

public final class EditUserNameActivity_MembersInjector {
    public static void injectSettingsAnalytics(EditUserNameActivity instance, SettingsAnalytics settingsAnalytics) {
        instance.settingsAnalytics = settingsAnalytics;
    }

    public static void injectEditUserNameAnalytics(EditUserNameActivity instance, EditUserNameAnalytics editUserNameAnalytics) {
        instance.editUserNameAnalytics = editUserNameAnalytics;
    }

    public static void injectUserService(EditUserNameActivity instance, UserService userService) {
        instance.userService = userService;
    }

    /**
     * schedulersFactory supplies the work and main schedulers for the user update request and for
     * the photo sheet clicks.
     */
    public static void injectSchedulersFactory(EditUserNameActivity instance, SchedulersFactory schedulersFactory) {
        instance.schedulersFactory = schedulersFactory;
    }

    public static void injectAuthDelegate(EditUserNameActivity instance, AuthDelegate authDelegate) {
        instance.authDelegate = authDelegate;
    }

    public static void injectAuthInteractor(EditUserNameActivity instance, AuthInteractor authInteractor) {
        instance.authInteractor = authInteractor;
    }

    public static void injectAuthRouter(EditUserNameActivity instance, OldAuthRouter authRouter) {
        instance.authRouter = authRouter;
    }
}
