// Stand-in for the verification SDK copy's missing base view model of its screens.
package com.ixrevan.sns.core.presentation.base

import androidx.lifecycle.ViewModel

abstract class SNSViewModel : ViewModel()
