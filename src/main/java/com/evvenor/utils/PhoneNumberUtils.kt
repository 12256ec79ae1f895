package com.evvenor.utils

import com.evvenor.CANADIAN_COUNTRY_CODE
import com.evvenor.DASH

/**
 * This method will apply phone mask to the input and return it
 * @param number The raw number
 * @return The masked phone number
 * */
fun phoneFilter(number: String): String {
    // Each insert shifts later digits right, so the later offsets count the dashes already added:
    // "15551234567" becomes "1-555-123-4567".
    val builder = StringBuilder(number)

    if (number.startsWith(CANADIAN_COUNTRY_CODE)) {
        if (builder.isNotEmpty()) {
            builder.insert(1, DASH)
        }

        if (builder.length >= 5) {
            builder.insert(5, DASH)
        }

        if (builder.length >= 9) {
            builder.insert(9, DASH)
        }
    } else {
        // Without a leading 1 the dashes fall after three and six digits: "5551234567" becomes
        // "555-123-4567"; short input keeps only the dashes it reaches.
        if (builder.length >= 3) {
            builder.insert(3, DASH)
        }

        if (builder.length >= 7) {
            builder.insert(7, DASH)
        }
    }

    return builder.toString()
}
