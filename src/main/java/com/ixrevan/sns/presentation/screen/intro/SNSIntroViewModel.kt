/*
 * Plain view model for the intro screen that only passes the repository to SNSBaseViewModel.
 */
package com.ixrevan.sns.presentation.screen.intro

import com.ixrevan.sns.core.data.source.common.CommonRepository
import com.ixrevan.sns.core.presentation.base.SNSBaseViewModel

internal class SNSIntroViewModel(
    commonRepository: CommonRepository
) : SNSBaseViewModel(commonRepository) {
}
