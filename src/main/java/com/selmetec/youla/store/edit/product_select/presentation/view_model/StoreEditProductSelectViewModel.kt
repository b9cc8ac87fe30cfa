package com.selmetec.youla.store.edit.product_select.presentation.view_model
