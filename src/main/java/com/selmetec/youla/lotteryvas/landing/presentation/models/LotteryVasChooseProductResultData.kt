/*
 * Wraps one nullable product id; as a plain class, it compares by reference.
 */
package com.selmetec.youla.lotteryvas.landing.presentation.models

class LotteryVasChooseProductResultData(val productId: String?)
