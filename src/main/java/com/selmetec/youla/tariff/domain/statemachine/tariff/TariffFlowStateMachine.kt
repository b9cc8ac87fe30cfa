/*
 * Coordinates five child state machines for the tariff flow, using a root Tinder StateMachine that
 * records which child currently owns the flow. Each init event goes through a dispatch helper. The
 * helper sends TariffEvent.Finish to the other children, then forwards the event to the target
 * child, and the root moves to the matching Root*State. Clicks and errors that arrive in a root
 * state go to the child that state names, and the root stays where it is. Readers get one combined
 * view: the state getter returns the active child's state, and state() merges every child's stream
 * with a processor that carries cancellations raised by invalid root transitions.
 */
package com.selmetec.youla.tariff.domain.statemachine.tariff

import com.selmetec.youla.tariff.domain.statemachine.tariff.State.RootsState.RootPackageState
import com.selmetec.youla.tariff.domain.statemachine.tariff.State.RootsState.RootPaymentState
import com.selmetec.youla.tariff.domain.statemachine.tariff.State.RootsState.RootPresetState
import com.selmetec.youla.tariff.domain.statemachine.tariff.State.RootsState.RootSelectedState
import com.selmetec.youla.tariff.domain.statemachine.tariff.State.RootsState.RootTariffState
import com.selmetec.youla.tariff.domain.statemachine.tariff.TariffEvent.Click
import com.selmetec.youla.tariff.domain.statemachine.tariff.TariffEvent.CreateTariffByPlan
import com.selmetec.youla.tariff.domain.statemachine.tariff.TariffEvent.Error
import com.selmetec.youla.tariff.domain.statemachine.tariff.TariffEvent.FastUpgradeTariff
import com.selmetec.youla.tariff.domain.statemachine.tariff.TariffEvent.PackageInit
import com.selmetec.youla.tariff.domain.statemachine.tariff.TariffEvent.PaymentInit
import com.selmetec.youla.tariff.domain.statemachine.tariff.TariffEvent.PresetInit
import com.selmetec.youla.tariff.domain.statemachine.tariff.TariffEvent.SelectInit
import com.selmetec.youla.tariff.domain.statemachine.tariff.TariffEvent.TariffInit
import com.tinder.StateMachine
import com.tinder.StateMachine.Graph.State.TransitionTo
import com.tinder.StateMachine.Transition
import io.reactivex.Flowable
import io.reactivex.processors.BehaviorProcessor
import javax.inject.Inject
import timber.log.Timber

/**
 * The five children are injected and exposed. This class moves them only by sending events, and
 * reads them only through the state getter and the state() stream.
 */
