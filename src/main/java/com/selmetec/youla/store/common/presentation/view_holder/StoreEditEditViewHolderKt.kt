package com.selmetec.youla.store.common.presentation.view_holder
