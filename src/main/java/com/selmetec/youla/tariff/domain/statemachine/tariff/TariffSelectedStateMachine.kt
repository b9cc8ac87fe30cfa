/*
 * Drives the picker screens for category, geo type, limits, boost, turbo, super and premium on a
 * Tinder StateMachine. From Init, a SelectInit opens the list named by its target. In each list,
 * Back and the list's own select click lead to another list, to RootPresetState, RootPackageState
 * or RootTariffState, or to Finish, mostly decided by the state's source string. Root states
 * accept only Finish, which returns to Init. States and events are matched through explicit
 * StateMachine.Matcher.any calls with Java classes. Every outcome the machine reports goes into
 * deliveryService, which state() exposes.
 */
package com.selmetec.youla.tariff.domain.statemachine.tariff

import com.tinder.StateMachine
import io.reactivex.Flowable
import io.reactivex.processors.BehaviorProcessor
import javax.inject.Inject
import timber.log.Timber

/** Выбор лимитов. */
internal const val TARGET_LIMITS = "target_limits"

/** Выбор категорий. */
internal const val TARGET_CATEGORY = "target_category"

/** Выбор гео. */
internal const val TARGET_GEO_TYPE = "target_geo_type"

/** Выбор Турбо. */
internal const val TARGET_TURBO = "target_turbo"

/** Выбор Бустов. */
internal const val TARGET_BOOST = "target_boost"

/** Выбор Суперов. */
internal const val TARGET_SUPER = "target_super"

/** Выбор Преимумов. */
internal const val TARGET_PREMIUM = "target_premium"

/**
 * Callers send events through stateMachine, read the state property and observe state(). The
 * setter is private, so recreateStateMachine is the only way the machine is replaced.
 */
class TariffSelectedStateMachine @Inject constructor() {

    /**
     * Start state of the machine built at construction. The recreate path overrides the start only
     * on the copy.
     */
    private val initialState: State.Init =
        State.Init
    /**
     * The processor behind state(). It is empty until the first reported transition, then replays
     * the latest state to each new subscriber.
     */
    private val deliveryService: BehaviorProcessor<State> =
        BehaviorProcessor.create()
    /**
     * Built during construction. buildGraph reads initialState at once, so that field must stay
     * declared above.
     */
    var stateMachine: StateMachine<State, TariffEvent, Any> = createStateMachine()
        private set

    private fun createStateMachine(): StateMachine<State, TariffEvent, Any> {
        return StateMachine.create { buildGraph(this) }
    }

    /**
     * Every state that a handler here moves to has a block, so invalid transitions come only from
     * events the current state does not handle. Matcher.any(Class) matches any instance of the
     * given class.
     */
    private fun buildGraph(graph: StateMachine.GraphBuilder<State, TariffEvent, Any>) {
        graph.initialState(initialState)
        graph.state(StateMachine.Matcher.any(
            State.Init::class.java)) { initState(this) }
        graph.state(StateMachine.Matcher.any(
            State.SelectedState.CategoryList::class.java)) {
            categoryListState(this)
        }
        graph.state(StateMachine.Matcher.any(
            State.SelectedState.GeoTypeList::class.java)) {
            geoTypeListState(this)
        }
        graph.state(StateMachine.Matcher.any(
            State.SelectedState.LimitsList::class.java)) {
            limitsListState(this)
        }
        graph.state(StateMachine.Matcher.any(
            State.SelectedState.BoostList::class.java)) {
            boostListState(this)
        }
        graph.state(StateMachine.Matcher.any(
            State.SelectedState.TurboList::class.java)) {
            turboListState(this)
        }
        graph.state(StateMachine.Matcher.any(
            State.SelectedState.SuperList::class.java)) {
            superListState(this)
        }
        graph.state(StateMachine.Matcher.any(
            State.SelectedState.PremiumList::class.java)) {
            premiumListState(this)
        }
        graph.state(StateMachine.Matcher.any(
            State.RootsState.RootPresetState::class.java)) {
            rootPresetState(this)
        }
        graph.state(StateMachine.Matcher.any(
            State.RootsState.RootPackageState::class.java)) {
            rootPackageState(this)
        }
        graph.state(StateMachine.Matcher.any(
            State.RootsState.RootTariffState::class.java)) {
            rootTariffState(this)
        }
        graph.state(StateMachine.Matcher.any(
            State.Finish::class.java)) { finishState(this) }
        graph.onTransition { event -> onTransition(event) }
    }

