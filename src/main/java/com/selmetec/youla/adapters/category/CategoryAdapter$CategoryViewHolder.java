package com.selmetec.youla.adapters.category;
