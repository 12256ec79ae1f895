/*
 * Wraps PlaceOrderToolbar as a composable, passing the back and prices click callbacks through
 * unchanged.
 */
package com.evvenor.ui.order

import androidx.compose.runtime.Composable
import com.evvenor.ui.order.components.PlaceOrderToolbar

@Composable
fun PlaceOrderToolbarContent(onBackClick: () -> Unit, onPricesClick: () -> Unit) = PlaceOrderToolbar(onBackClick, onPricesClick)
