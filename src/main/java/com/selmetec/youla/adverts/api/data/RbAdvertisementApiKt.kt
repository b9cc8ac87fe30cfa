package com.selmetec.youla.adverts.api.data
