package com.selmetec.youla.push
