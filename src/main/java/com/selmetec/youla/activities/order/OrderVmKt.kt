package com.selmetec.youla.activities.order
