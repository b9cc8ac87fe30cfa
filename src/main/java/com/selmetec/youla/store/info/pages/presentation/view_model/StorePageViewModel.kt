package com.selmetec.youla.store.info.pages.presentation.view_model
