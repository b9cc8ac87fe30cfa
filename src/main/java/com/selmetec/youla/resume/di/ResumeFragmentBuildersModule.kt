/*
 * Creates one fragment-scoped Dagger Android subcomponent for each of the four resume screens: the
 * form, the birthday picker, the nationality picker and the legal bottom sheet.
 * ResumeActivityModule lists this module, so these subcomponents are children of the activity's
 * subcomponent and can use its bindings.
 */
package com.selmetec.youla.resume.di

import com.selmetec.youla.di.qualifier.FragmentScope
import com.selmetec.youla.resume.presentation.birthday.BirthdayPickerFragment
import com.selmetec.youla.resume.presentation.legal.LegalBottomSheetFragment
import com.selmetec.youla.resume.presentation.nationality.NationalityFragment
import com.selmetec.youla.resume.presentation.resume_form.ResumeFormFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
internal abstract class ResumeFragmentBuildersModule {

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributeResumeFragment(): ResumeFormFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributeBirthdayPickerFragment(): BirthdayPickerFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributeNationalityFragment(): NationalityFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributeLegalBottomSheetFragment(): LegalBottomSheetFragment
}
