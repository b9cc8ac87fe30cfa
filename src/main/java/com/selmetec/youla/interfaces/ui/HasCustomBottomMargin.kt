package com.selmetec.youla.interfaces.ui

interface HasCustomBottomMargin {
    /**
     * Задает отступ от нижней границы экрана
     */
    fun setBottomMargin(margin: Int)
}
