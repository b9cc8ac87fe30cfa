package com.selmetec.youla.choose_location.presentation.view_model
