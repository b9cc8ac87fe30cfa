package com.selmetec.youla.resume
