/*
 * Adds no behaviour of its own; it only hands the common repository to SNSBaseViewModel.
 */
package com.ixrevan.sns.presentation.screen.authVerification

import com.ixrevan.sns.core.data.source.common.CommonRepository
import com.ixrevan.sns.core.presentation.base.SNSBaseViewModel

internal class SNSCheckStatusViewModel(commonRepository: CommonRepository): SNSBaseViewModel(commonRepository)
