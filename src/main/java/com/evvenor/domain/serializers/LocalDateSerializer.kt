/*
 * A kotlinx.serialization serializer that stores a LocalDate as a single string primitive, written
 * with toString and read with LocalDate.parse.
 */
package com.evvenor.domain.serializers

import java.time.LocalDate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Writes a [LocalDate] as plain text, an ISO-8601 date, e.g. 2024-05-01, and reads the same form back.
 */
object LocalDateSerializer : KSerializer<LocalDate> {
    /**
     * The STRING kind tells formats such as JSON to expect a quoted value; the serial name must
     * differ from every other serializer's.
     */
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("com.evvenor.domain.serializers.LocalDateSerializer", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: LocalDate) {
        encoder.encodeString(value.toString())
    }

    /**
     * Any other form, e.g. 2024-5-1, throws DateTimeParseException and fails the whole decode.
     */
    override fun deserialize(decoder: Decoder): LocalDate = LocalDate.parse(decoder.decodeString())
}
