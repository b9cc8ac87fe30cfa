package com.selmetec.youla.domain.mappers
