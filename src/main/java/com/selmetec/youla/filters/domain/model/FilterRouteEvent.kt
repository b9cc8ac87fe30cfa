package com.selmetec.youla.filters.domain.model
