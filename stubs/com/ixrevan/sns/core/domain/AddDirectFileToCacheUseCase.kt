// Stand-in for the verification SDK copy's missing use case that copies a picked file into the SDK's cache; the camera view models only receive it, no caller here runs it.
package com.ixrevan.sns.core.domain

import com.ixrevan.sns.core.ServiceLocator

class AddDirectFileToCacheUseCase(private val serviceLocator: ServiceLocator)
