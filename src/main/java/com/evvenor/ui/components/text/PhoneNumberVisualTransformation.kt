/*
 * Displays phone input through phoneFilter, pairing the result with one of two cursor offset
 * mappings so the caret lands correctly among inserted separators.
 */
package com.evvenor.ui.components.text

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

import com.evvenor.CANADIAN_COUNTRY_CODE
import com.evvenor.utils.phoneFilter

class PhoneNumberVisualTransformation : VisualTransformation {
    override fun filter(text: AnnotatedString): TransformedText {
        val filteredText = phoneFilter(text.text)
        // The test runs on the raw input, since the chosen mapping converts offsets of that
        // unformatted text.
        return if (text.text.startsWith(CANADIAN_COUNTRY_CODE)) {
            TransformedText(AnnotatedString(filteredText), prefixPhoneNumberOffsetMapping)
        } else {
            TransformedText(AnnotatedString(filteredText), phoneNumberOffsetMapping)
        }
    }
}
