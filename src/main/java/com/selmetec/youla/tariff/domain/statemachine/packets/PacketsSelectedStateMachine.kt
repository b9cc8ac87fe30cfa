/*
 * Runs a packet-selection flow as a Tinder StateMachine over PacketsState and PacketsEvent, and
 * republishes each state it enters through an RxJava BehaviorProcessor. Init branches on the
 * event's target string into one of four selection lists. Back and select clicks on those lists
 * then move between the lists, a call-me state, root package or preset states, or Finish. The
 * source string carried in each state decides most branches. A transition the machine rejects is
 * logged and pushed to subscribers as Finish(true). recreateStateMachine swaps in a machine that
 * starts from a given state but keeps the same rules and listener.
 */
package com.selmetec.youla.tariff.domain.statemachine.packets

import com.tinder.StateMachine
import io.reactivex.Flowable
import io.reactivex.processors.BehaviorProcessor
import javax.inject.Inject
import timber.log.Timber

class PacketsSelectedStateMachine @Inject constructor() {

    /**
     * Serves both as the machine's starting state and as the first item of state(). It must be
     * declared before stateMachine, because createStateMachine reads it while that property is
     * being initialized.
     */
    private val initialState = PacketsState.Init
    /**
     * Receives values only from the onTransition listener. It replays the latest one to each new
     * subscriber, but never sees the state set by recreateStateMachine.
     */
    private val stateProcessor = BehaviorProcessor.create<PacketsState>()

    /**
     * The class has no method that sends events, so callers feed them through this property. The
     * private setter leaves recreateStateMachine as the only way to replace it.
     */
    var stateMachine: StateMachine<PacketsState, PacketsEvent, Any> = createStateMachine()
        private set
    /**
     * Reads the live machine, so after recreateStateMachine it shows the new initial state at
     * once, while state() does not until the next valid transition.
     */
    val state: PacketsState get() = stateMachine.state

    /**
     * Each subscriber first gets Init and then the processor's latest value. For example, after a
     * move to CategoryList, a new subscriber receives Init followed by CategoryList.
     */
    fun state(): Flowable<PacketsState> = stateProcessor.startWith(initialState)

    fun recreateStateMachine(initial: PacketsState) {
        // with builds a new machine from the existing graph with only the initial state
        // overridden. All handlers and the onTransition listener carry over, so later transitions
        // still reach stateProcessor.
        stateMachine = stateMachine.with { initialState(initial) }
    }

