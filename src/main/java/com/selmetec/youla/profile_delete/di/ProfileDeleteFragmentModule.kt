/*
 * Declares Dagger Android injectors for the three profile-deletion fragments. Because
 * ProfileDeleteActivityModule lists this module, these fragment subcomponents are children of the
 * activity's subcomponent and can use its bindings.
 */
package com.selmetec.youla.profile_delete.di

import com.selmetec.youla.profile_delete.fragment.ProfileDeleteReasonFragment
import com.selmetec.youla.profile_delete.fragment.ProfileDeleteSmsConfirmFragment
import com.selmetec.youla.profile_delete.fragment.ProfileDeleteWarningFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
interface ProfileDeleteFragmentModule {
    @ContributesAndroidInjector
    fun smsConfirmFragment(): ProfileDeleteSmsConfirmFragment

    @ContributesAndroidInjector
    fun reasonFragment(): ProfileDeleteReasonFragment

    @ContributesAndroidInjector
    fun warningFragment(): ProfileDeleteWarningFragment
}