    /**
     * LimitsList handles only Back and SelectLimit; any other event there is invalid.
     */
    private fun limitsListState(
        stateBuilder: StateMachine.GraphBuilder<State, TariffEvent,
                Any>.StateDefinitionBuilder<State.SelectedState.LimitsList>,
    ) {
        // Inside the handler the receiver is the current LimitsList. this is therefore passed as
        // the state, and stateBuilder is named explicitly as the receiver of the extension.
        stateBuilder.on(StateMachine.Matcher.any(
            TariffEvent.Click.Back::class.java)) { back ->
            stateBuilder.limitsListBack(this, back)
        }
        stateBuilder.on(StateMachine.Matcher.any(
            TariffEvent.Click.SelectLimit::class.java)) { limit ->
            stateBuilder.limitsListSelectLimit(
                this,
                limit,
            )
        }
    }

    /**
     * Routes by source. "preset" and "addition_pay" end the flow as cancelled, and "package"
     * returns to RootPackageState settings. "tariff_next_package" and every other source go back
     * to the category list when skipGeo is set and to the geo type list otherwise; sources other
     * than "tariff_next_package" are reset to "init". Example: source "init" with skipGeo false
     * gives GeoTypeList("init", isEmptyPackages, hiddenSelectLimit). The list states built here
     * get only three arguments, so enableChangeParams and skipGeo are not passed on.
     */
    private fun StateMachine.GraphBuilder<State, TariffEvent,
            Any>.StateDefinitionBuilder<State.SelectedState.LimitsList>
    .limitsListBack(
        state: State.SelectedState.LimitsList,
        event: TariffEvent.Click.Back,
    ): StateMachine.Graph.State.TransitionTo<State, Any> {
        return when (state.source) {
            "tariff_next_package" -> if (state.skipGeo) {
                state.transitionTo(
                    State.SelectedState.CategoryList(state.source,
                        state.isEmptyPackages,
                        state.hiddenSelectLimit))
            } else {
                state.transitionTo(
                    State.SelectedState.GeoTypeList(state.source,
                        state.isEmptyPackages,
                        state.hiddenSelectLimit))
            }
            "preset" -> state.transitionTo(
                State.Finish(true))
            "package" -> state.transitionTo(
                State.RootsState.RootPackageState("target_package_settings",
                    source = state.source,
                    isEmptyPackages = state.isEmptyPackages,
                    reload = false,
                    enableChangeParams = state.enableChangeParams
                ))
            "addition_pay" -> state.transitionTo(
                State.Finish(true))
            else -> if (state.skipGeo) {
                state.transitionTo(
                    State.SelectedState.CategoryList("init",
                        state.isEmptyPackages,
                        state.hiddenSelectLimit))
            } else {
                state.transitionTo(
                    State.SelectedState.GeoTypeList("init",
                        state.isEmptyPackages,
                        state.hiddenSelectLimit))
            }
        }
    }

    /**
     * Ignores source: every limit choice leads to RootPackageState with "target_package_preview"
     * and reload false.
     */
    private fun StateMachine.GraphBuilder<State, TariffEvent,
            Any>.StateDefinitionBuilder<State.SelectedState.LimitsList>
    .limitsListSelectLimit(
        state: State.SelectedState.LimitsList,
        event: TariffEvent.Click.SelectLimit,
    ): StateMachine.Graph.State.TransitionTo<State, Any> {
        return state.transitionTo(
            State.RootsState.RootPackageState(target = "target_package_preview",
                source = state.source,
                isEmptyPackages = state.isEmptyPackages,
                reload = false,
                enableChangeParams = state.enableChangeParams))
    }

    /**
     * Boost, turbo, super and premium lists share one shape. Back leads to RootPackageState with
     * "target_package_settings", and the select click to the same state with
     * "target_package_preview". Both pass reload false and the list's own enableChangeParams.
     */
    private fun boostListState(
        stateBuilder: StateMachine.GraphBuilder<State, TariffEvent,
                Any>.StateDefinitionBuilder<State.SelectedState.BoostList>,
    ) {
        stateBuilder.on(StateMachine.Matcher.any(
            TariffEvent.Click.Back::class.java)) { back ->
            stateBuilder.boostListBack(
                this,
                back,
            )
        }
        stateBuilder.on(StateMachine.Matcher.any(
            TariffEvent.Click.SelectBoost::class.java)) { boost ->
            stateBuilder.boostListSelectBoost(
                this,
                boost,
            )
        }
    }

