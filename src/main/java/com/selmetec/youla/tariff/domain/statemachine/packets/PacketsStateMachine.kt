/*
 * Runs the package purchase flow as a finite state machine built with Tinder's StateMachine.
 * Callers fire PacketsEvent values into stateMachine, and each handler picks the next PacketsState
 * from the event and from the current state's fields. The hasProduct, enableChangeParams and
 * hasB2bConfirm flags are copied into each new state so they last for the whole flow. Every valid
 * transition is pushed into a BehaviorProcessor that state() exposes as a Flowable. An event the
 * current state has no handler for is logged and reported to subscribers as a cancelled Finish.
 * recreateStateMachine swaps in a machine that starts from another state and emits nothing.
 */
package com.selmetec.youla.tariff.domain.statemachine.packets

import com.selmetec.youla.tariff.domain.statemachine.packets.PacketsState.Finish
import com.selmetec.youla.tariff.domain.statemachine.packets.PacketsState.PackageState
import com.selmetec.youla.tariff.domain.statemachine.packets.PacketsState.PackageState.CallMeB2bThreshold
import com.selmetec.youla.tariff.domain.statemachine.packets.PacketsState.PackageState.CancelPacket
import com.selmetec.youla.tariff.domain.statemachine.packets.PacketsState.PackageState.CreatePacket
import com.selmetec.youla.tariff.domain.statemachine.packets.PacketsState.PackageState.EditPhone
import com.selmetec.youla.tariff.domain.statemachine.packets.PacketsState.PackageState.OfferWebView
import com.selmetec.youla.tariff.domain.statemachine.packets.PacketsState.PackageState.PackageSettings
import com.selmetec.youla.tariff.domain.statemachine.packets.PacketsState.PackageState.PaymentMethods
import com.selmetec.youla.tariff.domain.statemachine.packets.PacketsState.RootsState
import com.tinder.StateMachine
import io.reactivex.Flowable
import io.reactivex.processors.BehaviorProcessor
import javax.inject.Inject
import timber.log.Timber

class PacketsStateMachine @Inject constructor() {

    /**
     * Declared before stateMachine because the builder in createStateMachine reads this field
     * while the stateMachine initializer runs, and Kotlin runs property initializers in
     * declaration order.
     */
    private val initialState: PacketsState.Init = PacketsState.Init

    /**
     * Starts empty and afterwards holds the last state emitted by onTransition, so until the first
     * transition subscribers only get Init from startWith.
     */
    private val stateProcessor: BehaviorProcessor<PacketsState> = BehaviorProcessor.create()

    /**
     * Each subscriber first gets Init, then the processor's latest value if there is one, then
     * later states. A subscriber that joins mid-flow therefore sees Init just before the real
     * current state.
     */
    fun state(): Flowable<PacketsState> = stateProcessor.startWith(initialState)

    /**
     * Only recreateStateMachine replaces this, through the private setter.
     */
    var stateMachine: StateMachine<PacketsState, PacketsEvent, Any> = createStateMachine()
        private set

    /**
     * Read straight from the machine rather than from the stream, so it can differ from what
     * subscribers last got. For example, after an unhandled event the stream carries Finish while
     * this still returns the machine's own state.
     */
    val state: PacketsState
        get() = stateMachine.state

    fun recreateStateMachine(initial: PacketsState) {
        // with builds a new machine on the same graph that starts at initial. No transition fires,
        // so stateProcessor is not told, and subscribers keep their last value until the next
        // event.
        this.stateMachine = stateMachine.with {
            initialState(initial)
        }
    }

