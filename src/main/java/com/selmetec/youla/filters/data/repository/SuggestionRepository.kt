package com.selmetec.youla.filters.data.repository
