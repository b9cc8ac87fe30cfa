package com.selmetec.youla.impl.internal.presentation.view_model
