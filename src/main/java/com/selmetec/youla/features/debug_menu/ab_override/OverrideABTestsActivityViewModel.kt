/*
 * Backs a debug screen that lists boolean A/B tests with their actual config value and an optional
 * local override. The initial state is built from the provider's cached config. After that, live
 * config changes refresh only each item's actual value. Clicks write a new override map to the
 * provider and mirror the change in the item list, while search only changes the filter term.
 */
package com.selmetec.youla.features.debug_menu.ab_override

import com.selmetec.youla.config.api.ABConfigOverride
import com.selmetec.youla.config.api.AbConfigProvider
import com.selmetec.youla.config.api.model.AbTestConfig
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.viewmodel.BaseStateFlowVm
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.flow.update
import javax.inject.Inject

class OverrideABTestsActivityViewModel @Inject constructor(
    configProvider: AbConfigProvider
) : BaseStateFlowVm<OverrideABViewState>(
    initialState = OverrideABViewState(
        searchTerm = "",
        items = buildItems(configProvider)
    )
) {

    /**
     * The provider must also implement ABConfigOverride, or this cast throws when the view model
     * is created.
     */
    private val configOverride = configProvider as ABConfigOverride

    init {
        // The subscription is kept in disposables rather than dropped, so it can be released
        // together with the others.
        disposables += subscribeToConfigChanges(configProvider)
    }

    private fun subscribeToConfigChanges(configProvider: AbConfigProvider): Disposable = configProvider.getConfigChanges().subscribe(::applyTestConfig)

    private fun applyTestConfig(config: AbTestConfig) {
        val tests = config.tests
        mutableState.update { current ->
            current.copy(items = current.items.map { item ->
                val boolValue = findBooleanByName(tests, item.serializedName)
                // A name missing from fieldsBySerializedName gives null, so that item keeps its
                // previous actual value. Override flags are not touched here.
                item.copy(actualValue = boolValue ?: item.actualValue)
            })
        }
    }

    override fun accept(event: UIEvent) {
        when (event) {
            is OverrideABUIEvent.EnableClick -> {
                // This toggles the override on or off. For example, a disabled item with
                // overrideValue true becomes enabled, and its name is put into the map with true.
                val enabled = !event.item.isEnabled
                // The map is copied and assigned back as a whole instead of being changed in
                // place.
                configOverride.overrideMap = configOverride.overrideMap.toMutableMap().apply {
                    if (enabled) {
                        put(event.item.serializedName, event.item.overrideValue)
                    } else {
                        // Disabling removes the key entirely instead of storing false.
                        remove(event.item.serializedName)
                    }
                }
                mutableState.update { current ->
                    val items = state.items
                        .indexOfFirst { it.serializedName == event.item.serializedName }
                        .takeIf { it != -1 }
                        ?.let {
                            // Removing and re-adding at the same index replaces just that item and
                            // keeps the sorted order. An unknown name (index -1) leaves the list
                            // unchanged.
                            state.items.toMutableList().apply {
                                add(
                                    index = it,
                                    element = removeAt(it).copy(isEnabled = enabled)
                                )
                            }
                        }
                        ?: state.items

                    current.copy(items = items)
                }
            }
            is OverrideABUIEvent.OverrideClick -> {
                val value = !event.item.overrideValue
                configOverride.overrideMap = configOverride.overrideMap.toMutableMap().apply {
                    put(event.item.serializedName, value)
                }
                mutableState.update { current ->
                    val items = current.items
                        .indexOfFirst { it.serializedName == event.item.serializedName }
                        .takeIf { it != -1 }
                        ?.let {
                            current.items.toMutableList().apply {
                                add(
                                    index = it,
                                    element = removeAt(it).copy(overrideValue = value)
                                )
                            }
                        }
                        ?: current.items
                    current.copy(items = items)
                }
            }
            is OverrideABUIEvent.NewSearchTerm -> {
                mutableState.update { current ->
                    current.copy(searchTerm = event.searchTerm)
                }
            }
            is OverrideABUIEvent.ClearSettings -> {
                // Clearing sets every item's enabled and override flags to false but keeps actual
                // values, which still come from the config.
                configOverride.overrideMap = emptyMap()
                mutableState.update { current ->
                    current.copy(
                        items = current.items.map {
                            it.copy(
                                isEnabled = false,
                                overrideValue = false
                            )
                        }
                    )
                }
            }
        }
    }
}
