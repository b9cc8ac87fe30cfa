package com.selmetec.youla.activities;

import com.selmetec.youla.di.factory.ViewModelFactory;
import com.selmetec.youla.flow.limit.LimitsFlowVm;
import com.selmetec.youla.base.utils.ActivityWatcher;

import dagger.MembersInjector;

/**
 * Static setters for Dagger; each writes one field directly, so those fields must not be private.
 */
public final class CreateLimitActivity_MembersInjector implements MembersInjector<CreateLimitActivity> {
	public static void injectViewModelFactory(
			CreateLimitActivity instance, ViewModelFactory<LimitsFlowVm> viewModelFactory) {
		instance.viewModelFactory = viewModelFactory;
	}

	public static void injectActivityWatcher(CreateLimitActivity instance, ActivityWatcher activityWatcher) {
		instance.activityWatcher = activityWatcher;
	}
}
