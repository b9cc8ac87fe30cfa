package com.selmetec.youla.saved_search.domain.mapper
