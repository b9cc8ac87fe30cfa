/*
 * Drives the package editing flow on a Tinder StateMachine whose states and events are the shared
 * State and TariffEvent types. Init waits for PackageInit, which opens either CreatePreviewPackage
 * or PackageSettings. On both of its handled events the preview state moves to PackageSettings.
 * PackageSettings is the hub: its clicks lead to RootTariffState, RootSelectedState, a fresh
 * preview, a rebuilt settings state or Finish. Each configure function registers the handlers of
 * one state and delegates to a named transition function, which builds the next state from the
 * current state's fields. Every outcome the machine reports, valid or invalid, is pushed into
 * stateProcessor, and state() exposes that stream behind a snapshot of the current state.
 */
package com.selmetec.youla.tariff.domain.statemachine.tariff

import com.tinder.StateMachine
import io.reactivex.Flowable
import io.reactivex.processors.BehaviorProcessor
import javax.inject.Inject
import timber.log.Timber

/** Показ страници превью .*/
internal const val TARGET_PACKAGE_PREVIEW = "target_package_preview"

/** Кнопка "Далее". Если выбор гео типа отсутствует, то переход на источник геотайп, иначе переход на страницу выбора */
internal const val TARGET_PACKAGE_SETTINGS = "target_package_settings"

/**
 * Owns one machine and one BehaviorProcessor. Callers drive it through
 * stateMachine.transition(event) and observe it through state() or getState(). Only
 * recreateStateMachine can replace the machine. A reference to an older machine taken earlier
 * keeps its own state but still reports into the same processor, because the copy and the original
 * share the same onTransition listener.
 */
class TariffPackageStateMachine @Inject constructor() {

    /**
     * Start state of the machine built at construction. recreateStateMachine does not change this
     * field; it only gives the copied machine a different start.
     */
    private val initialState =
            State.Init

    /**
     * Starts empty. Until the first transition, or a recreate that finds a value, state() emits
     * only its startWith snapshot. After that it holds the last reported state and replays it to
     * each new subscriber.
     */
    private val stateProcessor: BehaviorProcessor<State> =
            BehaviorProcessor.create()

    /**
     * Built while the instance is constructed. StateMachine.create runs configureGraph at once,
     * and configureGraph reads initialState. initialState must therefore stay declared above this
     * line, or the graph would get null as its start.
     */
    var stateMachine: StateMachine<State, TariffEvent, Any> =
            createStateMachine()
        private set

    /**
     * StateMachine.create runs the builder immediately and returns a machine positioned on the
     * declared initial state. No transition is reported for that start.
     */
    private fun createStateMachine(): StateMachine<State, TariffEvent, Any> =
            StateMachine
                    .create<State, TariffEvent, Any> { configureGraph() }

    /**
     * A state class without a block here, or an event without an on handler in its state's block,
     * makes transition() return an invalid transition and leaves the machine where it is. Finish
     * has a block with no handlers, so every event received in Finish is invalid.
     */
    private fun StateMachine.GraphBuilder<State, TariffEvent, Any>.configureGraph() {
        // The label is needed because GraphBuilder has its own initialState function; the bare
        // name would resolve to that function, not to the field.
        initialState(this@TariffPackageStateMachine.initialState)

        state<State.Init> {
            configureInitState()
        }

        // CreatePreviewPackage leaves only on Error or CreatedPreviewPackage. Every other event,
        // including Back clicks, is invalid here.
        state<State.PackageState.CreatePreviewPackage> {
            configureCreatePreviewState()
        }

        state<State.PackageState.PackageSettings> {
            configurePackageSettingsState()
        }

        state<State.RootsState.RootSelectedState> {
            configureRootSelectedState()
        }

        state<State.RootsState.RootTariffState> {
            configureRootTariffState()
        }

        state<State.Finish> {
            configureFinishState()
        }

        // Registered once in the graph. The with copy made by recreateStateMachine keeps it, so
        // the replacement machine reports into the same processor.
        onTransition { onStateTransition(it) }

    }

    /**
     * Init accepts only PackageInit, which starts the flow, and Finish, which keeps the machine at
     * Init.
     */
    private fun StateMachine.GraphBuilder<State, TariffEvent, Any>.StateDefinitionBuilder<State.Init>.configureInitState() {
        on<TariffEvent.PackageInit> {
            packageInitTransition(this, it)
        }
        on<TariffEvent.Finish> {
            initFinishTransition(this, it)
        }
    }

