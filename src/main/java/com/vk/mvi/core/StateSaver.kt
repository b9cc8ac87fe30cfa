package com.vk.mvi.core

import android.os.Parcelable

/**
 * Round-trips the state through Parcelable; onRestoreState may return null.
 */
interface StateSaver<S> {
    /**
     * Конвертация из состояния в [Parcelable]
     */
    fun onSaveState(): Parcelable?

    /**
     * Конвертация из [Parcelable] в состояние
     * @return стартовое состояние системы
     */
    fun onRestoreState(data: Parcelable): S?
}
