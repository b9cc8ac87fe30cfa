/*
 * Drives the packet payment flow as a Tinder state machine, starting in Init, going through a
 * payment web view and a popup-data request, and ending in a popup or Finish. Every valid
 * transition pushes its target state into a BehaviorProcessor that state() exposes to observers.
 * Any event that the current state does not handle makes the machine emit Finish(true) and leaves
 * the machine's own state unchanged. recreateStateMachine swaps in a copy of the graph with
 * another initial state, and the transition listener goes with the copy.
 */
package com.selmetec.youla.tariff.domain.statemachine.packets

import com.selmetec.youla.tariff.domain.statemachine.tariff.ID_ACCEPT_POPUP
import com.selmetec.youla.tariff.domain.statemachine.tariff.ID_PAID_POPUP
import com.selmetec.youla.tariff.domain.statemachine.tariff.ID_WAITING_PAYMENT_POPUP
import com.tinder.StateMachine
import io.reactivex.Flowable
import io.reactivex.processors.BehaviorProcessor
import javax.inject.Inject
import timber.log.Timber

class PacketsPaymentStateMachine @Inject constructor() {
    private val initialState: PacketsState.Init = PacketsState.Init
    /**
     * Holds the latest state emitted by onTransition; it starts empty, so it emits nothing until
     * the first transition.
     */
    private val stateProcessor: BehaviorProcessor<PacketsState> = BehaviorProcessor.create()
    private var sm = createStateMachine()

    private fun createStateMachine() = StateMachine.create<PacketsState, PacketsEvent, Any> {
        initialState(initialState as PacketsState)

        state<PacketsState.Init> {
            on<PacketsEvent.PaymentInit> {
                // Inside on blocks, it is the event and the receiver is the current state, so
                // these flags are copied from the PaymentInit event.
                transitionTo(PacketsState.PaymentState.PaymentWebView(
                    it.hasProduct,
                    it.paymentMethod,
                    it.enableChangeParams,
                    it.hasB2bConfirm)
                )
            }

            on<PacketsEvent.Finish> {
                transitionTo(PacketsState.Init)
            }
        }

        state<PacketsState.PaymentState.PaymentWebView> {
            on<PacketsEvent.Click.Back> {
                // enableChangeParams and hasB2bConfirm are read from the current PaymentWebView
                // state; Back and Retry differ only in the third argument.
                transitionTo(PacketsState.RootsState.RootPackageState(
                    "target_package_payment",
                    "",
                    false,
                    enableChangeParams,
                    true,
                    hasB2bConfirm))
            }

            on<PacketsEvent.Click.Retry> {
                transitionTo(PacketsState.RootsState.RootPackageState(
                    "target_package_payment",
                    "",
                    true,
                    enableChangeParams,
                    true,
                    hasB2bConfirm))
            }

            on<PacketsEvent.Success.WebViewPay> {
                // The popup id picks the later transition: with both flags set it is the paid
                // popup, with only shouldShowPaidPopup it is the accept popup, and otherwise it is
                // the waiting popup.
                if (shouldShowPaidPopup && hasProduct) {
                    transitionTo(PacketsState.PaymentState.RequestPopupData(ID_PAID_POPUP))
                } else if (shouldShowPaidPopup) {
                    transitionTo(PacketsState.PaymentState.RequestPopupData(ID_ACCEPT_POPUP))
                } else {
                    transitionTo(PacketsState.PaymentState.RequestPopupData(ID_WAITING_PAYMENT_POPUP))
                }
            }
        }

        state<PacketsState.PaymentState.RequestPopupData> {
            on<PacketsEvent.Error> {
                transitionTo(PacketsState.Finish(false))
            }

            on<PacketsEvent.Click.Back> {
                transitionTo(PacketsState.Finish(false))
            }

            on<PacketsEvent.Success.PopupData> {
                // forState is the id the RequestPopupData state was built with in the WebViewPay
                // handler.
                val forState = forState

                when (forState) {
                    ID_WAITING_PAYMENT_POPUP -> transitionTo(PacketsState.PaymentState.WaitingPaymentPopup())
                    ID_PAID_POPUP -> transitionTo(PacketsState.PaymentState.PaidPopup())
                    ID_ACCEPT_POPUP -> transitionTo(PacketsState.PaymentState.AcceptPopup())

                    else -> throw IllegalArgumentException("can't make transition for state: $this")
                }
            }
        }

        state<PacketsState.PaymentState.WaitingPaymentPopup> {
            on<PacketsEvent.Click.Back> {
                transitionTo(PacketsState.Finish(false))
            }

            on<PacketsEvent.Click.Ok> {
                transitionTo(PacketsState.Finish(false))
            }
        }

        state<PacketsState.PaymentState.PaidPopup> {
            on<PacketsEvent.Click.Back> {
                transitionTo(PacketsState.Finish(false))
            }

            on<PacketsEvent.Click.Ok> {
                transitionTo(PacketsState.Finish(false))
            }
        }

        state<PacketsState.PaymentState.AcceptPopup> {
            on<PacketsEvent.Click.Back> {
                transitionTo(PacketsState.Finish(false))
            }

            on<PacketsEvent.Click.Ok> {
                transitionTo(PacketsState.Finish(false))
            }
        }

        state<PacketsState.RootsState.RootPackageState> {
            on<PacketsEvent.Finish> {
                transitionTo(PacketsState.Init)
            }
        }

        // Any event here is invalid and so emits Finish(true).
        state<PacketsState.Finish> {
            /** no transitions out of the final state */
        }

        onTransition {
            if (it is StateMachine.Transition.Valid) {
                stateProcessor.onNext(it.toState)
            } else {
                Timber.e(Throwable("state is not valid $it from state ${getState()}"))
                // Only observers see this Finish(true); the machine itself stays in the state it
                // was in.
                stateProcessor.onNext(PacketsState.Finish(true))
            }
        }
    }

    /**
     * Subscribers get Init first, then the processor's latest state if a transition has already
     * happened.
     */
    fun state(): Flowable<PacketsState> = stateProcessor.startWith(initialState)

    fun getState(): PacketsState = sm.state

    fun recreateStateMachine(initial: PacketsState) {
        // The swapped-in machine starts in initial, but no state is pushed to the processor, so
        // observers keep the last emitted value.
        sm = sm.with {
            initialState(initial)
        }
    }

    fun getStateMachine(): StateMachine<PacketsState, PacketsEvent, Any> {
        return sm
    }
}
