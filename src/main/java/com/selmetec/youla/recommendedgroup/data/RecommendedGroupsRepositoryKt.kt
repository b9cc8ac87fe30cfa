package com.selmetec.youla.recommendedgroup.data
