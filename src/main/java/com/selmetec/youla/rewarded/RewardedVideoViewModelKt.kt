package com.selmetec.youla.rewarded
