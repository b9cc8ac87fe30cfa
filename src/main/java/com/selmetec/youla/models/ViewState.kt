package com.selmetec.youla.models

/**
 * View rendering model.
 */
interface ViewState : com.selmetec.youla.presentation.model.ViewState