    private fun StateMachine.GraphBuilder<State, TariffEvent, Any>.StateDefinitionBuilder<State.PackageState.CreatePreviewPackage>.configureCreatePreviewState() {
        on<TariffEvent.Error> {
            createPreviewErrorTransition(this, it)
        }
        on<TariffEvent.Success.CreatedPreviewPackage> {
            createPreviewSuccessTransition(this, it)
        }
    }

    /**
     * PackageSettings is the only state with click handlers. Back, Cancel, Delete and SavePackage
     * lead to RootTariffState or Finish. The five Select clicks lead to RootSelectedState. Refresh
     * goes back to preview creation, Close rebuilds PackageSettings, and Finish returns to Init.
     */
    private fun StateMachine.GraphBuilder<State, TariffEvent, Any>.StateDefinitionBuilder<State.PackageState.PackageSettings>.configurePackageSettingsState() {
        on<TariffEvent.Click.Back> {
            backTransition(this, it)
        }

        on<TariffEvent.Click.Refresh> {
            refreshTransition(this, it)
        }

        on<TariffEvent.Click.SelectCategory> {
            selectCategoryTransition(this, it)
        }

        on<TariffEvent.Click.SelectGeoType> {
            selectGeoTypeTransition(this, it)
        }

        on<TariffEvent.Click.SelectLimit> {
            selectLimitTransition(this, it)
        }

        on<TariffEvent.Click.SelectBoost> {
            selectBoostTransition(this, it)
        }

        on<TariffEvent.Click.SelectTurbo> {
            selectTurboTransition(this, it)
        }

        on<TariffEvent.Click.SelectPremium> {
            selectPremiumTransition(this, it)
        }

        on<TariffEvent.Click.SelectSuper> {
            selectSuperTransition(this, it)
        }

        on<TariffEvent.Click.Close> {
            closeTransition(this, it)
        }

        on<TariffEvent.Click.Cancel> {
            cancelTransition(this, it)
        }

        on<TariffEvent.Click.Delete> {
            deleteTransition(this, it)
        }

        on<TariffEvent.Click.SavePackage> {
            savePackageTransition(this, it)
        }

        on<TariffEvent.Finish> {
            finishPackageSettingsTransition(this, it)
        }
    }

    private fun StateMachine.GraphBuilder<State, TariffEvent, Any>.StateDefinitionBuilder<State.RootsState.RootSelectedState>.configureRootSelectedState() {
        on<TariffEvent.Finish> {
            rootSelectedFinishTransition(this, it)
        }
    }

    private fun StateMachine.GraphBuilder<State, TariffEvent, Any>.StateDefinitionBuilder<State.RootsState.RootTariffState>.configureRootTariffState() {
        on<TariffEvent.Finish> {
            rootTariffFinishTransition(this, it)
        }
    }

    private fun StateMachine.GraphBuilder<State, TariffEvent, Any>.StateDefinitionBuilder<State.Finish>.configureFinishState() {
        // no-op
    }

    /**
     * Tinder reports invalid transitions to the same listener. For those, the machine keeps its
     * current state while subscribers receive Finish(true), so after an invalid event getState()
     * and the last emitted value differ.
     */
    private fun onStateTransition(transition: StateMachine.Transition<State, TariffEvent, Any>) {
        if(transition is StateMachine.Transition.Valid) {
            stateProcessor
                    .onNext(transition.toState)
        } else {
            // The Throwable is created only to give the log entry a stack trace and is never
            // thrown. stateMachine.state still holds the unchanged state here, so the message
            // names the state that rejected the event.
            Timber.e(Throwable("state is not valid $transition from state ${stateMachine.state}"))
            stateProcessor
                    .onNext(State.Finish(true))
        }
    }

    /**
     * Compares the target with a literal equal to TARGET_PACKAGE_PREVIEW; any other target,
     * including TARGET_PACKAGE_SETTINGS or unknown text, opens PackageSettings. Example: target
     * "target_package_preview" with source "tariff" gives CreatePreviewPackage(source = "tariff",
     * ...). Target "target_package_settings" gives PackageSettings(source, isEmptyPackage,
     * enableChangeParams, reload). The event's reload flag is carried only on the settings branch.
     */
    private fun StateMachine.GraphBuilder<State, TariffEvent, Any>.StateDefinitionBuilder<State.Init>.packageInitTransition(
            initState: State.Init,
            initEvent: TariffEvent.PackageInit
    ): StateMachine.Graph.State.TransitionTo<State, Any> {
        return if(initEvent.target == "target_package_preview") {
            initState.transitionTo(
                    State.PackageState.CreatePreviewPackage(
                            source = initEvent.source,
                            isEmptyPackages = initEvent.isEmptyPackage,
                            enableChangeParams = initEvent.enableChangeParams
                    )
            )
        } else {
            initState.transitionTo(
                    State.PackageState.PackageSettings(
                            initEvent.source,
                            initEvent.isEmptyPackage,
                            initEvent.enableChangeParams,
                            initEvent.reload
                    )
            )
        }
    }

