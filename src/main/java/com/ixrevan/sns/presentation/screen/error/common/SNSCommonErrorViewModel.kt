/*
 * Concrete view model for the common error screen; each read of type builds a new Error.Common,
 * which close then carries.
 */
package com.ixrevan.sns.presentation.screen.error.common

import com.ixrevan.sns.core.data.model.Error
import com.ixrevan.sns.core.data.source.common.CommonRepository
import com.ixrevan.sns.presentation.screen.error.SNSBaseErrorViewModel

class SNSCommonErrorViewModel(commonRepository: CommonRepository) : SNSBaseErrorViewModel(commonRepository) {
    override val type: Error
        get() = Error.Common()
}
