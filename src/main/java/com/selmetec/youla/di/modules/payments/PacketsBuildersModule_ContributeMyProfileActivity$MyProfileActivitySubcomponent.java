/*
 * Declares the Dagger Android subcomponent that injects members into a MyProfileActivity; its
 * nested Factory builds the injector for each activity.
 */
package com.selmetec.youla.di.modules.payments;

import com.selmetec.youla.activities.user.MyProfileActivity;

import dagger.android.AndroidInjector;

public interface PacketsBuildersModule_ContributeMyProfileActivity$MyProfileActivitySubcomponent extends AndroidInjector<MyProfileActivity> {
  interface Factory extends AndroidInjector.Factory<MyProfileActivity> {}
}
