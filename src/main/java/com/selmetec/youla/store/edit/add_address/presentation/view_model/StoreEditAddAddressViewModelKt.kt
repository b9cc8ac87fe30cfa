package com.selmetec.youla.store.edit.add_address.presentation.view_model
