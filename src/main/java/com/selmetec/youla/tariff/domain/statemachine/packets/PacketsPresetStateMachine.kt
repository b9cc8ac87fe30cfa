/*
 * Runs the packet preset flow on a Tinder state machine. From Init, a PresetInit event picks a
 * preset state by its target string, and a Success or Error event in that preset state picks a
 * root state to open or Finish(true). Each valid transition pushes its target state into a
 * BehaviorProcessor, which state() exposes as a Flowable. An invalid transition is logged and
 * emits Finish(true), while the machine keeps its state. recreateStateMachine swaps in a copy with
 * another starting state, and the copy still emits into the same processor.
 */
package com.selmetec.youla.tariff.domain.statemachine.packets

import com.tinder.StateMachine
import io.reactivex.Flowable
import io.reactivex.processors.BehaviorProcessor
import javax.inject.Inject
import timber.log.Timber

class PacketsPresetStateMachine @Inject constructor() {

    private val initialState = PacketsState.Init
    private val stateProcessor = BehaviorProcessor.create<PacketsState>()
    /**
     * Must stay below initialState and stateProcessor: createStateMachine reads initialState while
     * this field is set, and that value would still be null if this line came first.
     */
    private var stateMachine = createStateMachine()

    private fun createStateMachine() = StateMachine.create<PacketsState, PacketsEvent, Any> {
        initialState(initialState)
        state<PacketsState.Init> {
            on<PacketsEvent.PresetInit> {
                // The pay target sets forPay to true, sets skipGeo to false and leaves from empty.
                // Any unknown target keeps the event's from and skipGeo and sets forPay to false.
                when (it.target) {
                    "target_pay_package_preset" -> {
                        // With from empty, an Error in this state ends with Finish(true) and does
                        // not return to a root.
                        transitionTo(PacketsState.PresetState.PresetPacketLimit(
                            from = "",
                            source = it.source,
                            hiddenSelectLimit = it.hiddenSelectLimit,
                            enableChangeParams = it.enableChangeParams,
                            forPay = true,
                            skipGeo = false,
                            hasB2bConfirm = it.hasB2bConfirm
                        ))
                    }
                    "target_limits_package_preset" -> {
                        transitionTo(PacketsState.PresetState.PresetLimit(
                            source = it.source,
                            enableChangeParams = it.enableChangeParams,
                            skipGeo = it.skipGeo,
                            hasB2bConfirm = it.hasB2bConfirm
                        ))
                    }
                    else -> {
                        transitionTo(PacketsState.PresetState.PresetPacketLimit(
                            from = it.from,
                            source = it.source,
                            hiddenSelectLimit = it.hiddenSelectLimit,
                            enableChangeParams = it.enableChangeParams,
                            forPay = false,
                            skipGeo = it.skipGeo,
                            hasB2bConfirm = it.hasB2bConfirm
                        ))
                    }
                }
            }
            on<PacketsEvent.Finish> {
                // Finish in Init is a valid transition back to Init, so subscribers get Init again
                // and nothing is logged.
                transitionTo(PacketsState.Init)
            }
        }
        state<PacketsState.PresetState.PresetLimit> {
            on<PacketsEvent.Error> {
                transitionTo(PacketsState.Finish(true))
            }
            on<PacketsEvent.Success.PresetLimit> {
                // source, enableChangeParams and skipGeo come from the current preset state, the
                // receiver here. hasB2bConfirm comes from the success event and replaces the value
                // stored at init.
                transitionTo(PacketsState.RootsState.RootSelectedState(
                    target = "target_limits_amount",
                    source = source,
                    hiddenSelect = false,
                    enableChangeParams = enableChangeParams,
                    skipGeo = skipGeo,
                    hasB2bConfirm = it.hasB2bConfirm
                ))
            }
        }
        state<PacketsState.PresetState.PresetPacketLimit> {
            on<PacketsEvent.Error> {
                // A non-empty from names the root to go back to with the stored flags. For
                // example, from = "x" leads to RootSelectedState(target = "x").
                if (from.isNotEmpty()) {
                    transitionTo(PacketsState.RootsState.RootSelectedState(
                        target = from,
                        source = source,
                        hiddenSelect = hiddenSelectLimit,
                        enableChangeParams = enableChangeParams,
                        skipGeo = skipGeo,
                        hasB2bConfirm = hasB2bConfirm
                    ))
                } else {
                    transitionTo(PacketsState.Finish(true))
                }
            }
            on<PacketsEvent.Success.PresetLimit> {
                // The forPay case must come first, or pay flows would fall into the settings
                // branch. hidden=true and forPay=true lead to payment with navigateBack true.
                // hidden=true alone leads to settings. hidden=false leads to "target_limits".
                when {
                    hiddenSelectLimit && forPay -> transitionTo(PacketsState.RootsState.RootPackageState(
                        target = "target_package_payment",
                        source = source,
                        reload = false,
                        enableChangeParams = enableChangeParams,
                        hasB2bConfirm = it.hasB2bConfirm,
                        navigateBack = true
                    ))
                    hiddenSelectLimit -> transitionTo(PacketsState.RootsState.RootPackageState(
                        target = "target_package_settings",
                        source = source,
                        reload = false,
                        enableChangeParams = enableChangeParams,
                        hasB2bConfirm = it.hasB2bConfirm,
                        navigateBack = false
                    ))
                    else -> transitionTo(PacketsState.RootsState.RootSelectedState(
                        target = "target_limits",
                        source = source,
                        hiddenSelect = hiddenSelectLimit,
                        enableChangeParams = enableChangeParams,
                        skipGeo = skipGeo,
                        hasB2bConfirm = it.hasB2bConfirm
                    ))
                }
            }
        }
        // Root states accept only Finish, which resets to Init so that a new PresetInit can start
        // the flow again.
        state<PacketsState.RootsState.RootSelectedState> {
            on<PacketsEvent.Finish> {
                transitionTo(PacketsState.Init)
            }
        }
        state<PacketsState.RootsState.RootPackageState> {
            on<PacketsEvent.Finish> {
                transitionTo(PacketsState.Init)
            }
        }
        // An event not handled in the current state gives an invalid transition.
        onTransition { transition ->
            if (transition is StateMachine.Transition.Valid) {
                stateProcessor.onNext(transition.toState)
            } else {
                Timber.e(
                    Throwable("state is not valid $transition from state ${this@PacketsPresetStateMachine.getState()}"))
                stateProcessor.onNext(PacketsState.Finish(true))
            }
        }
    }

    /**
     * with keeps the graph and the onTransition handler and changes only the starting state.
     * Nothing is emitted for the new initial state.
     */
    fun recreateStateMachine(initial: PacketsState) {
        stateMachine = stateMachine.with {
            initialState(initial)
        }
    }

    /**
     * startWith puts Init first for every subscriber, so a late subscriber gets Init and then the
     * processor's latest state.
     */
    fun state(): Flowable<PacketsState> = stateProcessor.startWith(initialState)

    fun getStateMachine() = stateMachine

    fun getState(): PacketsState = stateMachine.state
}
