package com.selmetec.youla.categories.impl.internal.presentation.choose
