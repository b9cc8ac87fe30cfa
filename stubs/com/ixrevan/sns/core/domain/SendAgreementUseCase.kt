// Stand-in for the verification SDK copy's missing use case that sends the applicant's acceptance of the agreement; the initial-state use case only holds it, no caller here runs it.
package com.ixrevan.sns.core.domain

import com.ixrevan.sns.core.ServiceLocator

class SendAgreementUseCase(private val serviceLocator: ServiceLocator)
