/*
 * Checks the Canadian phone rules: which digit strings the validator accepts, and how phoneFilter
 * and PhoneNumberVisualTransformation add dashes. The transformation's offset mapping must move
 * the cursor to the same digit and back.
 */
package com.evvenor.utils

import androidx.compose.ui.text.AnnotatedString
import com.evvenor.ui.components.text.PhoneNumberVisualTransformation
import org.junit.Assert.assertEquals
import org.junit.Test

class PhoneNumberRulesTest {
    @Test
    fun canadianNumbersAreTenDigitsOrElevenWithLeadingOne() {
        val validator = PhoneNumberValidator()
        val verdicts = listOf("3065550123", "13065550123", "1306555012", "306555012", "30655501234", "306555012a", "")
            .map { validator.isCanadianPhoneNumber(it) }
        // Only ten digits, or eleven starting with 1, pass. A wrong length, a letter or an empty
        // string fails.
        assertEquals(listOf(true, true, false, false, false, false, false), verdicts)
    }

    @Test
    fun numbersAreFormattedWithDashesAndTheCursorFollows() {
        assertEquals("306-555-0123", phoneFilter("3065550123"))
        assertEquals("1-306-555-0123", phoneFilter("13065550123"))
        // Partial input gets dashes after each completed group, so "1306" already ends with a
        // dash.
        assertEquals("306-55", phoneFilter("30655"))
        assertEquals("1-306-", phoneFilter("1306"))

        for (digits in listOf("3065550123", "13065550123", "306555", "1306555")) {
            val shown = PhoneNumberVisualTransformation().filter(AnnotatedString(digits))
            assertEquals(phoneFilter(digits), shown.text.text)
            val mapping = shown.offsetMapping
            assertEquals(shown.text.length, mapping.originalToTransformed(digits.length))
            for (offset in 0..digits.length) {
                val moved = mapping.originalToTransformed(offset)
                // the cursor lands after the same digit, and maps back to where it was
                assertEquals(digits.take(offset), shown.text.text.take(moved).filter(Char::isDigit))
                assertEquals(offset, mapping.transformedToOriginal(moved))
            }
        }
    }
}
