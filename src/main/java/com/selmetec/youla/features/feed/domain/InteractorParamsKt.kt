/*
 * Holds the fixed interactor id that InteractorParams.Carousel passes up.
 */
@file:JvmName("InteractorParamsKt")

package com.selmetec.youla.features.feed.domain

const val CAROUSEL_INTERACTOR: Int = -1100
