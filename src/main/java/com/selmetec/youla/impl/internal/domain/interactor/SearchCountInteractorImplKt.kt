package com.selmetec.youla.impl.internal.domain.interactor
