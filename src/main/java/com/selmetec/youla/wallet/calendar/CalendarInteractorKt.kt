package com.selmetec.youla.wallet.calendar
