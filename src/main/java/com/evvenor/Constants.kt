package com.evvenor

/** The delay in hours before requesting a review. */
const val REVIEW_DELAY_HOURS: Long = 24L

/** The Canadian country code. */
const val CANADIAN_COUNTRY_CODE = "1"

/** A dash for use when joining string parts. */
const val DASH = "-"

/** The support email address. */
const val SUPPORT_EMAIL_ADDRESS = "info@company.example"
