package com.selmetec.youla.lotteryvas.landing.presentation.models

/**
 * Класс результата, полученного с экрана выбора товара
 */
class ChooseProductResultData(val productId: String?)