    /**
     * Unlike limitsListBack, no source is checked here. A BoostList opened with source
     * "addition_pay" still returns to RootPackageState rather than finishing.
     */
    private fun StateMachine.GraphBuilder<State, TariffEvent, Any>.StateDefinitionBuilder<State.SelectedState.BoostList>
    .boostListBack(
        state: State.SelectedState.BoostList,
        event: TariffEvent.Click.Back,
    ): StateMachine.Graph.State.TransitionTo<State, Any> {
        return state.transitionTo(
            State.RootsState.RootPackageState(target = "target_package_settings",
                source = state.source,
                isEmptyPackages = state.isEmptyPackages,
                reload = false,
                enableChangeParams = state.enableChangeParams))
    }

    private fun StateMachine.GraphBuilder<State, TariffEvent, Any>.StateDefinitionBuilder<State.SelectedState.BoostList>
    .boostListSelectBoost(
        state: State.SelectedState.BoostList,
        event: TariffEvent.Click.SelectBoost,
    ): StateMachine.Graph.State.TransitionTo<State, Any> {
        return state.transitionTo(
            State.RootsState.RootPackageState(target = "target_package_preview",
                source = state.source,
                isEmptyPackages = state.isEmptyPackages,
                reload = false,
                enableChangeParams = state.enableChangeParams))
    }

    private fun turboListState(
        stateBuilder: StateMachine.GraphBuilder<State, TariffEvent, Any>.StateDefinitionBuilder<State.SelectedState.TurboList>,
    ) {
        stateBuilder.on(StateMachine.Matcher.any(
            TariffEvent.Click.Back::class.java)) { back ->
            stateBuilder.turboListBack(
                this,
                back,
            )
        }
        stateBuilder.on(StateMachine.Matcher.any(
            TariffEvent.Click.SelectTurbo::class.java)) { turbo ->
            stateBuilder.turboListSelectTurbo(
                this,
                turbo,
            )
        }
    }

    private fun StateMachine.GraphBuilder<State, TariffEvent, Any>.StateDefinitionBuilder<State.SelectedState.TurboList>
    .turboListBack(
        state: State.SelectedState.TurboList,
        event: TariffEvent.Click.Back,
    ): StateMachine.Graph.State.TransitionTo<State, Any> {
        return state.transitionTo(
            State.RootsState.RootPackageState(target = "target_package_settings",
                source = state.source,
                isEmptyPackages = state.isEmptyPackages,
                reload = false,
                enableChangeParams = state.enableChangeParams))
    }

    private fun StateMachine.GraphBuilder<State, TariffEvent, Any>.StateDefinitionBuilder<State.SelectedState.TurboList>
    .turboListSelectTurbo(
        state: State.SelectedState.TurboList,
        event: TariffEvent.Click.SelectTurbo,
    ): StateMachine.Graph.State.TransitionTo<State, Any> {
        return state.transitionTo(
            State.RootsState.RootPackageState(
                "target_package_preview",
                source = state.source,
                isEmptyPackages = state.isEmptyPackages,
                reload = false,
                enableChangeParams = state.enableChangeParams))
    }

    private fun superListState(stateBuilder: StateMachine.GraphBuilder<State, TariffEvent,
            Any>.StateDefinitionBuilder<State.SelectedState.SuperList>,
    ) {
        stateBuilder.on(StateMachine.Matcher.any(
            TariffEvent.Click.Back::class.java)) { back ->
            stateBuilder.superListBack(
                this,
                back,
            )
        }
        stateBuilder.on(StateMachine.Matcher.any(
            TariffEvent.Click.SelectSuper::class.java)) { superEvent ->
            stateBuilder.superListSelectSuper(this,
                superEvent)
        }
    }

    private fun StateMachine.GraphBuilder<State, TariffEvent, Any>.StateDefinitionBuilder<State.SelectedState.SuperList>
    .superListBack(
        state: State.SelectedState.SuperList,
        event: TariffEvent.Click.Back,
    ): StateMachine.Graph.State.TransitionTo<State, Any> {
        return state.transitionTo(
            State.RootsState.RootPackageState(target = "target_package_settings",
                source = state.source,
                isEmptyPackages = state.isEmptyPackages,
                reload = false,
                enableChangeParams = state.enableChangeParams))
    }

