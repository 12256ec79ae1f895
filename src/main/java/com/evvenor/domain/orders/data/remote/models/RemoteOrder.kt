package com.evvenor.domain.orders.data.remote.models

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
 * Контракт между сущностью-заказами из запроса сервера и доменным слоем.
 */
@Serializable
internal data class RemoteOrder (
  val id: Long,

  @SerialName("city")
  val addressCity: String,

  @SerialName("country")
  val addressCountry: String,

  @SerialName("address")
  val addressStreet: String,

  @SerialName("car_brand")
  val carBrand: String,

  @SerialName("car_class")
  val carClass: RemoteCarClass,

  @SerialName("car_model")
  val carModel: String,

  @SerialName("car_number")
  val carPlateNumber: String,

  @SerialName("lat")
  val latitude: Double,

  @SerialName("lng")
  val longitude: Double,

  @SerialName("review_comment")
  val reviewComment: String?,

  @SerialName("review_rating")
  val reviewRating: Int?,

  @Serializable(with = LocalDateSerializer::class)
  @SerialName("order_date")
  val orderDate: LocalDate,

  @SerialName("discount")
  val orderDiscountPercentage: Int,

  @SerialName("pay_type")
  val orderPaymentType: RemotePaymentType,

  @SerialName("pay_complete")
  val orderPaymentComplete: Boolean,

  @SerialName("price")
  val orderPriceCents: Int,

  @SerialName("price_total")
  val orderPriceCentsFull: Float,

  @SerialName("promocode")
  val orderPromoCode: String,

  @SerialName("service")
  val orderServiceType: RemoteServiceType,

  @Serializable(with = LocalTimeSerializer::class)
  @SerialName("order_time")
  val orderTime: LocalTime,

  val status: String,

  @SerialName("name")
  val userName: String,

  @SerialName("phone")
  val userPhoneNumber: String
)
