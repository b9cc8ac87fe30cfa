package com.selmetec.youla.store.info.show_case.presentation.view_model
