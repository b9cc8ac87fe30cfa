package com.selmetec.youla.store.edit.text_block.presentation.view_model
