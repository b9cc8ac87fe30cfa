package com.selmetec.youla.store.edit.gallery_text_block.presentation.view_model
