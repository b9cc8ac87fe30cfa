package com.selmetec.youla.adapters

/**
 * Sealed: all subtypes and Targeted implementors must sit in this package and module.
 */
sealed class CommonUIEvent : UIEvent {
    /**
     * Событие имеет явно-указанное состояние назначение
     * @property targetScreen - идентификатор назначения события
     */
    sealed interface Targeted {
        val targetScreen: Int
    }
}
