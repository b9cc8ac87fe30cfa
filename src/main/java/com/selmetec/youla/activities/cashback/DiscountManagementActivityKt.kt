package com.selmetec.youla.activities.cashback
