package com.selmetec.youla.wallet.domain