    private fun StateMachine.GraphBuilder<State, TariffEvent, Any>.StateDefinitionBuilder<State.SelectedState.SuperList>
    .superListSelectSuper(
        state: State.SelectedState.SuperList,
        event: TariffEvent.Click.SelectSuper,
    ): StateMachine.Graph.State.TransitionTo<State, Any> {
        return state.transitionTo(
            State.RootsState.RootPackageState(target = "target_package_preview",
                source = state.source,
                isEmptyPackages = state.isEmptyPackages,
                reload = false,
                enableChangeParams = state.enableChangeParams))
    }

    private fun premiumListState(stateBuilder: StateMachine.GraphBuilder<State, TariffEvent,
            Any>.StateDefinitionBuilder<State.SelectedState.PremiumList>,
    ) {
        stateBuilder.on(StateMachine.Matcher.any(
            TariffEvent.Click.Back::class.java)) { back ->
            stateBuilder.premiumListBack(
                this,
                back,
            )
        }
        stateBuilder.on(StateMachine.Matcher.any(
            TariffEvent.Click.SelectPremium::class.java)) { premium ->
            stateBuilder.premiumListSelectPremium(
                this,
                premium,
            )
        }
    }

    private fun StateMachine.GraphBuilder<State, TariffEvent, Any>.StateDefinitionBuilder<State.SelectedState.PremiumList>
    .premiumListBack(
        state: State.SelectedState.PremiumList,
        event: TariffEvent.Click.Back,
    ): StateMachine.Graph.State.TransitionTo<State, Any> {
        return state.transitionTo(
            State.RootsState.RootPackageState(target = "target_package_settings",
                source = state.source,
                isEmptyPackages = state.isEmptyPackages,
                reload = false,
                enableChangeParams = state.enableChangeParams))
    }

    private fun StateMachine.GraphBuilder<State, TariffEvent, Any>.StateDefinitionBuilder<State.SelectedState.PremiumList>
    .premiumListSelectPremium(
        state: State.SelectedState.PremiumList,
        event: TariffEvent.Click.SelectPremium,
    ): StateMachine.Graph.State.TransitionTo<State, Any> {
        return state.transitionTo(
            State.RootsState.RootPackageState(target = "target_package_preview",
                source = state.source,
                isEmptyPackages = state.isEmptyPackages,
                reload = false,
                enableChangeParams = state.enableChangeParams))
    }

    /**
     * RootPresetState accepts only Finish; like the other root states, it returns to Init.
     */
    private fun rootPresetState(stateBuilder: StateMachine.GraphBuilder<State, TariffEvent,
            Any>.StateDefinitionBuilder<State.RootsState.RootPresetState>,
    ) {
        stateBuilder.on(StateMachine.Matcher.any(
            TariffEvent.Finish::class.java)) { finish ->
            stateBuilder.rootPresetFinish(
                this,
                finish,
            )
        }
    }

    private fun StateMachine.GraphBuilder<State, TariffEvent, Any>.StateDefinitionBuilder<State.RootsState.RootPresetState>
    .rootPresetFinish(
        state: State.RootsState.RootPresetState,
        event: TariffEvent.Finish,
    ): StateMachine.Graph.State.TransitionTo<State, Any> {
        return state.transitionTo(State.Init)
    }

    private fun rootPackageState(
        stateBuilder: StateMachine.GraphBuilder<State, TariffEvent,
                Any>.StateDefinitionBuilder<State.RootsState.RootPackageState>,
    ) {
        stateBuilder.on(StateMachine.Matcher.any(
            TariffEvent.Finish::class.java)) { finish ->
            stateBuilder.rootPackageFinish(this, finish)
        }
    }

    private fun StateMachine.GraphBuilder<State, TariffEvent, Any>.StateDefinitionBuilder<State.RootsState.RootPackageState>
    .rootPackageFinish(
        state: State.RootsState.RootPackageState,
        event: TariffEvent.Finish,
    ): StateMachine.Graph.State.TransitionTo<State, Any> {
        return state.transitionTo(State.Init)
    }