    private fun createStateMachine() =
        StateMachine.create<PacketsState, PacketsEvent, Any> {
            initialState(initialState)
            state<PacketsState.Init> {
                // The event's target picks the list. Only LimitsList receives skipGeo, and both
                // limits lists get false as their fifth argument. Any unrecognised target, e.g.
                // "x", goes straight to Finish(true).
                on<PacketsEvent.SelectInit> { event ->
                    when (event.target) {
                        "target_limits" ->
                            transitionTo(
                                PacketsState.SelectedState.LimitsList(
                                    event.target,
                                    event.source,
                                    event.hiddenSelect,
                                    event.enableChangeParams,
                                    false,
                                    event.skipGeo,
                                    event.hasB2bConfirm,
                                )
                            )
                        "target_limits_amount" -> transitionTo(
                            PacketsState.SelectedState.LimitsAmountList(
                                event.target,
                                event.source,
                                event.hiddenSelect,
                                event.enableChangeParams,
                                false,
                                event.hasB2bConfirm,
                            )
                        )
                        "target_category" -> transitionTo(
                            PacketsState.SelectedState.CategoryList(
                                event.source,
                                event.hiddenSelect,
                                event.hasB2bConfirm,
                            )
                        )
                        "target_geo_type" -> transitionTo(
                            PacketsState.SelectedState.GeoTypeList(
                                event.source,
                                event.hiddenSelect,
                                event.hasB2bConfirm,
                            )
                        )
                        else -> transitionTo(
                            PacketsState.Finish(true)
                        )
                    }
                }
                on<PacketsEvent.Finish> { _ -> transitionTo(PacketsState.Init)}
            }

            state<PacketsState.SelectedState.CategoryList> {
                // Inside on, this is the current CategoryList state. Source "package" returns to
                // package settings; every other source ends the flow.
                on<PacketsEvent.Click.Back> { _ -> val state = this;
                    when (state.source) {
                        "package" ->
                            transitionTo(
                                PacketsState.RootsState.RootPackageState(
                                    "target_package_settings",
                                    state.source,
                                    false,
                                    true,
                                    false,
                                    state.hasB2bConfirm
                                )
                            )
                        else -> transitionTo(
                            PacketsState.Finish(true)
                        )
                    }
                }
                on<PacketsEvent.Click.SelectCategory> { event -> val state = this;
                    // Selecting a category with source "package" always opens the preset state and
                    // ignores skipSelectGeo.
                    when (state.source) {
                        "package" ->
                            transitionTo(
                                PacketsState.RootsState.RootPresetState(
                                    "target_package_preset",
                                    state.source,
                                    "target_category",
                                    state.hiddenSelectLimit,
                                    true,
                                    true,
                                    false,
                                    state.hasB2bConfirm
                                )
                            )
                        else -> {
                            // For non-"package" sources, the event's skipSelectGeo flag decides
                            // whether to jump straight to the preset or to pass through
                            // GeoTypeList first. When it jumps, the flag is copied into the preset
                            // state.
                            if (event.skipSelectGeo) {
                                transitionTo(
                                    PacketsState.RootsState.RootPresetState(
                                        "target_package_preset",
                                        state.source,
                                        "target_category",
                                        state.hiddenSelectLimit,
                                        true,
                                        true,
                                        event.skipSelectGeo,
                                        state.hasB2bConfirm
                                    )
                                )
                            } else {
                                // Source becomes "init", so Back from the geo list leads back to
                                // CategoryList and not to package settings.
                                transitionTo(
                                    PacketsState.SelectedState.GeoTypeList(
                                        "init", state.hiddenSelectLimit, state.hasB2bConfirm
                                    )
                                )
                            }
                        }
                    }
                }
            }
            state<PacketsState.SelectedState.GeoTypeList> {
                on<PacketsEvent.Click.Back> { _ -> val state = this;
                    // Non-"package" sources return to CategoryList with source "init", the reverse
                    // of the step at CategoryList's select.
                    when (state.source) {
                        "package" ->
                            transitionTo(
                                PacketsState.RootsState.RootPackageState(
                                    "target_package_settings",
                                    state.source,
                                    false,
                                    true,
                                    false,
                                    state.hasB2bConfirm
                                )
                            )
                        else ->
                            transitionTo(
                                PacketsState.SelectedState.CategoryList(
                                    "init", state.hiddenSelectLimit, state.hasB2bConfirm
                                )
                            )
                    }
                }
                on<PacketsEvent.Click.SelectGeoType> { _ -> val state = this;
                    // For non-"package" sources, the preset's source is forced to "geo_types" and
                    // its fifth argument is false. The "package" branch keeps its own source and
                    // passes true.
                    when (state.source) {
                        "package" ->
                            transitionTo(
                                PacketsState.RootsState.RootPresetState(
                                    "target_package_preset",
                                    state.source,
                                    "target_geo_type",
                                    state.hiddenSelectLimit,
                                    true,
                                    true,
                                    false,
                                    state.hasB2bConfirm
                                )
                            )
                        else ->
                            transitionTo(
                                PacketsState.RootsState.RootPresetState(
                                    "target_package_preset",
                                    "geo_types",
                                    "target_geo_type",
                                    state.hiddenSelectLimit,
                                    false,
                                    true,
                                    false,
                                    state.hasB2bConfirm
                                )
                            )
                    }
                }
            }
            state<PacketsState.SelectedState.LimitsList> {
                on<PacketsEvent.Click.Back> { _ -> val state = this;
                    // Sources "packets_next_package" and "addition_pay" end the flow. Unlisted
                    // sources return to one of the "init" lists, chosen by skipGeo.
                    when (state.source) {
                        "package" ->
                            transitionTo(
                                PacketsState.RootsState.RootPackageState(
                                    "target_package_settings",
                                    state.source,
                                    false,
                                    state.enableChangeParams,
                                    false,
                                    state.hasB2bConfirm
                                )
                            )
                        "packets_next_package" ->
                            transitionTo(
                                PacketsState.Finish(true)
                            )
                        "addition_pay" ->
                            transitionTo(
                                PacketsState.Finish(true)
                            )
                        else -> {
                            // skipGeo comes from the SelectInit event. It is false when this list
                            // was rebuilt on Back from CallMe, so that path always returns to
                            // GeoTypeList.
                            if (state.skipGeo) {
                                transitionTo(
                                    PacketsState.SelectedState.CategoryList(
                                        "init", state.hiddenSelectLimit, state.hasB2bConfirm
                                    )
                                )
                            } else {
                                transitionTo(
                                    PacketsState.SelectedState.GeoTypeList(
                                        "init", state.hiddenSelectLimit, state.hasB2bConfirm
                                    )
                                )
                            }
                        }
                    }
                }
                on<PacketsEvent.Click.SelectLimit> { event -> val state = this;
                    // hasB2bConfirm is taken from the SelectLimit event, not from the list state.
                    // The limit screen can therefore change it on the way to package settings.
                    transitionTo(
                        PacketsState.RootsState.RootPackageState(
                            "target_package_settings",
                            state.source,
                            false,
                            state.enableChangeParams,
                            false,
                            event.hasB2bConfirm
                        )
                    )
                }
                on<PacketsEvent.Click.B2b> { _ -> val state = this;
                    // The last argument becomes CallMe.hasProduct. False here means Back from
                    // CallMe rebuilds a LimitsList.
                    transitionTo(
                        PacketsState.SelectedState.CallMe(
                            state.target, state.source, state.hiddenSelectLimit, state.enableChangeParams, false
                        )
                    )
                }
            }
            state<PacketsState.SelectedState.LimitsAmountList> {
                on<PacketsEvent.Click.Back> { _ -> val state = this;
                    // Matches LimitsList's Back except for unlisted sources, which always go to
                    // GeoTypeList because this state has no skipGeo.
                    when (state.source) {
                        "package" ->
                            transitionTo(
                                PacketsState.RootsState.RootPackageState(
                                    "target_package_settings",
                                    state.source,
                                    false,
                                    state.enableChangeParams,
                                    false,
                                    state.hasB2bConfirm
                                )
                            )
                        "packets_next_package" ->
                            transitionTo(
                                PacketsState.Finish(true)
                            )
                        "addition_pay" ->
                            transitionTo(
                                PacketsState.Finish(true)
                            )
                        else ->
                            transitionTo(
                                PacketsState.SelectedState.GeoTypeList(
                                    "init", state.hiddenSelectLimit, state.hasB2bConfirm
                                )
                            )
                    }
                }
                on<PacketsEvent.Click.SelectLimit> { event -> val state = this;
                    // Same as LimitsList's select: hasB2bConfirm comes from the event.
                    transitionTo(
                        PacketsState.RootsState.RootPackageState(
                            "target_package_settings", state.source, false, state.enableChangeParams, false, event.hasB2bConfirm
                        )
                    )
                }
                on<PacketsEvent.Click.B2b> { _ -> val state = this;
                    // hasProduct is true, so Back from CallMe rebuilds a LimitsAmountList.
                    transitionTo(
                        PacketsState.SelectedState.CallMe(
                            state.target, state.source, state.hiddenSelectLimit, state.enableChangeParams, true
                        )
                    )
                }
            }
            state<PacketsState.SelectedState.CallMe> {
                on<PacketsEvent.Click.Back> { _ -> val state = this;
                    // Back rebuilds the list from CallMe's own fields, with true as the fifth
                    // argument and hasB2bConfirm reset to false. LimitsList also gets skipGeo
                    // false.
                    if (state.hasProduct) {
                        transitionTo(
                            PacketsState.SelectedState.LimitsAmountList(
                                state.target, state.source, state.hiddenSelectLimit, state.enableChangeParams, true, false
                            )
                        )
                    } else {
                        transitionTo(
                            PacketsState.SelectedState.LimitsList(
                                state.target, state.source, state.hiddenSelectLimit, state.enableChangeParams, true, false, false
                            )
                        )
                    }
                }
                on<PacketsEvent.Success.SendCallMe> { _ -> transitionTo(PacketsState.Finish(true)) }
            }
            // Both root states accept only Finish, which resets to Init so a new SelectInit can
            // start another pass. Any other event there is an invalid transition.
            state<PacketsState.RootsState.RootPresetState> {
                on<PacketsEvent.Finish> { _ -> transitionTo(PacketsState.Init) }
            }
            state<PacketsState.RootsState.RootPackageState> {
                on<PacketsEvent.Finish> { _ -> transitionTo(PacketsState.Init) }
            }
            // Finish has no handlers, so every later event is invalid. Each one logs an error and
            // emits Finish(true) again until recreateStateMachine replaces the machine.
            state<PacketsState.Finish> { }

            // Valid transitions are published; invalid ones are logged and end the flow.
            onTransition {
                // Valid transitions come only from the handlers above. Anything else is the
                // library's invalid result for an event with no handler in the current state.
                when(it) {
                    is StateMachine.Transition.Valid -> {
                        // toState is the state the machine has just entered, so subscribers follow
                        // the machine exactly on this branch.
                        stateProcessor.onNext(it.toState)
                    }
                    else  -> {
                        // An invalid transition leaves the machine's own state unchanged.
                        // stateMachine.state keeps its old value while the processor reports
                        // Finish. The message includes the transition and that unchanged state.
                        Timber.e(Throwable("state is not valid $it from state $state"))
                        stateProcessor.onNext( PacketsState.Finish(true))
                    }
                }
            }
        }
}
