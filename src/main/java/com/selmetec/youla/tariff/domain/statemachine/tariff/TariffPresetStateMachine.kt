/*
 * Runs the preset step on a Tinder StateMachine. Init takes PresetInit and either goes straight to
 * RootTariffState for source "tariff" or enters PresetLimit. PresetLimit keeps the event's flags
 * and waits for a Success.PresetLimit or an Error. Those results are routed by source, skipGeo and
 * hiddenSelectLimit to RootSelectedState, RootPackageState, RootTariffState or Finish. Root states
 * accept only Finish, which returns to Init. handleTransition pushes every outcome into
 * stateProcessor, and state() exposes that stream behind a snapshot of the current state.
 */
package com.selmetec.youla.tariff.domain.statemachine.tariff

import com.tinder.StateMachine
import io.reactivex.Flowable
import io.reactivex.processors.BehaviorProcessor
import javax.inject.Inject
import timber.log.Timber

/**
 * Callers send events through stateMachine, read the state property and observe state().
 * recreateStateMachine replaces the machine while keeping the processor in step.
 */
class TariffPresetStateMachine @Inject constructor() {

    private val initialState = State.Init
    private val stateProcessor = BehaviorProcessor.create<State>()

    /**
     * Unlike the other machines, this property has a public setter. Assigning it directly skips
     * the processor update that recreateStateMachine performs. It is built during construction and
     * relies on initialState being declared above.
     */
    var stateMachine = createStateMachine()

    /**
     * Live read of the machine's state. After an invalid event it differs from the last emitted
     * value.
     */
    val state: State
        get() = stateMachine.state

    /**
     * The stateMachine property already compiles to a JVM getter named getStateMachine, so this
     * function needs another JVM name to avoid a signature clash. Kotlin callers still call it as
     * getStateMachine().
     */
    @JvmName("getStateMachineCall")
    fun getStateMachine() = stateMachine

    fun recreateStateMachine(initial: State) {
        // This reuses the same graph with a different start state. No transition fires, so a
        // stateProcessor that holds a state of the old machine is given the new start state
        // directly, and state() does not replay the stale one.
        stateMachine = stateMachine.with { initialState(initial) }
        if (stateProcessor.hasValue()) stateProcessor.onNext(initial)
    }

    /**
     * Reads the state property when state() is called, not when a subscriber attaches.
     */
    fun state(): Flowable<State> = stateProcessor.startWith(state)

    private fun createStateMachine() = StateMachine.create<State, TariffEvent, Any> {
        configureGraph(this)
    }

    /**
     * Sets the start state before any block, then registers one block per state. Only Init and
     * PresetLimit react to events other than Finish.
     */
    private fun configureGraph(builder: StateMachine.GraphBuilder<State, TariffEvent, Any>) {
        applyInitialState(initialState, builder)
        builder.state<State.Init> { configureInitState(this) }
        builder.state<State.PresetState.PresetLimit> { configurePresetLimitState(this) }
        builder.state<State.RootsState.RootSelectedState> { configureRootSelectedState(this) }
        builder.state<State.RootsState.RootPackageState> { configureRootPackageState(this) }
        builder.state<State.RootsState.RootTariffState> { configureRootTariffState(this) }
        // The listener is kept by the with copy in recreateStateMachine, so a replaced machine
        // still reports here.
        builder.onTransition {
            handleTransition(it)
        }
    }

    private fun configureInitState(
        stateBuilder: StateMachine.GraphBuilder<State, TariffEvent, Any>.StateDefinitionBuilder<State.Init>,
    ) {
        // Init accepts PresetInit to start and Finish as a no-op reset.
        stateBuilder.on<TariffEvent.PresetInit> {
            resolvePresetInit(stateBuilder, this, it)
        }
        stateBuilder.on<TariffEvent.Finish> {
            finishFromInit(stateBuilder, this)
        }
    }

    private fun configureRootPackageState(
        stateBuilder: StateMachine.GraphBuilder<State, TariffEvent, Any>.StateDefinitionBuilder<State.RootsState.RootPackageState>,
    ) {
        stateBuilder.on<TariffEvent.Finish> {
            finishFromRootPackage(stateBuilder, this)
        }
    }

    private fun configureRootTariffState(
        stateBuilder: StateMachine.GraphBuilder<State, TariffEvent, Any>.StateDefinitionBuilder<State.RootsState.RootTariffState>,
    ) {
        stateBuilder.on<TariffEvent.Finish> {
            finishFromRootTariff(stateBuilder, this)
        }
    }

    private fun configureRootSelectedState(
        stateBuilder: StateMachine.GraphBuilder<State, TariffEvent, Any>.StateDefinitionBuilder<State.RootsState.RootSelectedState>,
    ) {
        stateBuilder.on<TariffEvent.Finish> {
            finishFromRootSelected(stateBuilder, this)
        }
    }

