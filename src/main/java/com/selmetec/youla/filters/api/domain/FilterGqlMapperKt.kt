package com.selmetec.youla.filters.api.domain
