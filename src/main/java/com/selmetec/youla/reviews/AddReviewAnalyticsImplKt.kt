package com.selmetec.youla.reviews
