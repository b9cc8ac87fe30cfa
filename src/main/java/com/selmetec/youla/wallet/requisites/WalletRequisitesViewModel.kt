package com.selmetec.youla.wallet.requisites
