/*
 * Location helpers: conversion to ExtendedLocation and a check for the zero point.
 */
@file:JvmName("LocationExtKt")

package com.selmetec.youla.geo.data.model

import com.selmetec.youla.location.Location
import com.selmetec.youla.models.entity.ExtendedLocation

fun Location.toExtendedLocation(): ExtendedLocation {
    return ExtendedLocation(this.lat, this.lng)
}

/**
 * True only when both coordinates are exactly 0.0.
 */
fun Location.isDefault(): Boolean {
    return this.lat == 0.0 && this.lng == 0.0
}