    /**
     * Init accepts SelectInit to open a list and Finish as a no-op reset.
     */
    private fun initState(stateBuilder: StateMachine.GraphBuilder
    <State, TariffEvent, Any>.StateDefinitionBuilder<State.Init>) {
        stateBuilder.on(StateMachine.Matcher.any(
            TariffEvent.SelectInit::class.java)) { selectInit ->
            stateBuilder.initSelectInit(
                this,
                selectInit,
            )
        }
        stateBuilder.on(StateMachine.Matcher.any(
            TariffEvent.Finish::class.java)) { finish ->
            stateBuilder.initFinish(
                this,
                finish,
            )
        }
    }

    /**
     * Targets are compared with literals equal to the TARGET_* constants above. An unknown target
     * is still a valid transition, to Finish(true), not an invalid one. Only LimitsList gets
     * hiddenSelect, skipGeo and a fixed false. Boost, super, turbo and premium get source,
     * isEmptyPackage and enableChangeParams. Category and geo type get hiddenSelect and back
     * instead. Example: target "target_geo_type" with back true gives GeoTypeList(source,
     * isEmptyPackage, hiddenSelect, true).
     */
    private fun StateMachine.GraphBuilder<State, TariffEvent, Any>.StateDefinitionBuilder<State.Init>
    .initSelectInit(
        state: State.Init,
        event: TariffEvent.SelectInit,
    ): StateMachine.Graph.State.TransitionTo<State, Any> {
        return when (event.target) {
            "target_limits" -> state.transitionTo(
                State.SelectedState.LimitsList(event.source,
                    event.isEmptyPackage,
                    event.hiddenSelect,
                    event.enableChangeParams,
                    event.skipGeo,
                    false))
            "target_boost" -> state.transitionTo(
                State.SelectedState.BoostList(event.source, event.isEmptyPackage,
                    event.enableChangeParams))
            "target_super" -> state.transitionTo(
                State.SelectedState.SuperList(event.source, event.isEmptyPackage,
                    event.enableChangeParams))
            "target_turbo" -> state.transitionTo(
                State.SelectedState.TurboList(event.source, event.isEmptyPackage,
                    event.enableChangeParams))
            "target_category" -> state.transitionTo(
                State.SelectedState.CategoryList(event.source, event.isEmptyPackage,
                    event.hiddenSelect, event.back))
            "target_premium" -> state.transitionTo(
                State.SelectedState.PremiumList(event.source, event.isEmptyPackage,
                    event.enableChangeParams))
            "target_geo_type" -> state.transitionTo(
                State.SelectedState.GeoTypeList(event.source, event.isEmptyPackage,
                    event.hiddenSelect, event.back))
            else -> state.transitionTo(State.Finish(true))
        }
    }

    /**
     * Valid self-transition: Finish in Init re-emits Init.
     */
    private fun StateMachine.GraphBuilder<State, TariffEvent, Any>.StateDefinitionBuilder<State.Init>
    .initFinish(
        state: State.Init,
        event: TariffEvent.Finish,
    ): StateMachine.Graph.State.TransitionTo<State, Any> {
        return state.transitionTo(State.Init)
    }

    private fun rootTariffState(stateBuilder: StateMachine.GraphBuilder<State,
            TariffEvent, Any>.StateDefinitionBuilder<State.RootsState.RootTariffState>,
    ) {
        stateBuilder.on(StateMachine.Matcher.any(
            TariffEvent.Finish::class.java)) { finishEvent ->
            stateBuilder.rootTariffFinish(
                this,
                finishEvent,
            )
        }
    }

    private fun StateMachine.GraphBuilder<State, TariffEvent, Any>.StateDefinitionBuilder<State.RootsState.RootTariffState>
    .rootTariffFinish(
        state: State.RootsState.RootTariffState,
        event: TariffEvent.Finish,
    ): StateMachine.Graph.State.TransitionTo<State, Any> {
        return state.transitionTo(State.Init)
    }

    private fun finishState(stateBuilder: StateMachine.GraphBuilder<State, TariffEvent,
            Any>.StateDefinitionBuilder<State.Finish>,
    ) {
        // Terminal state: no transitions are defined.
    }

    /**
     * Invalid events leave the machine where it is, yet subscribers get Finish(true), so the state
     * property and the last emitted value can differ. The log message reads the unchanged state.
     */
    private fun onTransition(event: StateMachine.Transition<State, TariffEvent, Any>) {
        if (event is StateMachine.Transition.Valid) {
            deliveryService.onNext(event.toState)
        } else {
            Timber.e(Throwable("state is not valid $event from state $state"))
            deliveryService.onNext(State.Finish(true))
        }
    }

