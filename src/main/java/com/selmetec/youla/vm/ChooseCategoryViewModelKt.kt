package com.selmetec.youla.vm
