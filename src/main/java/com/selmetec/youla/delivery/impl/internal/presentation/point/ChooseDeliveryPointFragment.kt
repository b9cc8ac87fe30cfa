package com.selmetec.youla.delivery.impl.internal.presentation.point