    private fun createStateMachine(): StateMachine<PacketsState, PacketsEvent, Any> {
        return StateMachine.create<PacketsState, PacketsEvent, Any> {
            initialState(this@PacketsStateMachine.initialState)
            state<PacketsState.Init> {
                on<PacketsEvent.PacketsInit> {
                    // Only the exact target "target_package_payment" goes straight to
                    // PaymentMethods. Any other target opens PackageSettings, and either way the
                    // event's flags are copied over.
                    when(it.target){
                        "target_package_payment" -> transitionTo (
                            PackageState.PaymentMethods(
                                navigateBack = it.navigateBack,
                                reload = it.reload,
                                hasProduct = it.hasProduct,
                                enableChangeParams = it.enableChangeParams,
                                hasB2bConfirm = it.hasB2bConfirm
                            )
                        )
                        else -> transitionTo(
                            PackageState.PackageSettings(
                                navigateBack = it.navigateBack,
                                hasProduct = it.hasProduct,
                                enableChangeParams = it.enableChangeParams,
                                reload = it.reload,
                                hasB2bConfirm = it.hasB2bConfirm
                            )
                        )
                    }
                }
                on<PacketsEvent.Finish> {
                    // Re-entering Init is still a valid transition, so Init is emitted to
                    // subscribers again.
                    transitionTo(PacketsState.Init)
                }
            }
            state<PackageState.PackageSettings> {
                on<PacketsEvent.Click.Back> {
                    // With hasB2bConfirm true, Back opens CallMeB2bThreshold, passing
                    // enableChangeParams, hasProduct and false by position. Otherwise the flow
                    // ends as cancelled.
                    if(hasB2bConfirm){
                        transitionTo(PackageState.CallMeB2bThreshold(enableChangeParams, hasProduct, false))
                    } else{
                        transitionTo(PacketsState.Finish(isFlowCancelled = true))
                    }
                }
                on<PacketsEvent.Click.SelectCategory> {
                    // Category and geo-type selection always pass enableChangeParams = true,
                    // whatever the current value. Only category selection takes skipGeo from the
                    // event.
                    transitionTo(
                        RootsState.RootSelectedState(
                            target = "target_category",
                            source = "package",
                            hiddenSelect = true,
                            enableChangeParams = true,
                            skipGeo = it.skipSelectGeo,
                            hasB2bConfirm = hasB2bConfirm
                        )
                    )
                }
                on<PacketsEvent.Click.SelectGeoType> {
                    transitionTo(
                        RootsState.RootSelectedState(
                            target = "target_geo_type",
                            source = "package",
                            hiddenSelect = true,
                            enableChangeParams = true,
                            skipGeo = false,
                            hasB2bConfirm = hasB2bConfirm
                        )
                    )
                }
                on<PacketsEvent.Click.SelectLimit> {
                    // Unlike the two selections above, the limit selection keeps the current
                    // enableChangeParams.
                    transitionTo(
                        RootsState.RootSelectedState(
                            target = "target_limits_amount",
                            source = "package",
                            hiddenSelect = true,
                            enableChangeParams = enableChangeParams,
                            skipGeo = false,
                            hasB2bConfirm = hasB2bConfirm
                        )
                    )
                }
                on<PacketsEvent.Click.Offer> {
                    transitionTo(
                        PackageState.OfferWebView(
                            url = it.url,
                            hasProduct = hasProduct,
                            enableChangeParams = enableChangeParams,
                            hasB2bConfirm = hasB2bConfirm
                        )
                    )
                }
                on<PacketsEvent.Click.CreatePacket> {
                    // Leaves navigateBack, reload and changedPhone at PaymentMethods' own
                    // defaults.
                    transitionTo(
                        PackageState.PaymentMethods(
                            hasProduct = hasProduct,
                            enableChangeParams = enableChangeParams,
                            hasB2bConfirm = hasB2bConfirm
                        )
                    )
                }
                on<PacketsEvent.Finish> {
                    transitionTo(PacketsState.Init)
                }
            }
            state<OfferWebView>{
                on<PacketsEvent.Click.Back>{
                    // Leaving the offer returns with navigateBack = false, whereas Back from
                    // PaymentMethods returns with navigateBack = true.
                    transitionTo(
                        PackageSettings(
                            navigateBack = false,
                            hasProduct = hasProduct,
                            enableChangeParams = enableChangeParams,
                            reload = false,
                            hasB2bConfirm = hasB2bConfirm
                        )
                    )
                }
            }
            state<PaymentMethods> {
                on<PacketsEvent.Click.EditPhone> {
                    transitionTo(
                        EditPhone(
                            phone = it.phone,
                            hasProduct = hasProduct,
                            enableChangeParams = enableChangeParams,
                            hasB2bConfirm = hasB2bConfirm
                        )
                    )
                }
                on<PacketsEvent.Click.Retry> {
                    // Retry re-enters the same state type with reload = true, which is a valid
                    // transition and is emitted again.
                    transitionTo(
                        PaymentMethods(
                            reload = true,
                            hasProduct = hasProduct,
                            enableChangeParams = enableChangeParams,
                            hasB2bConfirm = hasB2bConfirm
                        )
                    )
                }
                on<PacketsEvent.Click.PaymentMethod> {
                    // A null cancelPacketId goes straight to CreatePacket. Any id, for example
                    // "42", goes to CancelPacket first, and only PacketCanceled then moves on to
                    // CreatePacket.
                    when(it.cancelPacketId){
                        null -> transitionTo(
                            PackageState.CreatePacket(
                                hasProduct = hasProduct,
                                enableChangeParams = enableChangeParams,
                                hasB2bConfirm = hasB2bConfirm
                            )

                        )
                        else -> transitionTo(
                            PackageState.CancelPacket(
                                cancelPacketId = it.cancelPacketId,
                                hasProduct = hasProduct,
                                enableChangeParams = enableChangeParams,
                                hasB2bConfirm = hasB2bConfirm
                            )
                        )
                    }
                }
                on<PacketsEvent.Click.Back> {
                    transitionTo(
                        PackageSettings(
                            navigateBack = true,
                            hasProduct = hasProduct,
                            enableChangeParams = enableChangeParams,
                            reload = false,
                            hasB2bConfirm = hasB2bConfirm
                        )
                    )
                }
            }
            state<EditPhone> {
                on<PacketsEvent.Click.Back> {
                    // Plain Back leaves changedPhone at its default, while PhoneConfirmed below
                    // sets it to true.
                    transitionTo(
                        PaymentMethods(
                            hasProduct = hasProduct,
                            enableChangeParams = enableChangeParams,
                            hasB2bConfirm = hasB2bConfirm
                        )
                    )
                }
                on<PacketsEvent.Success.PhoneConfirmed> {
                    transitionTo(
                        PaymentMethods(
                            changedPhone = true,
                            hasProduct = hasProduct,
                            enableChangeParams = enableChangeParams,
                            hasB2bConfirm = hasB2bConfirm
                        )
                    )
                }
            }
            state<CancelPacket> {
                on<PacketsEvent.Error> {
                    // Failures in CancelPacket and CreatePacket both fall back to PaymentMethods
                    // with navigateBack and reload false.
                    transitionTo(
                        PaymentMethods(
                            navigateBack = false,
                            reload = false,
                            hasProduct = hasProduct,
                            enableChangeParams = enableChangeParams,
                            hasB2bConfirm = hasB2bConfirm
                        )
                    )
                }
                on<PacketsEvent.Success.PacketCanceled> {
                    // A successful cancel continues into creation, so the old packet is cancelled
                    // before the new one is created.
                    transitionTo(
                        CreatePacket(
                            hasProduct = hasProduct,
                            enableChangeParams = enableChangeParams,
                            hasB2bConfirm = hasB2bConfirm
                        )
                    )
                }
            }
            state<CreatePacket> {
                on<PacketsEvent.Error> {
                    transitionTo(
                        PaymentMethods(
                            navigateBack = false,
                            reload = false,
                            hasProduct = hasProduct,
                            enableChangeParams = enableChangeParams,
                            hasB2bConfirm = hasB2bConfirm
                        )
                    )
                }
                on<PacketsEvent.Success.PacketCreated> {
                    // The machine leaves this flow's own states here, and only a Finish event
                    // moves on from RootPaymentState.
                    transitionTo(
                        RootsState.RootPaymentState(
                            hasProrduct = hasProduct,
                            paymentMethod = it.paymentMethod,
                            enableChangeParams = enableChangeParams,
                            hasB2bConfirm = hasB2bConfirm
                        )
                    )
                }
            }
            state<CallMeB2bThreshold> {
                // Back and Error both return to PackageSettings with navigateBack = true, so a
                // failed request looks the same as leaving by hand.
                on<PacketsEvent.Click.Back>{
                    transitionTo(
                        PackageSettings(
                            navigateBack = true,
                            hasProduct = hasProduct,
                            enableChangeParams = enableChangeParams,
                            reload = false,
                            hasB2bConfirm = hasB2bConfirm
                        )
                    )
                }
                on<PacketsEvent.Error>{
                    transitionTo(
                        PackageSettings(
                            navigateBack = true,
                            hasProduct = hasProduct,
                            enableChangeParams = enableChangeParams,
                            reload = false,
                            hasB2bConfirm = hasB2bConfirm
                        )
                    )
                }
                on<PacketsEvent.Success.SendCallMe>{
                    // A sent call-me request ends the flow with isFlowCancelled = true, the same
                    // result as Back from PackageSettings without B2B confirmation.
                    transitionTo(Finish(isFlowCancelled = true))
                }
            }
            // Both Roots states accept only Finish, which resets the machine to Init for a new
            // start.
            state<RootsState.RootSelectedState> {
                on<PacketsEvent.Finish> {
                    transitionTo(PacketsState.Init)
                }
            }
            state<RootsState.RootPaymentState>{
                on<PacketsEvent.Finish>{
                    transitionTo(PacketsState.Init)
                }
            }
            // Has no handlers, so every event sent while in Finish is invalid and ends up in the
            // else branch of onTransition.
            state<PacketsState.Finish> {
                // ignored
            }
            onTransition {
                // Only valid transitions carry a toState, and that value is what subscribers
                // receive.
                if (it is StateMachine.Transition.Valid) {
                    stateProcessor.onNext(it.toState)
                } else {
                    // Reached for any event the current state has no handler for, for example
                    // PacketsEvent.Finish while in PaymentMethods. The log includes the state the
                    // machine reports, which an invalid transition leaves unchanged.
                    Timber.e(Throwable("state is not valid $it from state $state"))
                    // Subscribers are told that the flow ended as cancelled, even though the
                    // machine itself stays in its current state.
                    stateProcessor.onNext(PacketsState.Finish(isFlowCancelled = true))
                }
            }
        }
    }
}
