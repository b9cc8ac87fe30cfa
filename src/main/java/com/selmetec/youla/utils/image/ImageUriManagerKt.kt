package com.selmetec.youla.utils.image
