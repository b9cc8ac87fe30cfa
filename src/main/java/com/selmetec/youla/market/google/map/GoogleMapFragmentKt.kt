package com.selmetec.youla.market.google.map
