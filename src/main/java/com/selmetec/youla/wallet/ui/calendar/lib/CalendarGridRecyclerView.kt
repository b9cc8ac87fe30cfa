package com.selmetec.youla.wallet.ui.calendar.lib
