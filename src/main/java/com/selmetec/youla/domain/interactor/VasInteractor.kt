package com.selmetec.youla.domain.interactor
