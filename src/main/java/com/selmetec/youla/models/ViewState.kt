package com.selmetec.youla.models

/**
 * View rendering model.
 */
interface ViewState
