package com.selmetec.youla.presentation.model

/**
 * Маркер всех моделей - состояний для View.
 * Они описывают как именно нужно отображать View.
 * */
interface ViewState
