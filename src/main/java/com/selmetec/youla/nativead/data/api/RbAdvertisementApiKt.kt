package com.selmetec.youla.nativead.data.api
