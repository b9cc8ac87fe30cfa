package com.selmetec.youla.wallet.balance.presentation.view_model
