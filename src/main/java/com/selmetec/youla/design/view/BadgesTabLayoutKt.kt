package com.selmetec.youla.design.view
