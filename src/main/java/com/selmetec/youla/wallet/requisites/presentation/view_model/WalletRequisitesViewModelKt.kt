package com.selmetec.youla.wallet.requisites.presentation.view_model
