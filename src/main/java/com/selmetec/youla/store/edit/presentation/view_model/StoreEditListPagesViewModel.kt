package com.selmetec.youla.store.edit.presentation.view_model
