package com.selmetec.youla.utils.span