    /**
     * Declared after its use in onTransition. It is a getter, so it is read only when called.
     */
    val state: State
        get() = stateMachine.state

    /**
     * CategoryList handles only Back and SelectCategory.
     */
    private fun categoryListState(stateBuilder: StateMachine.GraphBuilder<State, TariffEvent,
            Any>.StateDefinitionBuilder<State.SelectedState.CategoryList>,
    ) {
        stateBuilder.on(StateMachine.Matcher.any(TariffEvent.Click.Back::class.java)) { back ->
            stateBuilder.categoryListBack(
                this,
                back,
            )
        }
        stateBuilder.on(StateMachine.Matcher.any(
            TariffEvent.Click.SelectCategory::class.java)) { select ->
            stateBuilder.categoryListSelect(
                this,
                select,
            )
        }
    }

    /**
     * "package" returns to RootPackageState settings with enableChangeParams forced true. "tariff"
     * and "tariff_next_package" return to RootTariffState with "target_package_settings" and the
     * list's source. Any other source, "init" included, ends the flow as cancelled.
     */
    private fun StateMachine.GraphBuilder<State, TariffEvent, Any>.StateDefinitionBuilder<State.SelectedState.CategoryList>
    .categoryListBack(
        state: State.SelectedState.CategoryList,
        event: TariffEvent.Click.Back,
    ): StateMachine.Graph.State.TransitionTo<State, Any> {
        return when (state.source) {
            "package" -> state.transitionTo(
                State.RootsState.RootPackageState("target_package_settings",
                    source = state.source,
                    isEmptyPackages = state.isEmptyPackages,
                    reload = false,
                    enableChangeParams = true))
            "tariff" -> state.transitionTo(
                State.RootsState.RootTariffState("target_package_settings",
                    state.source, false, false, null, false))
            "tariff_next_package" -> state.transitionTo(
                State.RootsState.RootTariffState("target_package_settings",
                    state.source, false, false, null, false))
            else -> state.transitionTo(State.Finish(true))
        }
    }

    /**
     * "package" always goes to RootPresetState with hiddenSelectLimit and reselected true, and
     * passes skipSelectGeo on as skipGeo. For "tariff_next_package" and other sources,
     * skipSelectGeo decides between RootPresetState and the geo type list. Other sources are
     * rewritten to "geo_types" on the preset route and to "init" on the geo route. Example: source
     * "init" with skipSelectGeo true gives RootPresetState("geo_types", ..., reselected = false,
     * enableChangeParams = true, skipGeo = true).
     */
    private fun StateMachine.GraphBuilder<State, TariffEvent, Any>.StateDefinitionBuilder<State.SelectedState.CategoryList>
    .categoryListSelect(
        state: State.SelectedState.CategoryList,
        event: TariffEvent.Click.SelectCategory,
    ): StateMachine.Graph.State.TransitionTo<State, Any> {
        return when (state.source) {
            "package" -> state.transitionTo(
                State.RootsState.RootPresetState(state.source,
                    isEmptyPackages = state.isEmptyPackages,
                    hiddenSelectLimit = true,
                    reselected = true,
                    enableChangeParams = true,
                    skipGeo = event.skipSelectGeo))
            "tariff_next_package" -> {
                if (event.skipSelectGeo) {
                    state.transitionTo(
                        State.RootsState.RootPresetState(state.source,
                            isEmptyPackages = state.isEmptyPackages,
                            hiddenSelectLimit = state.hiddenSelectLimit,
                            reselected = false,
                            enableChangeParams = true, skipGeo = event.skipSelectGeo))
                } else {
                    state.transitionTo(State.SelectedState.GeoTypeList(
                        state.source,
                        state.isEmptyPackages,
                        state.hiddenSelectLimit))
                }
            }
            else -> when (event.skipSelectGeo) {
                true -> state.transitionTo(
                    State.RootsState.RootPresetState("geo_types",
                        isEmptyPackages = state.isEmptyPackages,
                        hiddenSelectLimit = state.hiddenSelectLimit,
                        reselected = false,
                        enableChangeParams = true, skipGeo = event.skipSelectGeo))
                else -> state.transitionTo(
                    State.SelectedState.GeoTypeList("init",
                        state.isEmptyPackages,
                        state.hiddenSelectLimit))
            }
        }
    }

