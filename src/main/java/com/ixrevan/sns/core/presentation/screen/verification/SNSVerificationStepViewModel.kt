/*
 * Adds no members of its own; all behaviour comes from SNSViewModel.
 */
package com.ixrevan.sns.core.presentation.screen.verification

import com.ixrevan.sns.core.presentation.base.SNSViewModel

internal class SNSVerificationStepViewModel : SNSViewModel()