    /**
     * A valid self-transition. Finish in Init re-emits Init instead of going through the invalid
     * path, which would emit Finish(true).
     */
    private fun StateMachine.GraphBuilder<State, TariffEvent, Any>.StateDefinitionBuilder<State.Init>.initFinishTransition(
            initState: State.Init,
            finish: TariffEvent.Finish
    ): StateMachine.Graph.State.TransitionTo<State, Any> {
        return initState.transitionTo(State.Init)
    }

    /**
     * Builds the same PackageSettings as createPreviewSuccessTransition below, so the settings
     * state is reached whether preview creation fails or succeeds. reload is always false on this
     * path.
     */
    private fun StateMachine.GraphBuilder<State, TariffEvent, Any>.StateDefinitionBuilder<State.PackageState.CreatePreviewPackage>.createPreviewErrorTransition(
            previewState: State.PackageState.CreatePreviewPackage,
            error: TariffEvent.Error
    ): StateMachine.Graph.State.TransitionTo<State, Any> {
        return previewState.transitionTo(
                State.PackageState.PackageSettings(
                        previewState.source,
                        previewState.isEmptyPackages,
                        previewState.enableChangeParams,
                        false
                )
        )
    }

    /**
     * Identical to the error case; the CreatedPreviewPackage payload is not read.
     */
    private fun StateMachine.GraphBuilder<State, TariffEvent, Any>.StateDefinitionBuilder<State.PackageState.CreatePreviewPackage>.createPreviewSuccessTransition(
            previewState: State.PackageState.CreatePreviewPackage,
            createdPreviewPackage: TariffEvent.Success.CreatedPreviewPackage
    ): StateMachine.Graph.State.TransitionTo<State, Any> {
        return previewState.transitionTo(
                State.PackageState.PackageSettings(
                        previewState.source,
                        previewState.isEmptyPackages,
                        previewState.enableChangeParams,
                        false
                )
        )
    }

    /**
     * source is checked before isEmptyPackages, so isEmptyPackages decides only when source is not
     * "tariff". Example: source "tariff" with isEmptyPackages true gives RootTariffState. Source
     * "package" with isEmptyPackages true gives Finish(true). Source "package" with
     * isEmptyPackages false gives the same RootTariffState as the first branch.
     */
    private fun StateMachine.GraphBuilder<State, TariffEvent, Any>.StateDefinitionBuilder<State.PackageState.PackageSettings>.backTransition(
            settings: State.PackageState.PackageSettings,
            back: TariffEvent.Click.Back
    ): StateMachine.Graph.State.TransitionTo<State, Any> {
        return when {
            settings.source == "tariff" -> {
                settings.transitionTo(
                        State.RootsState.RootTariffState(
                                "target_package_settings", "package", false, false, null, false
                        )
                )
            }
            settings.isEmptyPackages -> {
                settings.transitionTo(
                        State.Finish(true)
                )
            }
            else -> {
                settings.transitionTo(
                        State.RootsState.RootTariffState(
                                "target_package_settings", "package", false, false, null, false
                        )
                )
            }
        }
    }

    /**
     * Returns to preview creation with the three carried fields. The current reload flag is
     * dropped, and the preview handlers rebuild PackageSettings with reload false.
     */
    private fun StateMachine.GraphBuilder<State, TariffEvent, Any>.StateDefinitionBuilder<State.PackageState.PackageSettings>.refreshTransition(
            settings: State.PackageState.PackageSettings,
            refresh: TariffEvent.Click.Refresh
    ): StateMachine.Graph.State.TransitionTo<State, Any> {
        return settings.transitionTo(
                State.PackageState.CreatePreviewPackage(
                        source = settings.source,
                        isEmptyPackages = settings.isEmptyPackages,
                        enableChangeParams = settings.enableChangeParams
                )
        )
    }

