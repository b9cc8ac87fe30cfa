package com.selmetec.youla.analitycs.impl
