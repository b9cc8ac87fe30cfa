package com.selmetec.youla.safe_deal.presentation
