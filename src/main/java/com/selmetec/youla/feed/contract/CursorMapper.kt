/*
 * Maps a database Cursor to a value of T and lists its projection as strings.
 */
package com.selmetec.youla.feed.contract

import android.database.Cursor

import io.reactivex.functions.Function

import kotlin.sequences.Sequence

interface CursorMapper<out T> : Function<Cursor, @UnsafeVariance T> {
    fun getProjection(): Sequence<String>
}
