package com.selmetec.youla.wallet.ui.utils
