package com.selmetec.youla.tariff.domain.interactors
