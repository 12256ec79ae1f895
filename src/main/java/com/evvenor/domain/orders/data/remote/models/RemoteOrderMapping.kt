package com.evvenor.domain.orders.data.remote.models

import com.evvenor.domain.address.models.Address
import com.evvenor.domain.address.models.Coordinates
import com.evvenor.domain.cars.models.Car
import com.evvenor.domain.orders.data.remote.enumerations.toDomain
import com.evvenor.domain.orders.models.Order
import com.evvenor.domain.orders.models.OrderDetails
import com.evvenor.domain.orders.models.Review
import com.evvenor.domain.user.models.User
import java.time.LocalDateTime

/**
 * The server does not send back the order's comment, so it reads as empty; the review is set only
 * when both its comment and rating are present.
 */
internal fun RemoteOrder.toDomain() = Order(
    id = id,
    address = Address(
        city = addressCity,
        country = addressCountry,
        street = addressStreet,
    ),
    car = Car(
        brand = carBrand,
        model = carModel,
        carClass = carClass.toDomain(),
        plateNumber = carPlateNumber,
    ),
    coordinates = Coordinates(latitude, longitude),
    details = OrderDetails(
        comment = "",
        discountPercentage = orderDiscountPercentage,
        paymentType = orderPaymentType.toDomain(),
        priceCents = orderPriceCents,
        promoCode = orderPromoCode,
        serviceType = orderServiceType.toDomain(),
        time = LocalDateTime.of(orderDate, orderTime),
    ),
    review = if (reviewComment != null && reviewRating != null)
        Review(reviewComment, reviewRating)
    else null,
    user = User(userName, userPhoneNumber),
)
