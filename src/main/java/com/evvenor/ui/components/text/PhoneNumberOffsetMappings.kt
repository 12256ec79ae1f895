package com.evvenor.ui.components.text

import androidx.compose.ui.text.input.OffsetMapping

// Maps cursor offsets between the raw digits and the formatted number with its inserted separators.
internal val phoneNumberOffsetMapping = object : OffsetMapping {
    // Separators follow the 3rd and 6th digits: offset 3 maps to 4 and offset 7 to 9, so ten
    // digits become twelve characters.
    override fun originalToTransformed(offset: Int): Int {
        return when {
            offset <= 2 -> offset
            offset <= 5 -> offset + 1
            offset > 5 -> offset + 2
            else -> 0
        }
    }

    // Inverse of the mapping above: transformed offsets 4..7 lose one separator and later ones
    // lose two, so 9 maps back to 7.
    override fun transformedToOriginal(offset: Int): Int {
        return when {
            offset <= 3 -> offset
            offset <= 7 -> offset - 1
            offset > 7 -> offset - 2
            else -> 0
        }
    }
}

// Same as above, for numbers starting with the "1" prefix, which gets its own separator.
internal val prefixPhoneNumberOffsetMapping = object : OffsetMapping {
    // The leading "1" gets its own separator, then 3 and 3 digits follow: offset 1 maps to 2, 4 to
    // 6 and 7 to 10.
    override fun originalToTransformed(offset: Int): Int {
        return when {
            offset <= 0 -> offset
            offset <= 3 -> offset + 1
            offset <= 6 -> offset + 2
            offset > 6 -> offset + 3
            else -> 0
        }
    }

    // Inverse of the prefixed mapping: transformed offsets 2..5 drop one, 6..9 drop two and higher
    // ones drop three, so 10 maps back to 7.
    override fun transformedToOriginal(offset: Int): Int {
        return when {
            offset <= 1 -> offset
            offset <= 5 -> offset - 1
            offset <= 9 -> offset - 2
            offset > 9 -> offset - 3
            else -> 0
        }
    }
}