class TariffFlowStateMachine @Inject constructor(
	val selectedStateMachine: TariffSelectedStateMachine,
	val presetStateMachine: TariffPresetStateMachine,
	val packageStateMachine: TariffPackageStateMachine,
	val tariffStateMachine: TariffStateMachine,
	val paymentStateMachine: TariffPaymentStateMachine
) {
	/**
	 * Must stay declared above stateMachine. Property initializers run top to bottom, and
	 * createStateMachine reads initState while building the graph. Moved below, initState would
	 * still be unset when the graph is built.
	 */
	private val initState: State = State.Init

	/**
	 * Receives values only from handleInvalidTransition, and always Finish(isFlowCancelled =
	 * true). As a BehaviorProcessor it replays the latest such value to each new subscriber of
	 * state().
	 */
	private val stateProcessor: BehaviorProcessor<State> = BehaviorProcessor.create()

	/**
	 * Replaced as a whole by recreateStateMachine. Callers should read this property each time
	 * rather than keep the instance, because events sent to a replaced instance no longer move the
	 * root used by the state getter.
	 */
	var stateMachine: StateMachine<State, TariffEvent, Any> = createStateMachine()
		private set

	val state: State
		get() {
			// Maps the root state to the state of the child it names. For example, with the root
			// in RootTariffState this returns tariffStateMachine.state, not the root value. Init
			// and Finish both fall to the else branch, so a finished root reports State.Init here.
			return when (val state = stateMachine.state) {
				is State.RootsState.RootSelectedState -> selectedStateMachine.state
				is State.RootsState.RootPresetState -> presetStateMachine.state
				is State.RootsState.RootPackageState -> packageStateMachine.getState()
				is State.RootsState.RootTariffState -> tariffStateMachine.state
				is State.RootsState.RootPaymentState -> paymentStateMachine.getState()
				else -> State.Init
			}
		}

	fun recreateStateMachine(initial: State) {
		// Tinder's with builds a new machine from the same graph with only the initial state
		// overridden. All transitions and the onTransition hook carry over. The previous root
		// state is dropped, and the children are sent nothing, so they keep whatever state they
		// reached.
		stateMachine = stateMachine.with {
			initialState(initial)
		}
	}

	fun state(): Flowable<State> {
		// The startWith value is read from the state getter when state() is called, not when the
		// Flowable is subscribed. A stream built early and subscribed later therefore starts with
		// an old snapshot. After that, emissions from the processor and all five children
		// interleave as they arrive. Nothing filters out a child that has just been sent Finish,
		// so its emissions also reach subscribers.
		return stateProcessor
				.startWith(state)
				.mergeWith(selectedStateMachine.state())
				.mergeWith(presetStateMachine.state())
				.mergeWith(packageStateMachine.state())
				.mergeWith(tariffStateMachine.state())
				.mergeWith(paymentStateMachine.state())
	}

	private fun createStateMachine(): StateMachine<State, TariffEvent, Any> {
		// Called only from the stateMachine property initializer. Later machines come from
		// recreateStateMachine, which copies this graph through with.
		return StateMachine.create {
			configureGraph()
		}
	}

	private fun StateMachine.GraphBuilder<State, TariffEvent, Any>.configureGraph() {
		// The root starts at State.Init. There, only Error, Click.Back and the init events listed
		// in configureInitState are accepted.
		initialState(initState)
		// Each state block lists the events accepted in that root state. Any event not listed
		// produces an invalid transition handled by handleInvalidTransition. For example,
		// PaymentInit while in RootSelectedState leaves the root unchanged and emits a cancelled
		// Finish.
		state<State.Init> { configureInitState() }
		state<State.RootsState.RootSelectedState> { configureRootSelectedState() }
		state<State.RootsState.RootPresetState> { configurePresetState() }
		state<State.RootsState.RootPackageState> { configurePackageState() }
		state<State.RootsState.RootTariffState> { configureTariffState() }
		state<State.RootsState.RootPaymentState> { configurePaymentState() }
		// Finish has an empty block, so every event sent after the root reaches Finish is invalid
		// and is reported again through handleInvalidTransition.
		state<State.Finish> { configureFinishState() }
		// Tinder calls this after every transition attempt, valid or not. Self transitions that
		// return the same state count as valid and are ignored here.
		onTransition { transition ->
			handleInvalidTransition(transition)
		}
	}

	/**
	 * From Init the root can open the selected, preset or tariff sub-flow, or end at once on Error
	 * or Back. PackageInit and PaymentInit are not listed, so neither sub-flow can be the first
	 * one entered.
	 */
	private fun StateMachine.GraphBuilder<State, TariffEvent, Any>.StateDefinitionBuilder<State.Init>.configureInitState() {
		on(
			any<SelectInit>(),
			{ initSelectInitTransition(this, it) }
		)
		on(
			any<PresetInit>(),
			{ initPresetInitTransition(this, it) }
		)
		on(
			any<TariffInit>(),
			{ initTariffInitTransition(this, it) }
		)
		// FastUpgradeTariff and CreateTariffByPlan both lead to RootTariffState with fixed root
		// fields. Their own data reaches only the tariff child, through their dispatchers.
		on(
			any<FastUpgradeTariff>(),
			{ initFastUpgradeTransition(this, it) }
		)
		on(
			any<CreateTariffByPlan>(),
			{ initCreateTariffByPlanTransition(this, it) }
		)
		on(
			any<Error>(),
			{ initErrorTransition(this, it) }
		)
		on(
			any<Click.Back>(),
			{ initBackTransition(this, it) }
		)
	}

	/**
	 * A repeated SelectInit restarts the selected child without changing the root. Preset, package
	 * and tariff init events hand the flow over to another child. The five select clicks, Error
	 * and Back are passed to the selected child. PaymentInit, Confirm and Close are not listed, so
	 * they are invalid here.
	 */
	private fun StateMachine.GraphBuilder<State, TariffEvent, Any>.StateDefinitionBuilder<RootSelectedState>.configureRootSelectedState() {
		on(
			any<SelectInit>(),
			{ selectedSelectInitTransition(this, it) }
		)
		on(
			any<PresetInit>(),
			{ selectedPresetInitTransition(this, it) }
		)
		on(
			any<PackageInit>(),
			{ selectedPackageInitTransition(this, it) }
		)
		on(
			any<TariffInit>(),
			{ selectedTariffInitTransition(this, it) }
		)
		on(
			any<Error>(),
			{ selectedErrorTransition(this, it) }
		)
		// Select clicks here go to selectedStateMachine. The same click types in RootTariffState
		// go to tariffStateMachine, so the receiver is decided only by the current root state.
		on(
			any<Click.SelectLimit>(),
			{ selectedSelectLimitTransition(this, it) }
		)
		on(
			any<Click.SelectBoost>(),
			{ selectedSelectBoostTransition(this, it) }
		)
		on(
			any<Click.SelectTurbo>(),
			{ selectedSelectTurboTransition(this, it) }
		)
		on(
			any<Click.SelectPremium>(),
			{ selectedSelectPremiumTransition(this, it) }
		)
		on(
			any<Click.SelectSuper>(),
			{ selectedSelectSuperTransition(this, it) }
		)
		on(
			any<Click.Back>(),
			{ selectedBackTransition(this, it) }
		)
	}

	/**
	 * The preset root accepts no PaymentInit and no select, Confirm or Close clicks. Only init
	 * events, Error and Back are handled.
	 */
	private fun StateMachine.GraphBuilder<State, TariffEvent, Any>.StateDefinitionBuilder<RootPresetState>.configurePresetState() {
		on(
			any<PresetInit>(),
			{ presetPresetInitTransition(this, it) }
		)
		on(
			any<SelectInit>(),
			{ presetSelectInitTransition(this, it) }
		)
		on(
			any<PackageInit>(),
			{ presetPackageInitTransition(this, it) }
		)
		on(
			any<TariffInit>(),
			{ presetTariffInitTransition(this, it) }
		)
		on(
			any<Error>(),
			{ presetErrorTransition(this, it) }
		)
		on(
			any<Click.Back>(),
			{ presetBackTransition(this, it) }
		)
	}

	/**
	 * The package root forwards Close as well as Back. PresetInit and PaymentInit are not listed,
	 * so the flow cannot go from package straight to preset or payment.
	 */
	private fun StateMachine.GraphBuilder<State, TariffEvent, Any>.StateDefinitionBuilder<RootPackageState>.configurePackageState() {
		on(
			any<SelectInit>(),
			{ packageSelectInitTransition(this, it) }
		)
		on(
			any<PackageInit>(),
			{ packagePackageInitTransition(this, it) }
		)
		on(
			any<TariffInit>(),
			{ packageTariffInitTransition(this, it) }
		)
		on(
			any<Error>(),
			{ packageErrorTransition(this, it) }
		)
		on(
			any<Click.Back>(),
			{ packageBackTransition(this, it) }
		)
		on(
			any<Click.Close>(),
			{ packageCloseTransition(this, it) }
		)
	}

	/**
	 * Apart from the payment root itself, this is the only root state that accepts PaymentInit, so
	 * the payment sub-flow can be entered only from here. PresetInit is not listed. All five
	 * select clicks, Confirm, Close, Back and Error go to the tariff child.
	 */
	private fun StateMachine.GraphBuilder<State, TariffEvent, Any>.StateDefinitionBuilder<RootTariffState>.configureTariffState() {
		on(
			any<TariffInit>(),
			{ tariffTariffInitTransition(this, it) }
		)
		on(
			any<SelectInit>(),
			{ tariffSelectInitTransition(this, it) }
		)
		on(
			any<PackageInit>(),
			{ tariffPackageInitTransition(this, it) }
		)
		on(
			any<PaymentInit>(),
			{ tariffPaymentInitTransition(this, it) }
		)
		on(
			any<Error>(),
			{ tariffErrorTransition(this, it) }
		)
		on(
			any<Click.Confirm>(),
			{ tariffConfirmTransition(this, it) }
		)
		on(
			any<Click.Close>(),
			{ tariffCloseTransition(this, it) }
		)
		on(
			any<Click.Back>(),
			{ tariffBackTransition(this, it) }
		)
		on(
			any<Click.SelectLimit>(),
			{ tariffSelectLimitTransition(this, it) }
		)
		on(
			any<Click.SelectBoost>(),
			{ tariffSelectBoostTransition(this, it) }
		)
		on(
			any<Click.SelectTurbo>(),
			{ tariffSelectTurboTransition(this, it) }
		)
		on(
			any<Click.SelectPremium>(),
			{ tariffSelectPremiumTransition(this, it) }
		)
		on(
			any<Click.SelectSuper>(),
			{ tariffSelectSuperTransition(this, it) }
		)
	}

	/**
	 * The payment root can hand back only to the tariff sub-flow, through TariffInit. SelectInit,
	 * PresetInit and PackageInit are not listed here.
	 */
	private fun StateMachine.GraphBuilder<State, TariffEvent, Any>.StateDefinitionBuilder<RootPaymentState>.configurePaymentState() {
		on(
			any<PaymentInit>(),
			{ paymentPaymentInitTransition(this, it) }
		)
		on(
			any<TariffInit>(),
			{ paymentTariffInitTransition(this, it) }
		)
		on(
			any<Click.Back>(),
			{ paymentBackTransition(this, it) }
		)
		on(
			any<Click.Close>(),
			{ paymentCloseTransition(this, it) }
		)
		on(
			any<Click.Confirm>(),
			{ paymentConfirmTransition(this, it) }
		)
		on(
			any<Error>(),
			{ paymentErrorTransition(this, it) }
		)
	}

	/**
	 * No transitions are defined, so Finish is terminal for this machine. Only
	 * recreateStateMachine gives a root that accepts events again.
	 */
	private fun StateMachine.GraphBuilder<State, TariffEvent, Any>.StateDefinitionBuilder<State.Finish>.configureFinishState() {

	}

	// region INIT transitions

	private fun StateMachine.GraphBuilder<State, TariffEvent, Any>.StateDefinitionBuilder<State.Init>.initSelectInitTransition(state: State.Init, event: SelectInit): TransitionTo<State, Any> {
		// Dispatch runs inside the transition lambda, before Tinder stores the new root state.
		// While the children react, the state getter still maps from the previous root, here Init,
		// which reports State.Init.
		dispatchSelectInit(event)
		// All fields come from the event. Note that the event's isEmptyPackage is stored as
		// isEmptyPackages on the root state.
		return state.transitionTo(
			State.RootsState.RootSelectedState(
				target = event.target,
				source = event.source,
				isEmptyPackages = event.isEmptyPackage,
				hiddenSelect = event.hiddenSelect,
				enableChangeParams = event.enableChangeParams,
				skipGeo = event.skipGeo
			)
		)
	}

	private fun StateMachine.GraphBuilder<State, TariffEvent, Any>.StateDefinitionBuilder<State.Init>.initPresetInitTransition(state: State.Init, event: PresetInit): TransitionTo<State, Any> {
		// The preset child receives the event first in both branches. The check below only decides
		// which root state follows.
		dispatchPresetInit(event)
		// This is an exact, case-sensitive match. Source "tariff" gives a RootTariffState with
		// empty target, reload false, no back navigation and backTarget null, so later clicks and
		// errors are routed to tariffStateMachine. Any other source, "Tariff" included, gives a
		// RootPresetState copied from the event.
		return if (event.source == "tariff") {
			state.transitionTo(
				State.RootsState.RootTariffState(
					target = "",
					source = event.source,
					reload = false,
					needPayBottomSheetImmediately = false,
					navigateBack = false,
					backTarget = null,
				)
			)
		} else {
			state.transitionTo(
				State.RootsState.RootPresetState(
					source = event.source,
					isEmptyPackages = event.isEmptyPackages,
					hiddenSelectLimit = event.hiddenSelectLimit,
					reselected = event.reselected,
					enableChangeParams = event.enableChangeParams,
					skipGeo = event.skipGeo
				)
			)
		}
	}

	private fun StateMachine.GraphBuilder<State, TariffEvent, Any>.StateDefinitionBuilder<State.Init>.initTariffInitTransition(state: State.Init, event: TariffInit): TransitionTo<State, Any> {
		// Every root field is copied from the event, so a TariffInit can ask for a reload or an
		// immediate pay bottom sheet.
		dispatchTariffInit(event)
		return state.transitionTo(
			State.RootsState.RootTariffState(
				target = event.target,
				source = event.source,
				reload = event.reload,
				navigateBack = event.navigateBack,
				backTarget = event.backTarget,
				needPayBottomSheetImmediately = event.needPayBottomSheetImmediately
			)
		)
	}

	private fun StateMachine.GraphBuilder<State, TariffEvent, Any>.StateDefinitionBuilder<State.Init>.initFastUpgradeTransition(state: State.Init, event: FastUpgradeTariff): TransitionTo<State, Any> {
		// Unlike TariffInit, only source is taken from the event. Target is empty, and reload,
		// navigateBack and needPayBottomSheetImmediately are false.
		dispatchFastUpgradeTariff(event)
		return state.transitionTo(
			State.RootsState.RootTariffState(
				target = "",
				source = event.source,
				reload = false,
				navigateBack = false,
				backTarget = null,
				needPayBottomSheetImmediately = false,
			)
		)
	}

	private fun StateMachine.GraphBuilder<State, TariffEvent, Any>.StateDefinitionBuilder<State.Init>.initCreateTariffByPlanTransition(state: State.Init, event: CreateTariffByPlan): TransitionTo<State, Any> {
		// Builds the same fixed root state as the fast-upgrade case. The two differ only in which
		// dispatcher runs and which event the tariff child receives.
		dispatchCreateTariffByPlan(event)
		return state.transitionTo(
			State.RootsState.RootTariffState(
				target = "",
				source = event.source,
				reload = false,
				navigateBack = false,
				backTarget = null,
				needPayBottomSheetImmediately = false,
			)
		)
	}

	private fun StateMachine.GraphBuilder<State, TariffEvent, Any>.StateDefinitionBuilder<State.Init>.initErrorTransition(state: State.Init, event: Error): TransitionTo<State, Any> {
		// Ends the flow as cancelled, Finish(true), without sending anything to any child.
		return state.transitionTo(
			State.Finish(true)
		)
	}

	private fun StateMachine.GraphBuilder<State, TariffEvent, Any>.StateDefinitionBuilder<State.Init>.initBackTransition(state: State.Init, event: Click.Back): TransitionTo<State, Any> {
		// Same outcome as Error from Init: the root goes to Finish(true) and the children are left
		// untouched.
		return state.transitionTo(
			State.Finish(true)
		)
	}

	// endregion

	// region ROOT SELECT transitions

	private fun StateMachine.GraphBuilder<State, TariffEvent, Any>.StateDefinitionBuilder<RootSelectedState>.selectedSelectInitTransition(state: RootSelectedState, event: SelectInit): TransitionTo<State, Any> {
		// The child gets the new event, but the root keeps the old RootSelectedState instance.
		// Fields such as target or skipGeo on the root still hold the values from the earlier
		// SelectInit.
		dispatchSelectInit(event)
		// A transition to the same state is still valid, so handleInvalidTransition does nothing
		// for it.
		return state.transitionTo(state)
	}

	private fun StateMachine.GraphBuilder<State, TariffEvent, Any>.StateDefinitionBuilder<RootSelectedState>.selectedPresetInitTransition(state: RootSelectedState, event: PresetInit): TransitionTo<State, Any> {
		// The selected child is finished by the dispatcher before the preset child starts. The
		// root then takes its fields from the PresetInit alone.
		dispatchPresetInit(event)
		return state.transitionTo(
			State.RootsState.RootPresetState(
				source = event.source,
				isEmptyPackages = event.isEmptyPackages,
				hiddenSelectLimit = event.hiddenSelectLimit,
				reselected = event.reselected,
				enableChangeParams = event.enableChangeParams,
				skipGeo = event.skipGeo
			)
		)
	}

	private fun StateMachine.GraphBuilder<State, TariffEvent, Any>.StateDefinitionBuilder<RootSelectedState>.selectedPackageInitTransition(state: RootSelectedState, event: PackageInit): TransitionTo<State, Any> {
		// Package can be reached only from the selected, preset, tariff or package roots, each
		// time through this same dispatcher.
		dispatchPackageInit(event)
		return state.transitionTo(
			State.RootsState.RootPackageState(
				target = event.target,
				source = event.source,
				isEmptyPackages = event.isEmptyPackage,
				reload = event.reload,
				enableChangeParams = event.enableChangeParams
			)
		)
	}

	private fun StateMachine.GraphBuilder<State, TariffEvent, Any>.StateDefinitionBuilder<RootSelectedState>.selectedTariffInitTransition(state: RootSelectedState, event: TariffInit): TransitionTo<State, Any> {
		// Every root field is copied from the event here as well, the same as the Init and preset
		// versions of this transition.
		dispatchTariffInit(event)
		return state.transitionTo(
			State.RootsState.RootTariffState(
				target = event.target,
				source = event.source,
				reload = event.reload,
				navigateBack = event.navigateBack,
				backTarget = event.backTarget,
				needPayBottomSheetImmediately = event.needPayBottomSheetImmediately
			)
		)
	}

	private fun StateMachine.GraphBuilder<State, TariffEvent, Any>.StateDefinitionBuilder<RootSelectedState>.selectedErrorTransition(state: RootSelectedState, event: Error): TransitionTo<State, Any> {
		// The child receives a new Error() instance, not the incoming event, so nothing carried on
		// the incoming Error is passed on. The tariff and payment roots forward the original
		// object instead.
		selectedStateMachine.stateMachine.transition(Error())
		return state.transitionTo(state)
	}

	private fun StateMachine.GraphBuilder<State, TariffEvent, Any>.StateDefinitionBuilder<RootSelectedState>.selectedSelectLimitTransition(state: RootSelectedState, event: Click.SelectLimit): TransitionTo<State, Any> {
		// Forwarded unchanged. Whether the click is valid is decided by the selected child, and
		// its result reaches subscribers through selectedStateMachine.state().
		selectedStateMachine.stateMachine.transition(event)
		return state.transitionTo(state)
	}

	private fun StateMachine.GraphBuilder<State, TariffEvent, Any>.StateDefinitionBuilder<RootSelectedState>.selectedSelectBoostTransition(state: RootSelectedState, event: Click.SelectBoost): TransitionTo<State, Any> {
		selectedStateMachine.stateMachine.transition(event)
		return state.transitionTo(state)
	}

	private fun StateMachine.GraphBuilder<State, TariffEvent, Any>.StateDefinitionBuilder<RootSelectedState>.selectedSelectTurboTransition(state: RootSelectedState, event: Click.SelectTurbo): TransitionTo<State, Any> {
		selectedStateMachine.stateMachine.transition(event)
		return state.transitionTo(state)
	}

	private fun StateMachine.GraphBuilder<State, TariffEvent, Any>.StateDefinitionBuilder<RootSelectedState>.selectedSelectPremiumTransition(state: RootSelectedState, event: Click.SelectPremium): TransitionTo<State, Any> {
		selectedStateMachine.stateMachine.transition(event)
		return state.transitionTo(state)
	}

	private fun StateMachine.GraphBuilder<State, TariffEvent, Any>.StateDefinitionBuilder<RootSelectedState>.selectedSelectSuperTransition(state: RootSelectedState, event: Click.SelectSuper): TransitionTo<State, Any> {
		selectedStateMachine.stateMachine.transition(event)
		return state.transitionTo(state)
	}

	private fun StateMachine.GraphBuilder<State, TariffEvent, Any>.StateDefinitionBuilder<RootSelectedState>.selectedBackTransition(state: RootSelectedState, event: Click.Back): TransitionTo<State, Any> {
		// Back is handled entirely by the child, sent as a new instance. The root leaves
		// RootSelectedState only when an init event for another sub-flow arrives.
		selectedStateMachine.stateMachine.transition(Click.Back())
		return state.transitionTo(state)
	}

	// endregion

	// region ROOT PRESET transitions

	private fun StateMachine.GraphBuilder<State, TariffEvent, Any>.StateDefinitionBuilder<RootPresetState>.presetPresetInitTransition(state: RootPresetState, event: PresetInit): TransitionTo<State, Any> {
		// As with the selected root, the preset child restarts on the new event while the root
		// keeps its first RootPresetState, including its reselected and hiddenSelectLimit values.
		dispatchPresetInit(event)
		return state.transitionTo(state)
	}

	private fun StateMachine.GraphBuilder<State, TariffEvent, Any>.StateDefinitionBuilder<RootPresetState>.presetSelectInitTransition(state: RootPresetState, event: SelectInit): TransitionTo<State, Any> {
		// The preset child is sent Finish before the selected child starts, so the two sub-flows
		// are not both left running after this handover.
		dispatchSelectInit(event)
		return state.transitionTo(
			State.RootsState.RootSelectedState(
				target = event.target,
				source = event.source,
				isEmptyPackages = event.isEmptyPackage,
				hiddenSelect = event.hiddenSelect,
				enableChangeParams = event.enableChangeParams,
				skipGeo = event.skipGeo
			)
		)
	}

	private fun StateMachine.GraphBuilder<State, TariffEvent, Any>.StateDefinitionBuilder<RootPresetState>.presetPackageInitTransition(state: RootPresetState, event: PackageInit): TransitionTo<State, Any> {
		// The root now names the package child, so later Back and Close go to packageStateMachine.
		dispatchPackageInit(event)
		return state.transitionTo(
			State.RootsState.RootPackageState(
				target = event.target,
				source = event.source,
				isEmptyPackages = event.isEmptyPackage,
				reload = event.reload,
				enableChangeParams = event.enableChangeParams
			)
		)
	}

	private fun StateMachine.GraphBuilder<State, TariffEvent, Any>.StateDefinitionBuilder<RootPresetState>.presetTariffInitTransition(state: RootPresetState, event: TariffInit): TransitionTo<State, Any> {
		// The preset root reaches the tariff root through this transition with every field copied
		// from the event.
		dispatchTariffInit(event)
		return state.transitionTo(
			State.RootsState.RootTariffState(
				target = event.target,
				source = event.source,
				reload = event.reload,
				navigateBack = event.navigateBack,
				backTarget = event.backTarget,
				needPayBottomSheetImmediately = event.needPayBottomSheetImmediately
			)
		)
	}

	private fun StateMachine.GraphBuilder<State, TariffEvent, Any>.StateDefinitionBuilder<RootPresetState>.presetErrorTransition(state: RootPresetState, event: Error): TransitionTo<State, Any> {
		// A new Error() goes to the preset child; the incoming object is not forwarded.
		presetStateMachine.getStateMachine().transition(Error())
		return state.transitionTo(state)
	}

	private fun StateMachine.GraphBuilder<State, TariffEvent, Any>.StateDefinitionBuilder<RootPresetState>.presetBackTransition(state: RootPresetState, event: Click.Back): TransitionTo<State, Any> {
		// Back stays inside the preset child; the root keeps its current RootPresetState.
		presetStateMachine.getStateMachine().transition(Click.Back())
		return state.transitionTo(state)
	}

	// endregion

	// region ROOT PACKAGE transitions

	private fun StateMachine.GraphBuilder<State, TariffEvent, Any>.StateDefinitionBuilder<RootPackageState>.packageSelectInitTransition(state: RootPackageState, event: SelectInit): TransitionTo<State, Any> {
		dispatchSelectInit(event)
		return state.transitionTo(
			State.RootsState.RootSelectedState(
				target = event.target,
				source = event.source,
				isEmptyPackages = event.isEmptyPackage,
				hiddenSelect = event.hiddenSelect,
				enableChangeParams = event.enableChangeParams,
				skipGeo = event.skipGeo
			)
		)
	}

	private fun StateMachine.GraphBuilder<State, TariffEvent, Any>.StateDefinitionBuilder<RootPackageState>.packagePackageInitTransition(state: RootPackageState, event: PackageInit): TransitionTo<State, Any> {
		dispatchPackageInit(event)
		// The package child restarts on the new event, but the root keeps the earlier
		// RootPackageState, so its target and reload values are not refreshed.
		return state.transitionTo(state)
	}

	private fun StateMachine.GraphBuilder<State, TariffEvent, Any>.StateDefinitionBuilder<RootPackageState>.packageTariffInitTransition(state: RootPackageState, event: TariffInit): TransitionTo<State, Any> {
		dispatchTariffInit(event)
		return state.transitionTo(
			State.RootsState.RootTariffState(
				target = event.target,
				source = event.source,
				reload = event.reload,
				navigateBack = event.navigateBack,
				backTarget = event.backTarget,
				needPayBottomSheetImmediately = event.needPayBottomSheetImmediately
			)
		)
	}

	private fun StateMachine.GraphBuilder<State, TariffEvent, Any>.StateDefinitionBuilder<RootPackageState>.packageErrorTransition(state: RootPackageState, event: Error): TransitionTo<State, Any> {
		// As in the selected and preset roots, the child gets a new Error() rather than the
		// incoming one.
		packageStateMachine.stateMachine.transition(Error())
		return state.transitionTo(state)
	}

	private fun StateMachine.GraphBuilder<State, TariffEvent, Any>.StateDefinitionBuilder<RootPackageState>.packageBackTransition(state: RootPackageState, event: Click.Back): TransitionTo<State, Any> {
		packageStateMachine.stateMachine.transition(Click.Back())
		return state.transitionTo(state)
	}

	private fun StateMachine.GraphBuilder<State, TariffEvent, Any>.StateDefinitionBuilder<RootPackageState>.packageCloseTransition(state: RootPackageState, event: Click.Close): TransitionTo<State, Any> {
		// Close is forwarded as a new instance. The root does not move to Finish, so ending the
		// flow is left to the package child's own state.
		packageStateMachine.stateMachine.transition(Click.Close())
		return state.transitionTo(state)
	}

	// endregion

	// region ROOT TARIFF transitions

	private fun StateMachine.GraphBuilder<State, TariffEvent, Any>.StateDefinitionBuilder<RootTariffState>.tariffSelectInitTransition(state: RootTariffState, event: SelectInit): TransitionTo<State, Any> {
		dispatchSelectInit(event)
		return state.transitionTo(
			State.RootsState.RootSelectedState(
				target = event.target,
				source = event.source,
				isEmptyPackages = event.isEmptyPackage,
				hiddenSelect = event.hiddenSelect,
				enableChangeParams = event.enableChangeParams,
				skipGeo = event.skipGeo
			)
		)
	}

	private fun StateMachine.GraphBuilder<State, TariffEvent, Any>.StateDefinitionBuilder<RootTariffState>.tariffTariffInitTransition(state: RootTariffState, event: TariffInit): TransitionTo<State, Any> {
		dispatchTariffInit(event)
		// The tariff child restarts on the event while the root keeps its earlier RootTariffState,
		// including its navigateBack and backTarget.
		return state.transitionTo(state)
	}

	private fun StateMachine.GraphBuilder<State, TariffEvent, Any>.StateDefinitionBuilder<RootTariffState>.tariffPackageInitTransition(state: RootTariffState, event: PackageInit): TransitionTo<State, Any> {
		dispatchPackageInit(event)
		return state.transitionTo(
			State.RootsState.RootPackageState(
				target = event.target,
				source = event.source,
				isEmptyPackages = event.isEmptyPackage,
				reload = event.reload,
				enableChangeParams = event.enableChangeParams
			)
		)
	}

	private fun StateMachine.GraphBuilder<State, TariffEvent, Any>.StateDefinitionBuilder<RootTariffState>.tariffPaymentInitTransition(state: RootTariffState, event: PaymentInit): TransitionTo<State, Any> {
		// This also sends Finish to the tariff child before the payment child starts. A later
		// TariffInit from the payment root therefore sends a new TariffInit to a finished tariff
		// child.
		dispatchPaymentInit(event)
		// Every payment field, including tariffId, rootId, walletId and cardId, is copied from the
		// event onto the root state.
		return state.transitionTo(
			State.RootsState.RootPaymentState(
				target = event.target,
				source = event.source,
				checkSource = event.checkSource,
				tariffId = event.tariffId,
				rootId = event.rootId,
				isInsufficientCoin = event.isInsufficientCoin,
				paymentType = event.paymentType,
				walletId = event.walletId,
				cardId = event.cardId,
				reload = event.reload,
				hasProduct = event.hasProduct
			)
		)
	}

	private fun StateMachine.GraphBuilder<State, TariffEvent, Any>.StateDefinitionBuilder<RootTariffState>.tariffErrorTransition(state: RootTariffState, event: Error): TransitionTo<State, Any> {
		// The original event object is forwarded, unlike the selected, preset and package roots,
		// which build a new Error().
		tariffStateMachine.stateMachine.transition(event)
		return state.transitionTo(state)
	}

	private fun StateMachine.GraphBuilder<State, TariffEvent, Any>.StateDefinitionBuilder<RootTariffState>.tariffConfirmTransition(state: RootTariffState, event: Click.Confirm): TransitionTo<State, Any> {
		// Confirm stays with the tariff child and the root stays in RootTariffState. Moving to
		// payment needs a separate PaymentInit.
		tariffStateMachine.stateMachine.transition(event)
		return state.transitionTo(state)
	}

	private fun StateMachine.GraphBuilder<State, TariffEvent, Any>.StateDefinitionBuilder<RootTariffState>.tariffCloseTransition(state: RootTariffState, event: Click.Close): TransitionTo<State, Any> {
		// Close and Back are both forwarded without changing the root, so leaving the tariff
		// sub-flow is decided by the tariff child's state.
		tariffStateMachine.stateMachine.transition(event)
		return state.transitionTo(state)
	}

	private fun StateMachine.GraphBuilder<State, TariffEvent, Any>.StateDefinitionBuilder<RootTariffState>.tariffBackTransition(state: RootTariffState, event: Click.Back): TransitionTo<State, Any> {
		tariffStateMachine.stateMachine.transition(event)
		return state.transitionTo(state)
	}

	private fun StateMachine.GraphBuilder<State, TariffEvent, Any>.StateDefinitionBuilder<RootTariffState>.tariffSelectLimitTransition(state: RootTariffState, event: Click.SelectLimit): TransitionTo<State, Any> {
		// The tariff root forwards the same five select clicks as the selected root, but to
		// tariffStateMachine.
		tariffStateMachine.stateMachine.transition(event)
		return state.transitionTo(state)
	}

	private fun StateMachine.GraphBuilder<State, TariffEvent, Any>.StateDefinitionBuilder<RootTariffState>.tariffSelectBoostTransition(state: RootTariffState, event: Click.SelectBoost): TransitionTo<State, Any> {
		tariffStateMachine.stateMachine.transition(event)
		return state.transitionTo(state)
	}

	private fun StateMachine.GraphBuilder<State, TariffEvent, Any>.StateDefinitionBuilder<RootTariffState>.tariffSelectTurboTransition(state: RootTariffState, event: Click.SelectTurbo): TransitionTo<State, Any> {
		tariffStateMachine.stateMachine.transition(event)
		return state.transitionTo(state)
	}

	private fun StateMachine.GraphBuilder<State, TariffEvent, Any>.StateDefinitionBuilder<RootTariffState>.tariffSelectPremiumTransition(state: RootTariffState, event: Click.SelectPremium): TransitionTo<State, Any> {
		tariffStateMachine.stateMachine.transition(event)
		return state.transitionTo(state)
	}

	private fun StateMachine.GraphBuilder<State, TariffEvent, Any>.StateDefinitionBuilder<RootTariffState>.tariffSelectSuperTransition(state: RootTariffState, event: Click.SelectSuper): TransitionTo<State, Any> {
		tariffStateMachine.stateMachine.transition(event)
		return state.transitionTo(state)
	}

	// endregion

	// region ROOT PAYMENT transitions

	private fun StateMachine.GraphBuilder<State, TariffEvent, Any>.StateDefinitionBuilder<RootPaymentState>.paymentPaymentInitTransition(state: RootPaymentState, event: PaymentInit): TransitionTo<State, Any> {
		// Unlike the other repeated init events, this replaces the root with a new
		// RootPaymentState built from the event. Values such as tariffId or cardId on the root
		// follow the latest PaymentInit.
		dispatchPaymentInit(event)
		return state.transitionTo(
			State.RootsState.RootPaymentState(
				target = event.target,
				source = event.source,
				checkSource = event.checkSource,
				tariffId = event.tariffId,
				rootId = event.rootId,
				isInsufficientCoin = event.isInsufficientCoin,
				paymentType = event.paymentType,
				walletId = event.walletId,
				cardId = event.cardId,
				reload = event.reload,
				hasProduct = event.hasProduct
			)
		)
	}

	private fun StateMachine.GraphBuilder<State, TariffEvent, Any>.StateDefinitionBuilder<RootPaymentState>.paymentTariffInitTransition(state: RootPaymentState, event: TariffInit): TransitionTo<State, Any> {
		// Returning to the tariff root sends Finish to the payment child, and the tariff child
		// receives the TariffInit after being finished earlier by dispatchPaymentInit.
		dispatchTariffInit(event)
		return state.transitionTo(
			State.RootsState.RootTariffState(
				target = event.target,
				source = event.source,
				reload = event.reload,
				navigateBack = event.navigateBack,
				backTarget = event.backTarget,
				needPayBottomSheetImmediately = event.needPayBottomSheetImmediately
			)
		)
	}

	private fun StateMachine.GraphBuilder<State, TariffEvent, Any>.StateDefinitionBuilder<RootPaymentState>.paymentErrorTransition(state: RootPaymentState, event: Error): TransitionTo<State, Any> {
		// The original Error is forwarded to the payment child, and the root stays in
		// RootPaymentState.
		paymentStateMachine.stateMachine.transition(event)
		return state.transitionTo(state)
	}

	private fun StateMachine.GraphBuilder<State, TariffEvent, Any>.StateDefinitionBuilder<RootPaymentState>.paymentConfirmTransition(state: RootPaymentState, event: Click.Confirm): TransitionTo<State, Any> {
		// Confirm, Close and Back are forwarded unchanged. The root leaves the payment state only
		// on TariffInit.
		paymentStateMachine.stateMachine.transition(event)
		return state.transitionTo(state)
	}

	private fun StateMachine.GraphBuilder<State, TariffEvent, Any>.StateDefinitionBuilder<RootPaymentState>.paymentCloseTransition(state: RootPaymentState, event: Click.Close): TransitionTo<State, Any> {
		paymentStateMachine.stateMachine.transition(event)
		return state.transitionTo(state)
	}

	private fun StateMachine.GraphBuilder<State, TariffEvent, Any>.StateDefinitionBuilder<RootPaymentState>.paymentBackTransition(state: RootPaymentState, event: Click.Back): TransitionTo<State, Any> {
		paymentStateMachine.stateMachine.transition(event)
		return state.transitionTo(state)
	}

	// endregion

	// region invalid transition

	private fun handleInvalidTransition(transition: Transition<State, TariffEvent, Any>) {
		// Tinder reports Invalid when the current root state has no handler for the event. The
		// root state is then left as it was.
		if (transition !is Transition.Valid) {
			// The Throwable is only built to give Timber a stack trace; it is not thrown. The
			// message reads the state getter, so it shows the active child's state, or State.Init
			// when the root is Init or Finish.
			Timber.e(Throwable("state is not valid $transition from state $state"))
			// The root machine is not moved to Finish here. Subscribers of state() see a cancelled
			// Finish, while the root keeps accepting whatever its current state accepts.
			stateProcessor.onNext(State.Finish(isFlowCancelled = true))
		}
	}

	// endregion

	// region dispatchers

	private fun dispatchSelectInit(event: SelectInit) {
		// Finish goes to each of the other four children first and the event to the selected child
		// last. Finish is sent even to children that were never started; how they handle it is up
		// to each child.
		presetStateMachine.getStateMachine().transition(TariffEvent.Finish())
		packageStateMachine.stateMachine.transition(TariffEvent.Finish())
		tariffStateMachine.stateMachine.transition(TariffEvent.Finish())
		paymentStateMachine.stateMachine.transition(TariffEvent.Finish())
		selectedStateMachine.stateMachine.transition(event)
	}

	private fun dispatchPresetInit(event: PresetInit) {
		// Same pattern for the preset child: the other four children are finished, then the preset
		// child receives the event.
		selectedStateMachine.stateMachine.transition(TariffEvent.Finish())
		packageStateMachine.stateMachine.transition(TariffEvent.Finish())
		tariffStateMachine.stateMachine.transition(TariffEvent.Finish())
		paymentStateMachine.stateMachine.transition(TariffEvent.Finish())
		presetStateMachine.getStateMachine().transition(event)
	}

	private fun dispatchPackageInit(event: PackageInit) {
		// Finish is sent to the preset child too, although PackageInit is accepted from the
		// preset, selected, package and tariff roots alike.
		selectedStateMachine.stateMachine.transition(TariffEvent.Finish())
		presetStateMachine.getStateMachine().transition(TariffEvent.Finish())
		tariffStateMachine.stateMachine.transition(TariffEvent.Finish())
		paymentStateMachine.stateMachine.transition(TariffEvent.Finish())
		packageStateMachine.stateMachine.transition(event)
	}

	private fun dispatchTariffInit(event: TariffInit) {
		// The payment child is finished here, which is what ends the payment sub-flow when the
		// root goes back from payment to tariff.
		selectedStateMachine.stateMachine.transition(TariffEvent.Finish())
		presetStateMachine.getStateMachine().transition(TariffEvent.Finish())
		packageStateMachine.stateMachine.transition(TariffEvent.Finish())
		paymentStateMachine.stateMachine.transition(TariffEvent.Finish())
		tariffStateMachine.stateMachine.transition(event)
	}

	private fun dispatchPaymentInit(event: PaymentInit) {
		// The tariff child is finished before the payment child starts, even though the payment
		// sub-flow is entered only from the tariff root.
		selectedStateMachine.stateMachine.transition(TariffEvent.Finish())
		presetStateMachine.getStateMachine().transition(TariffEvent.Finish())
		packageStateMachine.stateMachine.transition(TariffEvent.Finish())
		tariffStateMachine.stateMachine.transition(TariffEvent.Finish())
		paymentStateMachine.stateMachine.transition(event)
	}

	private fun dispatchFastUpgradeTariff(event: FastUpgradeTariff) {
		// Uses the same four Finish calls as dispatchTariffInit and ends at tariffStateMachine, so
		// the tariff child is the one that interprets FastUpgradeTariff.
		selectedStateMachine.stateMachine.transition(TariffEvent.Finish())
		presetStateMachine.getStateMachine().transition(TariffEvent.Finish())
		packageStateMachine.stateMachine.transition(TariffEvent.Finish())
		paymentStateMachine.stateMachine.transition(TariffEvent.Finish())
		tariffStateMachine.stateMachine.transition(event)
	}

	private fun dispatchCreateTariffByPlan(event: CreateTariffByPlan) {
		// Identical routing to the fast-upgrade dispatcher. The tariff child receives
		// CreateTariffByPlan and decides what it means.
		selectedStateMachine.stateMachine.transition(TariffEvent.Finish())
		presetStateMachine.getStateMachine().transition(TariffEvent.Finish())
		packageStateMachine.stateMachine.transition(TariffEvent.Finish())
		paymentStateMachine.stateMachine.transition(TariffEvent.Finish())
		tariffStateMachine.stateMachine.transition(event)
	}

	// endregion
}
