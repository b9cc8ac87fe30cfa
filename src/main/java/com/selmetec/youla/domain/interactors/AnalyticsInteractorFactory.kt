/*
 * Returns the analytics interactor for a type, usable as factory[type].
 */
package com.selmetec.youla.domain.interactors

interface AnalyticsInteractorFactory {
    operator fun get(type: String): AnalyticsInteractor
}
