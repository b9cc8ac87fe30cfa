/*
 * Interactor id that InteractorParams.Carousel passes to its sealed parent class.
 */
package com.selmetec.youla.models

const val CAROUSEL_INTERACTOR: Int = -1100
