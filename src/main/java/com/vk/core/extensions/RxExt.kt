/*
 * RxJava Observable extensions that keep only items of the reified type T; the first casts inside
 * map, the second through cast(T::class.java).
 */
package com.vk.core.extensions

import io.reactivex.rxjava3.core.Observable

inline fun <reified T> Observable<*>.filterIsInstance(): Observable<T> =
    filter { item: Any? -> item is T }.map { item: Any? -> item as T }

inline fun <reified T : Any> Observable<*>.filterIsInstanceOf(): Observable<T> =
    filter { item: Any? -> item is T }.cast(T::class.java)
