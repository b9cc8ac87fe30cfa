package com.selmetec.youla.utils
