package com.selmetec.youla.wallet.common.data.repository
