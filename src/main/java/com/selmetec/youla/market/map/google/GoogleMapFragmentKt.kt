package com.selmetec.youla.market.map.google
