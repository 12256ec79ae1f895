package com.evvenor.domain.orders.data.remote

/**
 * Server endpoint names sent with each request; they must match the server's strings exactly.
 */
private const val ENDPOINT_CREATE = "order.create"
private const val ENDPOINT_GET = "order.get"
private const val ENDPOINT_REVIEW = "order.review"
private const val ENDPOINT_PAY = "order.pay"
private const val ENDPOINT_PROMO_CODE = "promo"
