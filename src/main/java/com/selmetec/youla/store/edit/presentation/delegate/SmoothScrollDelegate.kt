package com.selmetec.youla.store.edit.presentation.delegate
