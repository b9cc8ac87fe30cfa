package com.selmetec.youla.adapters;
