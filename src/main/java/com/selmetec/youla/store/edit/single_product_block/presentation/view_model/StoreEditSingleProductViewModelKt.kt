package com.selmetec.youla.store.edit.single_product_block.presentation.view_model
