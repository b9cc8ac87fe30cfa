package com.selmetec.youla.market.huawei.map
