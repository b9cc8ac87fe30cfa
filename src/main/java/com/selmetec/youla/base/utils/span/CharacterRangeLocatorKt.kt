package com.selmetec.youla.base.utils.span
