package com.selmetec.youla.analitycs
