package com.selmetec.youla.saved_search.analitycs
