package com.ixrevan.sns.core.presentation
