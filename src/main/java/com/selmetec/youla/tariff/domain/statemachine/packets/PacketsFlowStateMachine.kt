/*
 * Coordinates a packets flow by routing events to four sub-state-machines: selected, preset,
 * packets and payment. Each root state stands for one active sub-machine. An init event first
 * sends Finish to the other three sub-machines, then forwards the event to its own sub-machine,
 * and finally moves the root into the matching root state built from the event's fields. Back,
 * Retry, Error and SendCallMe events are forwarded to the active sub-machine while the root stays
 * where it is. A transition the graph does not define is logged and pushes Finish(true) to the
 * state stream.
 */
package com.selmetec.youla.tariff.domain.statemachine.packets

import com.selmetec.youla.tariff.domain.interactors.PacketsInteractor
import com.tinder.StateMachine
import io.reactivex.Flowable
import io.reactivex.processors.BehaviorProcessor
import javax.inject.Inject
import timber.log.Timber

class PacketsFlowStateMachine @Inject constructor(
	val interactor: PacketsInteractor,
	val selectedStateMachine: PacketsSelectedStateMachine,
	val presetStateMachine: PacketsPresetStateMachine,
	val packetsStateMachine: PacketsStateMachine,
	val paymentStateMachine: PacketsPaymentStateMachine
) {
	private val initialState = PacketsState.Init
	/**
	 * Only the invalid-transition listener below emits to this processor, so subscribers receive
	 * Finish(true) only.
	 */
	private val stateProcessor = BehaviorProcessor.create<PacketsState>()

	/**
	 * Must be initialised after initialState and stateProcessor, because the graph built here
	 * reads both.
	 */
	var stateMachine = createStateMachine()
		private set

	fun getState(): PacketsState = stateMachine.state

	/**
	 * Emits Init first and then whatever the processor emits, regardless of the machine's current
	 * state.
	 */
	fun state(): Flowable<PacketsState> = stateProcessor.startWith(initialState)

	/**
	 * Rebuilds the machine from the existing graph with a new start state. The sub-machines keep
	 * their current states, and nothing is emitted to state().
	 */
	fun recreateStateMachine(initial: PacketsState) {
		stateMachine = stateMachine.with {
			this.initialState(initial)
		}
	}

	private fun createStateMachine(): StateMachine<PacketsState, PacketsEvent, Any> {
		return StateMachine.create {


			initialState(initialState)

			// From Init the flow can finish on Back or Error, or start a selected or preset root.
			// Every other event here counts as invalid.
			state<PacketsState.Init> {

				on<PacketsEvent.Click.Back> {
					transitionTo(PacketsState.Finish(true))
				}
				on<PacketsEvent.Error> {
					transitionTo(PacketsState.Finish(true))
				}

				on<PacketsEvent.SelectInit> {
					selectInit(it)

					transitionTo(
						PacketsState.RootsState.RootSelectedState(
							it.target,
							it.source,
							it.hiddenSelect,
							it.enableChangeParams,
							it.skipGeo,
							it.hasB2bConfirm
						)
					)
				}
				on<PacketsEvent.PresetInit> {
					// Unlike the other entries into the preset root, this one stores the literal
					// source "init" instead of the event's source.
					presetInit(it)

					transitionTo(
						PacketsState.RootsState.RootPresetState(
							it.target,
							"init",
							it.from,
							it.hiddenSelectLimit,
							it.reselected,
							it.enableChangeParams,
							it.skipGeo,
							it.hasB2bConfirm
						)
					)
				}
			}

			// There is no PaymentInit handler here, so payment can only be reached through the
			// package root. Sending PaymentInit while selected ends the flow through the
			// invalid-transition listener.
			state<PacketsState.RootsState.RootSelectedState> {
				on<PacketsEvent.SelectInit> {
					selectInit(it)
					// The root state is kept as is. Only the selected sub-machine is
					// re-initialised by selectInit.
					transitionTo(
						this
					)
				}
				on<PacketsEvent.PresetInit> {
					presetInit(it)
					transitionTo(
						PacketsState.RootsState.RootPresetState(
							it.target,
							it.source,
							it.from,
							it.hiddenSelectLimit,
							it.reselected,
							it.enableChangeParams,
							it.skipGeo,
							it.hasB2bConfirm
						)
					)
				}

				on<PacketsEvent.PacketsInit> {
					packageInit(it)
					transitionTo(
						PacketsState.RootsState.RootPackageState(
							it.target,
							it.source,
							it.reload,
							it.enableChangeParams,
							it.navigateBack,
							it.hasB2bConfirm
						)
					)
				}
				on<PacketsEvent.Click.Back> {
					// Back is handled by the selected sub-machine. The root itself only changes
					// state on the next init event.
					selectedStateMachine.stateMachine.transition(PacketsEvent.Click.Back())
					transitionTo(this)
				}

				on<PacketsEvent.Success.SendCallMe> {
					selectedStateMachine.stateMachine.transition(PacketsEvent.Success.SendCallMe())
					transitionTo(this)
				}
			}

			// There is no handler for SendCallMe, Retry or Error here, so any of them ends the
			// flow.
			state<PacketsState.RootsState.RootPresetState> {
				on<PacketsEvent.PresetInit> {
					presetInit(it)
					transitionTo(this)
				}

				on<PacketsEvent.SelectInit> {
					selectInit(it)

					transitionTo(
						PacketsState.RootsState.RootSelectedState(
							it.target,
							it.source,
							it.hiddenSelect,
							it.enableChangeParams,
							it.skipGeo,
							it.hasB2bConfirm
						)
					)
				}
				on<PacketsEvent.PacketsInit> {
					packageInit(it)
					transitionTo(
						PacketsState.RootsState.RootPackageState(
							it.target,
							it.source,
							it.reload,
							it.enableChangeParams,
							it.navigateBack,
							it.hasB2bConfirm
						)
					)
				}
				on<PacketsEvent.Click.Back> {
					presetStateMachine.getStateMachine().transition(PacketsEvent.Click.Back())
					transitionTo(this)
				}

			}
			// This is the only root that accepts PaymentInit, which makes it the one step that
			// leads into payment.
			state<PacketsState.RootsState.RootPackageState> {
				on<PacketsEvent.PacketsInit> {
					packageInit(it)
					transitionTo(this)
				}

				on<PacketsEvent.SelectInit> {
					selectInit(it)

					transitionTo(
						PacketsState.RootsState.RootSelectedState(
							it.target,
							it.source,
							it.hiddenSelect,
							it.enableChangeParams,
							it.skipGeo,
							it.hasB2bConfirm
						)
					)
				}

				on<PacketsEvent.PaymentInit> {
					paymentInit(it)
					transitionTo(
						PacketsState.RootsState.RootPaymentState(
							it.hasProduct,
							it.paymentMethod,
							it.enableChangeParams,
							it.hasB2bConfirm
						)
					)
				}

				on<PacketsEvent.Click.Back> {
					packetsStateMachine.stateMachine.transition(PacketsEvent.Click.Back())
					transitionTo(this)
				}

				on<PacketsEvent.Click.Retry> {
					packetsStateMachine.stateMachine.transition(PacketsEvent.Click.Retry())
					transitionTo(this)
				}
				on<PacketsEvent.Error> {
					// An Error is passed on to the packets sub-machine as a Click.Back, not as an
					// Error.
					packetsStateMachine.stateMachine.transition(PacketsEvent.Click.Back())
					transitionTo(this)
				}
				on<PacketsEvent.Success.SendCallMe> {
					packetsStateMachine.stateMachine.transition(PacketsEvent.Success.SendCallMe())
					transitionTo(this)
				}
			}

			// SelectInit and PresetInit are not handled here. From payment, only going back to the
			// package root, re-initialising payment, or forwarding Back, Retry and Error is valid.
			state<PacketsState.RootsState.RootPaymentState> {
				on<PacketsEvent.PacketsInit> {
					packageInit(it)
					transitionTo(
						PacketsState.RootsState.RootPackageState(
							it.target,
							it.source,
							it.reload,
							it.enableChangeParams,
							it.navigateBack,
							it.hasB2bConfirm
						)
					)
				}

				on<PacketsEvent.PaymentInit> {
					paymentInit(it)
					transitionTo(
						this
					)
				}

				on<PacketsEvent.Click.Back> {
					paymentStateMachine.getStateMachine().transition(PacketsEvent.Click.Back())
					transitionTo(this)
				}

				on<PacketsEvent.Click.Retry> {
					paymentStateMachine.getStateMachine().transition(PacketsEvent.Click.Retry())
					transitionTo(this)
				}

				on<PacketsEvent.Error> {
					// As in the package root, an Error reaches the payment sub-machine as a
					// Click.Back.
					paymentStateMachine.getStateMachine().transition(PacketsEvent.Click.Back())
					transitionTo(this)
				}
			}

			// Finish declares no handlers. Any event sent after finishing is invalid and makes the
			// listener emit Finish(true) again.
			state<PacketsState.Finish> {}
			// An invalid transition ends the flow
			onTransition {
				// For an invalid transition the state does not change, so getState() reports the
				// state that rejected the event. For example, SelectInit in the payment root is
				// logged with that payment state.
				if (it !is StateMachine.Transition.Valid) {
					Timber.e(Throwable("state is not valid $it from state ${getState()}"))
					stateProcessor.onNext(PacketsState.Finish(true))
				}
			}
		}
	}


	/**
	 * Finishing the other three sub-machines before forwarding the event leaves at most the
	 * selected one active. The same order holds in the other three init helpers.
	 */
	private fun selectInit(event: PacketsEvent.SelectInit) {
		presetStateMachine.getStateMachine().transition(PacketsEvent.Finish())
		packetsStateMachine.stateMachine.transition(PacketsEvent.Finish())
		paymentStateMachine.getStateMachine().transition(PacketsEvent.Finish())

		selectedStateMachine.stateMachine.transition(event)

	}

	private fun presetInit(event: PacketsEvent.PresetInit) {
		selectedStateMachine.stateMachine.transition(PacketsEvent.Finish())
		packetsStateMachine.stateMachine.transition(PacketsEvent.Finish())
		paymentStateMachine.getStateMachine().transition(PacketsEvent.Finish())
		presetStateMachine.getStateMachine().transition(event)
	}

	private fun packageInit(event: PacketsEvent.PacketsInit) {
		selectedStateMachine.stateMachine.transition(PacketsEvent.Finish())
		presetStateMachine.getStateMachine().transition(PacketsEvent.Finish())
		paymentStateMachine.getStateMachine().transition(PacketsEvent.Finish())

		packetsStateMachine.stateMachine.transition(event)
	}

	private fun paymentInit(event: PacketsEvent.PaymentInit) {
		selectedStateMachine.stateMachine.transition(PacketsEvent.Finish())
		presetStateMachine.getStateMachine().transition(PacketsEvent.Finish())
		packetsStateMachine.stateMachine.transition(PacketsEvent.Finish())

		paymentStateMachine.getStateMachine().transition(
			event
		)
	}
}
