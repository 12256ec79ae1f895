/*
 * Describes the JSON body for creating an order, which kotlinx.serialization encodes under
 * snake_case keys, with the date and time written by custom LocalDate and LocalTime serializers.
 */
package com.evvenor.domain.orders.data.remote.requests

import com.evvenor.domain.orders.data.remote.enumerations.RemoteCarClass
import com.evvenor.domain.orders.data.remote.enumerations.RemotePaymentType
import com.evvenor.domain.orders.data.remote.enumerations.RemoteServiceType
import com.evvenor.domain.serializers.LocalDateSerializer
import com.evvenor.domain.serializers.LocalTimeSerializer
import java.time.LocalDate
import java.time.LocalTime
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON keys do not follow the property names: carPlateNumber is sent as "car_number" and
 * orderType as "service". Because no property has a default, every one must be supplied when
 * building or decoding. The private discount, price and promocode properties are still serialized,
 * so they appear in the JSON even though other Kotlin code cannot read them after construction.
 */
@Serializable
internal data class CreateOrderRequest(
    @SerialName("city") val addressCity: String,
    @SerialName("country") val addressCountry: String,
    @SerialName("address") val addressStreet: String,
    @SerialName("car_brand") val carBrand: String,
    @SerialName("car_class") val carClass: RemoteCarClass,
    @SerialName("car_model") val carModel: String,
    @SerialName("car_number") val carPlateNumber: String,
    @SerialName("lat") val latitude: Double,
    @SerialName("lng") val longitude: Double,
    @SerialName("comment") val orderComment: String,
    @SerialName("order_date") @Serializable(with = LocalDateSerializer::class) val orderDate: LocalDate,
    @SerialName("discount") private val orderDiscountPercentage: Int,
    @SerialName("pay_type") val orderPaymentType: RemotePaymentType,
    @SerialName("price") private val orderPriceCents: Int,
    @SerialName("promocode") private val orderPromoCode: String,
    @SerialName("order_time") @Serializable(with = LocalTimeSerializer::class) val orderTime: LocalTime,
    @SerialName("service") val orderType: RemoteServiceType,
    @SerialName("name") val userName: String,
    @SerialName("phone") val userPhone: String
)
