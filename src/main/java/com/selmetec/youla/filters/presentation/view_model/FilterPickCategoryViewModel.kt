package com.selmetec.youla.filters.presentation.view_model
