/*
 * Holds two composable lambdas that are built once, when the object is first used: a car-wash
 * order label and a grey 24 dp pencil icon. Each one is wrapped by composableLambdaInstance under
 * a fixed key and cast to a plain composable type. Its getter hands it out unchanged, so every
 * caller shares one instance.
 */
package com.evvenor.ui.main.components

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.evvenor.R
import com.evvenor.ui.theme.MedGrey

// Shared composable lambda instances used by the button components.
@Suppress("PrivatePropertyName")
internal object ComposableSingletonsButtons {
  private var orderWashText: (@Composable () -> Unit) = composableLambdaInstance(1928641593, false,
      @Composable {
        Text(
            text = stringResource(R.string.main_order_a_car_wash))
      }) as (@Composable () -> Unit)

  private var editIcon: (@Composable () -> Unit) = composableLambdaInstance(-1968269417, false,
      @Composable {
        // A null contentDescription marks the pencil as decorative, so accessibility services do
        // not announce it.
        Icon(
            painter = painterResource(R.drawable.icon_pencil),
            contentDescription= null,
            modifier = Modifier.size(24.dp),
            tint = MedGrey)
      }) as (@Composable () -> Unit)

  internal fun getOrderWashText(): (@Composable () -> Unit) = orderWashText
  internal fun getEditIcon(): (@Composable () -> Unit) = editIcon
}
