package com.selmetec.youla.main
