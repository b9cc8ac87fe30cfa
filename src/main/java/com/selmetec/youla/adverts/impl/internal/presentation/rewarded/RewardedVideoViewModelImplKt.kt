package com.selmetec.youla.adverts.impl.internal.presentation.rewarded
