package com.selmetec.youla.filters.fastfilters
