package com.evvenor.domain.tutorial.data
