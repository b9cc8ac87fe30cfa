/*
 * RxJava predicate that passes every route except PacketsRoute.Empty, so later operators only
 * receive non-empty routes.
 */
package com.selmetec.youla.tariff.domain.interactors

import com.selmetec.youla.tariff.domain.router.PacketsRoute

import io.reactivex.functions.Predicate

internal object RouteEventsFilter : Predicate<PacketsRoute> {
    override fun test(route: PacketsRoute): Boolean = route !is PacketsRoute.Empty
}
