package com.selmetec.youla.repository.cache
