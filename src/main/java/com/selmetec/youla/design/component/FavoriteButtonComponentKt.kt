package com.selmetec.youla.design.component
