// Stand-in for the verification SDK copy's missing video-selfie view model: the use cases and repositories its factory hands it (this build records no selfie).
package com.ixrevan.sns.camera.video.presentation

import com.ixrevan.sns.core.common.StringRepository
import com.ixrevan.sns.core.data.source.common.CommonRepository
import com.ixrevan.sns.core.domain.CreateNewFileUseCase
import com.ixrevan.sns.core.domain.GetConfigUseCase
import com.ixrevan.sns.core.presentation.base.SNSBaseViewModel

internal class SNSVideoSelfieViewModel(
    private val createNewFileUseCase: CreateNewFileUseCase,
    private val getConfigUseCase: GetConfigUseCase,
    private val stringRepository: StringRepository,
    commonRepository: CommonRepository,
) : SNSBaseViewModel(commonRepository)
