package com.selmetec.youla.p2prate
