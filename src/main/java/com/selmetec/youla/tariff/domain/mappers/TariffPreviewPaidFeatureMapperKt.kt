package com.selmetec.youla.tariff.domain.mappers
