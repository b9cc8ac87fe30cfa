/*
 * Defines the fixed pages of the profile confirmation flow. Each page bundles an image, a title
 * and a description resource with two optional display switches. ViewPagerAdapter turns each entry
 * into one pager item. ProfileConfirmationAnalyticsImpl maps only the last two entries to
 * analytics events and rejects the three onboarding ones.
 */
package com.selmetec.youla.profileconfirmation.adapter

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.selmetec.youla.profileconfirmation.R

/**
 * additionalDescriptionResId defaults to null and isPrivacyPolicyVisible defaults to false. No
 * entry here sets the extra description, and only VERIFY_PROFILE_SUGGESTION_FACE_DISABLED sets the
 * policy flag. So the adapter hides the extra description on every page and shows the policy link
 * on that one page only.
 */
enum class Page(
    @DrawableRes val picResId: Int,
    @StringRes val titleResId: Int,
    @StringRes val descriptionResId: Int,
    @StringRes val additionalDescriptionResId: Int? = null,
    val isPrivacyPolicyVisible: Boolean = false
) {
    // начальная страница вводного слайдера
    ONBOARDING_FIRST_PAGE(
        picResId = R.drawable.pic_security,
        titleResId = R.string.profile_confirmation_welcome_title_1,
        descriptionResId = R.string.profile_confirmation_welcome_desc_1
    ),

    // вторая страница вводного слайдера
    ONBOARDING_SECOND_PAGE(
        picResId = R.drawable.pic_social_check,
        titleResId = R.string.profile_confirmation_welcome_title_2,
        descriptionResId = R.string.profile_confirmation_welcome_desc_2
    ),

    // третья страница вводного слайдера
    ONBOARDING_THIRD_PAGE(
        picResId = R.drawable.pic_safe_links,
        titleResId = R.string.profile_confirmation_welcome_title_3,
        descriptionResId = R.string.profile_confirmation_welcome_desc_3
    ),

    // страница с предложением подтвердить профиль, с политикой конфиденциальности
    VERIFY_PROFILE_SUGGESTION_FACE_DISABLED(
        picResId = R.drawable.pic_verified_236_204,
        titleResId = R.string.profile_confirmation_verify_profile_suggestion_face_disabled_title,
        descriptionResId = R.string.profile_confirmation_verify_profile_suggestion_face_disabled_desc,
        isPrivacyPolicyVisible = true
    ),

    // страница подтверждённого профиля
    PROFILE_VERIFIED_FACE_DISABLED(
        picResId = R.drawable.pic_verified_144,
        titleResId = R.string.profile_confirmation_profile_verified_face_disabled_title,
        descriptionResId = R.string.profile_confirmation_profile_verified_face_disabled_desc
    );
}
