/*
 * Static setters that place a ViewModelFactory for MyProfileVm and a MyProfileTracker into an
 * AnonUserProfileFragment's package-visible fields. Each one only assigns its argument, with no
 * null check, so both must run before the fragment uses them.
 */
package com.selmetec.youla.fragments.user;

import com.selmetec.youla.di.factory.ViewModelFactory;
import com.selmetec.youla.performance.MyProfileTracker;
import com.selmetec.youla.vm.MyProfileVm;

public final class AnonUserProfileFragment_MembersInjector {
    public static void injectViewModelFactory(AnonUserProfileFragment fragment, ViewModelFactory<MyProfileVm> viewModelFactory) {
        fragment.viewModelFactory = viewModelFactory;
    }

    public static void injectTracker(AnonUserProfileFragment fragment, MyProfileTracker tracker) {
        fragment.tracker = tracker;
    }
}
