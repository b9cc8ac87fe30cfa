package com.selmetec.youla.navigation.screen

import android.os.Parcelable
import java.util.UUID

/**
 * Базовый класс экрана
 * Используется для списка цепочек, поэтому хранит id для
 * последующей идентификации
 */
abstract class Screen : Parcelable {
    /**
     * Each instance gets a fresh random UUID, and ScreenParceler restores the saved id.
     */
    open var id: String = UUID.randomUUID().toString()
        internal set
}
