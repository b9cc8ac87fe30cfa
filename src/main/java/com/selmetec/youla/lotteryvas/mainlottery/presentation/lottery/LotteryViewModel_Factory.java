/*
 * Builds LotteryViewModel objects by combining one value known only at call time, a
 * SavedStateHandle, with seven dependencies held as providers. Unlike the other factories here, it
 * does not implement Dagger's Factory interface, because get() needs that handle as an argument.
 * LotteryViewModel_Factory_Impl adapts it to LotteryViewModel.Factory. Each get() resolves all
 * seven providers anew and passes them, after the handle, to newInstance(), which alone calls the
 * LotteryViewModel constructor.
 */
package com.selmetec.youla.lotteryvas.mainlottery.presentation.lottery;

import androidx.lifecycle.SavedStateHandle;

import com.selmetec.youla.lotteryvas.mainlottery.domain.LotteryReducer;
import com.selmetec.youla.lotteryvas.mainlottery.domain.mapper.LotteryStatusToStateMapper;
import com.selmetec.youla.lotteryvas.mainlottery.domain.sideeffect.LotteryLogicSideEffect;
import com.selmetec.youla.lotteryvas.mainlottery.domain.sideeffect.LotteryRouterSideEffect;
import com.selmetec.youla.lotteryvas.mainlottery.domain.sideeffect.LotteryServiceSideEffect;
import com.selmetec.youla.utils.rx.SchedulersFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LotteryViewModel_Factory {
  // The handle is not among the stored fields: it differs for each view model and arrives through
  // get().
  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<LotteryReducer> lotteryReducerProvider;

  private final Provider<LotteryLogicSideEffect> lotteryLogicSideEffectProvider;

  private final Provider<LotteryServiceSideEffect> lotteryServiceSideEffectProvider;

  private final Provider<LotteryRouterSideEffect> lotteryRouterSideEffectProvider;

  // Two mappers, LotteryStateToLotteryViewStateMapper and LotteryStatusToStateMapper, are passed
  // as separate arguments. Their types differ, so swapping them fails to compile.
  private final Provider<LotteryStateToLotteryViewStateMapper> lotteryStateToLotteryViewStateMapperProvider;

  private final Provider<LotteryStatusToStateMapper> lotteryStatusToStateMapperProvider;

  public LotteryViewModel_Factory(Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<LotteryReducer> lotteryReducerProvider,
      Provider<LotteryLogicSideEffect> lotteryLogicSideEffectProvider,
      Provider<LotteryServiceSideEffect> lotteryServiceSideEffectProvider,
      Provider<LotteryRouterSideEffect> lotteryRouterSideEffectProvider,
      Provider<LotteryStateToLotteryViewStateMapper> lotteryStateToLotteryViewStateMapperProvider,
      Provider<LotteryStatusToStateMapper> lotteryStatusToStateMapperProvider) {
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.lotteryReducerProvider = lotteryReducerProvider;
    this.lotteryLogicSideEffectProvider = lotteryLogicSideEffectProvider;
    this.lotteryServiceSideEffectProvider = lotteryServiceSideEffectProvider;
    this.lotteryRouterSideEffectProvider = lotteryRouterSideEffectProvider;
    this.lotteryStateToLotteryViewStateMapperProvider = lotteryStateToLotteryViewStateMapperProvider;
    this.lotteryStatusToStateMapperProvider = lotteryStatusToStateMapperProvider;
  }

  // The caller must supply the SavedStateHandle, which is forwarded untouched as the first
  // constructor argument. Every call returns a new LotteryViewModel with freshly resolved
  // dependencies.
  public LotteryViewModel get(SavedStateHandle savedStateHandle) {
    return newInstance(savedStateHandle, schedulersFactoryProvider.get(), lotteryReducerProvider.get(), lotteryLogicSideEffectProvider.get(), lotteryServiceSideEffectProvider.get(), lotteryRouterSideEffectProvider.get(), lotteryStateToLotteryViewStateMapperProvider.get(), lotteryStatusToStateMapperProvider.get());
  }

  // Stores the providers only. Nothing is resolved until a view model is requested, so creating
  // this factory early costs no dependency lookups.
  public static LotteryViewModel_Factory create(Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<LotteryReducer> lotteryReducerProvider,
      Provider<LotteryLogicSideEffect> lotteryLogicSideEffectProvider,
      Provider<LotteryServiceSideEffect> lotteryServiceSideEffectProvider,
      Provider<LotteryRouterSideEffect> lotteryRouterSideEffectProvider,
      Provider<LotteryStateToLotteryViewStateMapper> lotteryStateToLotteryViewStateMapperProvider,
      Provider<LotteryStatusToStateMapper> lotteryStatusToStateMapperProvider) {
    return new LotteryViewModel_Factory(schedulersFactoryProvider, lotteryReducerProvider, lotteryLogicSideEffectProvider, lotteryServiceSideEffectProvider, lotteryRouterSideEffectProvider, lotteryStateToLotteryViewStateMapperProvider, lotteryStatusToStateMapperProvider);
  }

  // Takes the handle first and then the seven dependencies in the same order that get() resolves
  // them, matching the LotteryViewModel constructor.
  public static LotteryViewModel newInstance(SavedStateHandle savedStateHandle,
      SchedulersFactory schedulersFactory, LotteryReducer lotteryReducer,
      LotteryLogicSideEffect lotteryLogicSideEffect,
      LotteryServiceSideEffect lotteryServiceSideEffect,
      LotteryRouterSideEffect lotteryRouterSideEffect,
      LotteryStateToLotteryViewStateMapper lotteryStateToLotteryViewStateMapper,
      LotteryStatusToStateMapper lotteryStatusToStateMapper) {
    return new LotteryViewModel(savedStateHandle, schedulersFactory, lotteryReducer, lotteryLogicSideEffect, lotteryServiceSideEffect, lotteryRouterSideEffect, lotteryStateToLotteryViewStateMapper, lotteryStatusToStateMapper);
  }
}