    /**
     * Category and geo type selection pass a fixed false as the fifth argument, where the limit,
     * boost, turbo, premium and super handlers pass settings.enableChangeParams. All seven
     * selection handlers use "package" as the second argument and copy isEmptyPackages.
     */
    private fun StateMachine.GraphBuilder<State, TariffEvent, Any>.StateDefinitionBuilder<State.PackageState.PackageSettings>.selectCategoryTransition(
            settings: State.PackageState.PackageSettings,
            selectCategory: TariffEvent.Click.SelectCategory
    ): StateMachine.Graph.State.TransitionTo<State, Any> {
        return settings.transitionTo(
                State.RootsState.RootSelectedState(
                    "target_category", "package", settings.isEmptyPackages, false, false, false
                )
        )
    }

    private fun StateMachine.GraphBuilder<State, TariffEvent, Any>.StateDefinitionBuilder<State.PackageState.PackageSettings>.selectGeoTypeTransition(
            settings: State.PackageState.PackageSettings,
            selectGeoType: TariffEvent.Click.SelectGeoType
    ): StateMachine.Graph.State.TransitionTo<State, Any> {
        return settings.transitionTo(
                State.RootsState.RootSelectedState(
                        "target_geo_type", "package", settings.isEmptyPackages, false, false, false
                )
        )
    }

    /**
     * Unlike category and geo type, this selection target and the four after it keep the settings'
     * enableChangeParams.
     */
    private fun StateMachine.GraphBuilder<State, TariffEvent, Any>.StateDefinitionBuilder<State.PackageState.PackageSettings>.selectLimitTransition(
            settings: State.PackageState.PackageSettings,
            selectLimit: TariffEvent.Click.SelectLimit
    ): StateMachine.Graph.State.TransitionTo<State, Any> {
        return settings.transitionTo(
                State.RootsState.RootSelectedState(
                        "target_limits", "package", settings.isEmptyPackages, false,
                        settings.enableChangeParams, false
                )
        )
    }

    private fun StateMachine.GraphBuilder<State, TariffEvent, Any>.StateDefinitionBuilder<State.PackageState.PackageSettings>.selectBoostTransition(
            settings: State.PackageState.PackageSettings,
            selectBoost: TariffEvent.Click.SelectBoost
    ): StateMachine.Graph.State.TransitionTo<State, Any> {
        return settings.transitionTo(
                State.RootsState.RootSelectedState(
                        "target_boost", "package", settings.isEmptyPackages, false,
                        settings.enableChangeParams, false
                )
        )
    }

    private fun StateMachine.GraphBuilder<State, TariffEvent, Any>.StateDefinitionBuilder<State.PackageState.PackageSettings>.selectTurboTransition(
            settings: State.PackageState.PackageSettings,
            selectTurbo: TariffEvent.Click.SelectTurbo
    ): StateMachine.Graph.State.TransitionTo<State, Any> {
        return settings.transitionTo(
                State.RootsState.RootSelectedState(
                        "target_turbo", "package", settings.isEmptyPackages, false,
                        settings.enableChangeParams, false
                )
        )
    }

    private fun StateMachine.GraphBuilder<State, TariffEvent, Any>.StateDefinitionBuilder<State.PackageState.PackageSettings>.selectPremiumTransition(
            settings: State.PackageState.PackageSettings,
            selectPremium: TariffEvent.Click.SelectPremium
    ): StateMachine.Graph.State.TransitionTo<State, Any> {
        return settings.transitionTo(
                State.RootsState.RootSelectedState(
                        "target_premium", "package", settings.isEmptyPackages, false,
                        settings.enableChangeParams, false
                )
        )
    }

    private fun StateMachine.GraphBuilder<State, TariffEvent, Any>.StateDefinitionBuilder<State.PackageState.PackageSettings>.selectSuperTransition(
            settings: State.PackageState.PackageSettings,
            selectSuper: TariffEvent.Click.SelectSuper
    ): StateMachine.Graph.State.TransitionTo<State, Any> {
        return settings.transitionTo(
                State.RootsState.RootSelectedState(
                        "target_super", "package", settings.isEmptyPackages, false,
                        settings.enableChangeParams, false
                )
        )
    }

    /**
     * A valid transition from PackageSettings to a new PackageSettings, so subscribers get a fresh
     * state. Argument positions follow packageInitTransition: source, isEmptyPackages,
     * enableChangeParams, reload. Example: settings ("tariff", false, true, false) become
     * ("package", false, false, true).
     */
    private fun StateMachine.GraphBuilder<State, TariffEvent, Any>.StateDefinitionBuilder<State.PackageState.PackageSettings>.closeTransition(
            settings: State.PackageState.PackageSettings,
            close: TariffEvent.Click.Close
    ): StateMachine.Graph.State.TransitionTo<State, Any> {
        return settings.transitionTo(
                State.PackageState.PackageSettings(
                        "package",
                        settings.isEmptyPackages,
                        false,
                        true
                )
        )
    }

