package com.evvenor.utils

import com.evvenor.CANADIAN_COUNTRY_CODE

private const val CANADIAN_NUMBER_WITH_COUNTRY_CODE = 11
private const val CANADIAN_PHONE_NUMBER = 10

/**
 * Class that contains methods to check phone numbers
 * */
class PhoneNumberValidator {

    /**
     * Checks if a given phone number is a valid phone number
     * @param phone The phone number
     * @return true if the phone is valid, false otherwise
     * */
    fun isCanadianPhoneNumber(phone: String): Boolean {
        // A leading 1 is read as the country code, so 11 characters are required; any other start
        // needs exactly 10.
        return if (phone.startsWith(CANADIAN_COUNTRY_CODE)) {
            phone.length == CANADIAN_NUMBER_WITH_COUNTRY_CODE && phone.isNumeric()
        } else {
            // An empty string fails here because its length is not 10, even though isNumeric
            // accepts it.
            phone.length == CANADIAN_PHONE_NUMBER && phone.isNumeric()
        }
    }

    /**
     * Checks if a string is numeric
     * @return true if the string is numeric, false otherwise
     * */
    private fun String.isNumeric(): Boolean {
        // isDigit accepts any Unicode digit, not only ASCII 0 to 9, so such characters also pass.
        return all { char -> char.isDigit() }
    }
}
