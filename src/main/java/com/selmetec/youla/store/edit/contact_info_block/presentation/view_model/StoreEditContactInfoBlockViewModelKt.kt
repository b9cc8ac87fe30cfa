package com.selmetec.youla.store.edit.contact_info_block.presentation.view_model