    /**
     * Cancel, and a Delete without withFinish, build the same RootTariffState with "package" as
     * the second argument. savePackageTransition differs only by passing "tariff" there.
     */
    private fun StateMachine.GraphBuilder<State, TariffEvent, Any>.StateDefinitionBuilder<State.PackageState.PackageSettings>.cancelTransition(
            settings: State.PackageState.PackageSettings,
            cancel: TariffEvent.Click.Cancel
    ): StateMachine.Graph.State.TransitionTo<State, Any> {
        return settings.transitionTo(
                State.RootsState.RootTariffState(
                        "target_package_preview", "package", false, false, null, false
                )
        )
    }

    private fun StateMachine.GraphBuilder<State, TariffEvent, Any>.StateDefinitionBuilder<State.PackageState.PackageSettings>.deleteTransition(
            settings: State.PackageState.PackageSettings,
            delete: TariffEvent.Click.Delete
    ): StateMachine.Graph.State.TransitionTo<State, Any> {
        // withFinish ends the flow as cancelled instead of returning to the tariff root.
        return if(delete.withFinish) {
            settings.transitionTo(
                    State.Finish(true)
            )
        } else {
            settings.transitionTo(
                    State.RootsState.RootTariffState(
                            "target_package_preview", "package", false, false, null, false
                    )
            )
        }
    }

    private fun StateMachine.GraphBuilder<State, TariffEvent, Any>.StateDefinitionBuilder<State.PackageState.PackageSettings>.savePackageTransition(
            settings: State.PackageState.PackageSettings,
            savePackage: TariffEvent.Click.SavePackage
    ): StateMachine.Graph.State.TransitionTo<State, Any> {
        return settings.transitionTo(
                State.RootsState.RootTariffState(
                        "target_package_preview", "tariff", false, false, null, false
                )
        )
    }

    /**
     * Finish returns the machine to Init, so a later PackageInit can start a new flow on the same
     * instance.
     */
    private fun StateMachine.GraphBuilder<State, TariffEvent, Any>.StateDefinitionBuilder<State.PackageState.PackageSettings>.finishPackageSettingsTransition(
            settings: State.PackageState.PackageSettings,
            finish: TariffEvent.Finish
    ): StateMachine.Graph.State.TransitionTo<State, Any> {
        return settings.transitionTo(State.Init)
    }

    /**
     * Root states accept only Finish; any other event in them is invalid.
     */
    private fun StateMachine.GraphBuilder<State, TariffEvent, Any>.StateDefinitionBuilder<State.RootsState.RootSelectedState>.rootSelectedFinishTransition(
            selectedState: State.RootsState.RootSelectedState,
            finish: TariffEvent.Finish
    ): StateMachine.Graph.State.TransitionTo<State, Any> {
        return selectedState.transitionTo(State.Init)
    }

    private fun StateMachine.GraphBuilder<State, TariffEvent, Any>.StateDefinitionBuilder<State.RootsState.RootTariffState>.rootTariffFinishTransition(
            tariffState: State.RootsState.RootTariffState,
            finish: TariffEvent.Finish
    ): StateMachine.Graph.State.TransitionTo<State, Any> {
        return tariffState.transitionTo(State.Init)
    }

    /**
     * Used only inside recreateStateMachine's with block. Tinder's with starts the copy from the
     * current state, and this call overrides that start.
     */
    private fun StateMachine.GraphBuilder<State, TariffEvent, Any>.withInitialState(
            state: State
    ) {
        initialState(state)
    }

    /**
     * Reads the machine directly, so right after recreateStateMachine it already returns the new
     * start state.
     */
    fun getState(): State {
        return stateMachine.state
    }

    /**
     * Replaces the machine with one built from the same graph but a different initial state.
     * A stateProcessor that holds a state of the old machine is given the new one, so state() does
     * not replay the stale state. New subscribers get it through startWith in state().
     */
    fun recreateStateMachine(initial: State) {
        stateMachine = stateMachine
                .with { withInitialState(initial) }
        if (stateProcessor.hasValue()) stateProcessor.onNext(initial)
    }

    /**
     * getState() is evaluated when state() is called. A subscriber that attaches later first
     * receives that older snapshot, then the processor's current value if it has one.
     */
    fun state(): Flowable<State> {
        return stateProcessor
                .startWith(getState())
    }

}
