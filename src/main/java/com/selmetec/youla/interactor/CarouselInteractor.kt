package com.selmetec.youla.interactor
