package com.selmetec.youla.wallet.data
