package com.selmetec.youla.store.edit.product_search.presentation.view_model
