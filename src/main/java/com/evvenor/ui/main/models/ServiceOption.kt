package com.evvenor.ui.main.models

import com.evvenor.domain.orders.enumerations.ServiceType

/**
 * Represents a selectable service option.
 *
 * @property type
 * The type of service.
 * @property name
 * The name of the service as a string resource.
 * @property description
 * The description of the service as a string resource.
 * @property details
 * The additional details for this service as a string resource.
 * @property price
 * The service's price, taken from its type.
 */
data class ServiceOption(
	val type: ServiceType,
	val name: Int,
	val description: Int,
	val details: Int
) {
	/**
	 * Copied from type when the option is built; name, description and details hold resource ids,
	 * not text.
	 */
	val price: Double = type.price
}
