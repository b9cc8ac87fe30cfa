/*
 * Integer discount type codes, exposed to Java as static fields of DiscountKt.
 */
@file:JvmName("DiscountKt")

package com.selmetec.youla.data.model

const val TYPE_COUPON = 3
const val TYPE_USER_DISCOUNT = 4
