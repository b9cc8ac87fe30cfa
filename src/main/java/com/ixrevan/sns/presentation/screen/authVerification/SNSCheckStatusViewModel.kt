package com.ixrevan.sns.presentation.screen.authVerification

import com.ixrevan.sns.presentation.screen.base.SNSBaseViewModel

/**
 * Holds no state of its own. It only gives SNSCheckStatusFragment a view model of its own type.
 */
internal class SNSCheckStatusViewModel: SNSBaseViewModel()
