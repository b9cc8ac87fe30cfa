/*
 * Integer discount type codes, which JvmName exposes to Java as DiscountKt.
 */
@file:JvmName("DiscountKt")

package com.selmetec.youla.models

const val TYPE_COUPON = 3
const val TYPE_USER_DISCOUNT = 4
