package com.selmetec.youla.utils.delegates
