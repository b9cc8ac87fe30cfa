package com.selmetec.youla.interfaces.ui

interface HasCustomSideMargins {

    /**
     * Задает боковые отступы для вью
     */
    fun setSideMargins(marginSide: Int)
}