    private fun configurePresetLimitState(
        stateBuilder: StateMachine.GraphBuilder<State, TariffEvent, Any>.StateDefinitionBuilder<State.PresetState.PresetLimit>,
    ) {
        // PresetLimit reacts only to the outcome of the limit preset request; clicks here are
        // invalid.
        stateBuilder.on<TariffEvent.Error> {
            resolvePresetLimitError(stateBuilder, this, it)
        }
        stateBuilder.on<TariffEvent.Success.PresetLimit> {
            resolvePresetLimitSuccess(stateBuilder, this, it)
        }
    }

    /**
     * Example: PresetInit with source "tariff" skips PresetLimit and gives
     * RootTariffState(TARGET_PACKAGE_PREVIEW, "tariff", false, false, null, false). Any other
     * source, such as "package", enters PresetLimit with the event's seven flags in constructor
     * order; the later handlers read them back by name.
     */
    private fun resolvePresetInit(
        stateBuilder: StateMachine.GraphBuilder<State, TariffEvent, Any>.StateDefinitionBuilder<State.Init>,
        state: State.Init,
        event: TariffEvent.PresetInit,
    ): StateMachine.Graph.State.TransitionTo<State, Any> {
        return with(stateBuilder) {
            if (event.source == "tariff") {
                state.transitionTo(
                    State.RootsState.RootTariffState(
                        TARGET_PACKAGE_PREVIEW,
                        event.source,
                        false,
                        false,
                        null,
                        false,
                    ),
                )
            } else {
                state.transitionTo(
                    State.PresetState.PresetLimit(
                        event.source,
                        event.isEmptyPackages,
                        event.hiddenSelectLimit,
                        event.reselected,
                        event.enableChangeParams,
                        event.skipGeo,
                        event.needPayBottomSheetImmediately,
                    ),
                )
            }
        }
    }

    /**
     * Valid self-transition: Finish in Init re-emits Init.
     */
    private fun finishFromInit(
        stateBuilder: StateMachine.GraphBuilder<State, TariffEvent, Any>.StateDefinitionBuilder<State.Init>,
        state: State.Init,
    ) = with(stateBuilder) { state.transitionTo(State.Init) }

    /**
     * The finish functions for the three root states all return to Init, so the next PresetInit
     * can start a new run.
     */
    private fun finishFromRootPackage(
        stateBuilder: StateMachine.GraphBuilder<State, TariffEvent, Any>.StateDefinitionBuilder<State.RootsState.RootPackageState>,
        state: State.RootsState.RootPackageState,
    ) = with(stateBuilder) { state.transitionTo(State.Init) }

    private fun finishFromRootTariff(
        stateBuilder: StateMachine.GraphBuilder<State, TariffEvent, Any>.StateDefinitionBuilder<State.RootsState.RootTariffState>,
        state: State.RootsState.RootTariffState,
    ) = with(stateBuilder) { state.transitionTo(State.Init) }

    private fun finishFromRootSelected(
        stateBuilder: StateMachine.GraphBuilder<State, TariffEvent, Any>.StateDefinitionBuilder<State.RootsState.RootSelectedState>,
        state: State.RootsState.RootSelectedState,
    ) = with(stateBuilder) { state.transitionTo(State.Init) }

    /**
     * On error, only "geo_types" and "tariff_next_package" continue; every other source ends the
     * flow as cancelled. skipGeo picks TARGET_CATEGORY over TARGET_GEO_TYPE. "geo_types" rewrites
     * the source to "init", while "tariff_next_package" keeps its source and adds true as a
     * seventh argument. Example: source "geo_types" with skipGeo true gives
     * RootSelectedState(TARGET_CATEGORY, "init", isEmptyPackages, hiddenSelectLimit,
     * enableChangeParams, true).
     */
    private fun resolvePresetLimitError(
        stateBuilder: StateMachine.GraphBuilder<State, TariffEvent, Any>.StateDefinitionBuilder<State.PresetState.PresetLimit>,
        state: State.PresetState.PresetLimit,
        event: TariffEvent.Error,
    ): StateMachine.Graph.State.TransitionTo<State, Any> {
        return with(stateBuilder) {
            when (state.source) {
                "geo_types" -> {
                    if (state.skipGeo) {
                        state.transitionTo(
                            State.RootsState.RootSelectedState(
                                TARGET_CATEGORY,
                                "init",
                                state.isEmptyPackages,
                                state.hiddenSelectLimit,
                                state.enableChangeParams,
                                state.skipGeo,
                            ),
                        )
                    } else {
                        state.transitionTo(
                            State.RootsState.RootSelectedState(
                                TARGET_GEO_TYPE,
                                "init",
                                state.isEmptyPackages,
                                state.hiddenSelectLimit,
                                state.enableChangeParams,
                                state.skipGeo,
                            ),
                        )
                    }
                }

                "tariff_next_package" -> {
                    if (state.skipGeo) {
                        state.transitionTo(
                            State.RootsState.RootSelectedState(
                                TARGET_CATEGORY,
                                state.source,
                                state.isEmptyPackages,
                                state.hiddenSelectLimit,
                                state.enableChangeParams,
                                state.skipGeo,
                                true,
                            ),
                        )
                    } else {
                        state.transitionTo(
                            State.RootsState.RootSelectedState(
                                TARGET_GEO_TYPE,
                                state.source,
                                state.isEmptyPackages,
                                state.hiddenSelectLimit,
                                state.enableChangeParams,
                                state.skipGeo,
                                true,
                            ),
                        )
                    }
                }

                else -> state.transitionTo(
                    State.Finish(true)
                )
            }
        }
    }

