package com.evvenor.ui.main.components

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.evvenor.R

// Shared composable lambda instances used by the clickable components.
@Suppress("PrivatePropertyName")
internal object ComposableSingletonsCustomClickable {
  private var lambda_1: (@Composable () -> Unit) = composableLambdaInstance(-1663464291, false,
      @Composable {
        Icon(
            painter = painterResource(R.drawable.arrow_simple_right),
            contentDescription= null,
            modifier = Modifier.size(24.dp))
      }) as (@Composable () -> Unit)

  /**
   * Depends on lambda_1 already being assigned, so lambda_1 must stay declared above; reordering
   * would pass an uninitialized icon.
   */
  private var lambda_2: (@Composable () -> Unit) = composableLambdaInstance(1664203033, false,
      @Composable {
        // Both samples use empty actions, so clicking them does nothing; these are for display
        // only.
        CustomClickable(
            text = "Select active car",
            onClick = {  },
            icon = lambda_1)
      }) as (@Composable () -> Unit)

  private var lambda_3: (@Composable () -> Unit) = composableLambdaInstance(2100293987, false,
      @Composable {
        Icon(
            painter = painterResource(R.drawable.ic_menu),
            contentDescription= null,
            modifier = Modifier.size(24.dp))
      }) as (@Composable () -> Unit)

  /**
   * Reads lambda_3, so it must stay declared after it for the same initialization-order reason.
   */
  private var lambda_4: (@Composable () -> Unit) = composableLambdaInstance(-1887582386, false,
      @Composable {
        CustomIconClickable(
            text = "Support",
            onClick = {  },
            icon = lambda_3)
      }) as (@Composable () -> Unit)

  /**
   * Each getter returns the single shared instance, never a fresh lambda.
   */
  internal fun getLambda_1(): (@Composable () -> Unit) = lambda_1
  internal fun getLambda_2(): (@Composable () -> Unit) = lambda_2
  internal fun getLambda_3(): (@Composable () -> Unit) = lambda_3
  internal fun getLambda_4(): (@Composable () -> Unit) = lambda_4
}
