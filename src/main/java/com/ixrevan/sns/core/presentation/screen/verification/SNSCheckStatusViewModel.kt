/*
 * A view model for the status screen that only passes the common repository to SNSBaseViewModel.
 */
package com.ixrevan.sns.core.presentation.screen.verification

import com.ixrevan.sns.core.data.source.common.CommonRepository
import com.ixrevan.sns.core.presentation.base.SNSBaseViewModel

class SNSCheckStatusViewModel(
    commonRepository: CommonRepository
) : SNSBaseViewModel(commonRepository)
