// Stand-in for the verification SDK copy's missing use case that creates the file a recording goes to; the selfie view model only receives it, no caller here runs it.
package com.ixrevan.sns.core.domain

import com.ixrevan.sns.core.ServiceLocator

class CreateNewFileUseCase(private val serviceLocator: ServiceLocator)