    /**
     * GeoTypeList handles only Back and SelectGeoType.
     */
    private fun geoTypeListState(stateBuilder: StateMachine.GraphBuilder<State, TariffEvent,
            Any>.StateDefinitionBuilder<State.SelectedState.GeoTypeList>,
    ) {
        stateBuilder.on(StateMachine.Matcher.any(
            TariffEvent.Click.Back::class.java)) { back ->
            stateBuilder.geoTypeListBack(
                this,
                back,
            )
        }
        stateBuilder.on(StateMachine.Matcher.any(
            TariffEvent.Click.SelectGeoType::class.java)) { type ->
            stateBuilder.geoTypeListSelect(
                this,
                type,
            )
        }
    }

    /**
     * "package" returns to RootPackageState settings. Other sources go back to the category list,
     * keeping "tariff_next_package" and rewriting anything else to "init". CategoryList gets three
     * arguments here, without the back flag that SelectInit can pass.
     */
    private fun StateMachine.GraphBuilder<State, TariffEvent, Any>.StateDefinitionBuilder<State.SelectedState.GeoTypeList>
    .geoTypeListBack(
        state: State.SelectedState.GeoTypeList,
        event: TariffEvent.Click.Back,
    ): StateMachine.Graph.State.TransitionTo<State, Any> {
        return when (state.source) {
            "package" -> state.transitionTo(
                State.RootsState.RootPackageState("target_package_settings",
                source = state.source, isEmptyPackages = state.isEmptyPackages,
                    reload = false,
                    enableChangeParams = true))
            "tariff_next_package" -> state.transitionTo(
                State.SelectedState.CategoryList(
                    state.source,
                    state.isEmptyPackages,
                    state.hiddenSelectLimit))
            else -> state.transitionTo(
                State.SelectedState.CategoryList("init",
                    state.isEmptyPackages,
                    state.hiddenSelectLimit))
        }
    }

    /**
     * Every branch goes to RootPresetState with skipGeo false and enableChangeParams true.
     * "package" forces hiddenSelectLimit and reselected true. Other sources keep hiddenSelectLimit
     * and pass reselected false. Any source other than "tariff_next_package" becomes "geo_types",
     * the literal that TariffPresetStateMachine's PresetLimit error handler branches on.
     */
    private fun StateMachine.GraphBuilder<State, TariffEvent, Any>.StateDefinitionBuilder<State.SelectedState.GeoTypeList>
    .geoTypeListSelect(
        state: State.SelectedState.GeoTypeList,
        event: TariffEvent.Click.SelectGeoType,
    ): StateMachine.Graph.State.TransitionTo<State, Any> {
        return when (state.source) {
            "package" -> state.transitionTo(
                State.RootsState.RootPresetState(
                    state.source,
                    isEmptyPackages = state.isEmptyPackages,
                    hiddenSelectLimit = true,
                    reselected = true,
                    enableChangeParams = true, skipGeo = false))
            "tariff_next_package" -> state.transitionTo(
                State.RootsState.RootPresetState(state.source,
                isEmptyPackages = state.isEmptyPackages,
                    hiddenSelectLimit = state.hiddenSelectLimit,
                    reselected = false,
                    enableChangeParams = true, skipGeo = false))
            else -> state.transitionTo(
                State.RootsState.RootPresetState("geo_types",
                    isEmptyPackages = state.isEmptyPackages,
                    hiddenSelectLimit = state.hiddenSelectLimit,
                    reselected = false,
                    enableChangeParams = true, skipGeo = false))
        }
    }

    /**
     * Used only by recreateStateMachine inside with. It overrides the start copied from the
     * current state.
     */
    private fun recreateWith(
        initial: State,
        builder: StateMachine.GraphBuilder<State, TariffEvent, Any>,
    ) {
        builder.initialState(initial)
    }

    fun recreateStateMachine(initial: State) {
        // `with` copies the existing graph, including the onTransition listener registered in
        // buildGraph, and changes only the initial state. No transition is fired, so a
        // deliveryService that holds a state of the old machine is given the new one, and state()
        // does not replay the stale state. A Flowable taken earlier from state() still starts with
        // the old snapshot.
        stateMachine = stateMachine.with { recreateWith(initial, builder = this) }
        if (deliveryService.hasValue()) deliveryService.onNext(initial)
    }

    /**
     * this.state is read when state() is called. A subscriber that attaches later first sees that
     * snapshot, then the processor's latest value if it has one.
     */
    fun state(): Flowable<State> {
        return deliveryService.startWith(this.state)
    }
}
