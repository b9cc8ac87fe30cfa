/*
 * View-model base exposing whether to hide the logo, read once on creation from client integration
 * settings. The flag starts false and stays false without a repository, settings or a Boolean
 * value.
 */
package com.ixrevan.sns.core.presentation.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ixrevan.sns.core.data.source.common.CommonRepository
import kotlinx.coroutines.launch

internal abstract class SNSViewModelWithSettings(
    private val repository: CommonRepository?
) : SNSViewModel() {

    private val shouldHideLogoState = MutableLiveData(false)
    val shouldHideLogo: LiveData<Boolean> = shouldHideLogoState

    init {
        viewModelScope.launch {
            val map = repository?.getClientIntegrationSettings() ?: run {
                shouldHideLogoState.value = false
                return@launch
            }

            // The path has no '/', so the fold is skipped and the result is map["minimalisticUi"]
            // as Boolean; "a/b" would first descend into map["a"].
            shouldHideLogoState.value = "minimalisticUi"
                .split('/')
                .let { keys ->
                    (0 until keys.size - 1).fold(map) { acc, i ->
                        acc[keys[i]] as? Map<String, Any?> ?: run {
                            shouldHideLogoState.value = false
                            return@launch
                        }
                    }[keys.last()] as? Boolean ?: false
                }
        }
    }
}