    /**
     * On success, the source picks the route. "tariff_next_package" always goes to limit
     * selection. "init" and unlisted sources, "geo_types" included, go to the package preview when
     * hiddenSelectLimit is set and to limit selection otherwise; only "init" is rewritten there,
     * to "geo_types". "tariff" and "addition_pay" go to RootTariffState with an empty second
     * argument and needPayBottomSheetImmediately as the sixth. Example: source "package" with
     * hiddenSelectLimit true gives RootPackageState(TARGET_PACKAGE_PREVIEW, "package",
     * isEmptyPackages, false, enableChangeParams).
     */
    private fun resolvePresetLimitSuccess(
        stateBuilder: StateMachine.GraphBuilder<State, TariffEvent, Any>.StateDefinitionBuilder<State.PresetState.PresetLimit>,
        state: State.PresetState.PresetLimit,
        event: TariffEvent.Success.PresetLimit,
    ): StateMachine.Graph.State.TransitionTo<State, Any> {
        return with(stateBuilder) {
            when (state.source) {
                "tariff_next_package" -> state.transitionTo(
                    State.RootsState.RootSelectedState(
                        TARGET_LIMITS,
                        state.source,
                        state.isEmptyPackages,
                        state.hiddenSelectLimit,
                        state.enableChangeParams,
                        state.skipGeo,
                    ),
                )

                "init" -> {
                    if (state.hiddenSelectLimit) {
                        state.transitionTo(
                            State.RootsState.RootPackageState(
                                TARGET_PACKAGE_PREVIEW,
                                state.source,
                                state.isEmptyPackages,
                                false,
                                state.enableChangeParams,
                            ),
                        )
                    } else {
                        state.transitionTo(
                            State.RootsState.RootSelectedState(
                                TARGET_LIMITS,
                                "geo_types",
                                state.isEmptyPackages,
                                state.hiddenSelectLimit,
                                state.enableChangeParams,
                                state.skipGeo,
                            ),
                        )
                    }
                }

                "tariff" -> state.transitionTo(
                    State.RootsState.RootTariffState(
                        TARGET_PACKAGE_PREVIEW,
                        "",
                        false,
                        false,
                        null,
                        state.needPayBottomSheetImmediately,
                    ),
                )

                "addition_pay" -> {
                    state.transitionTo(
                        State.RootsState.RootTariffState(
                            TARGET_ADDITION_PAY,
                            "",
                            false,
                            false,
                            null,
                            state.needPayBottomSheetImmediately,
                        ),
                    )
                }

                else -> {
                    if (state.hiddenSelectLimit) {
                        state.transitionTo(
                            State.RootsState.RootPackageState(
                                TARGET_PACKAGE_PREVIEW,
                                state.source,
                                state.isEmptyPackages,
                                false,
                                state.enableChangeParams,
                            ),
                        )
                    } else {
                        state.transitionTo(
                            State.RootsState.RootSelectedState(
                                TARGET_LIMITS,
                                state.source,
                                state.isEmptyPackages,
                                state.hiddenSelectLimit,
                                state.enableChangeParams,
                                state.skipGeo,
                            ),
                        )
                    }
                }
            }
        }
    }

    /**
     * Invalid events leave the machine in its state, so afterwards the live state property and the
     * emitted Finish(true) can disagree.
     */
    private fun handleTransition(transition: StateMachine.Transition<State, TariffEvent, Any>) {
        if (transition is StateMachine.Transition.Valid) {
            stateProcessor.onNext(transition.toState)
        } else {
            // Недопустимый переход: логируем и завершаем с ошибкой
            Timber.e(Throwable("state is not valid $transition from state $state"))
            stateProcessor.onNext(State.Finish(true))
        }
    }

    /**
     * Used only by configureGraph; recreateStateMachine calls initialState directly in its with
     * block.
     */
    private fun applyInitialState(initial: State, builder: StateMachine.GraphBuilder<State, TariffEvent, Any>) {
        builder.initialState(initial)
    }
}
