package com.selmetec.youla.filters.domain.mapper
