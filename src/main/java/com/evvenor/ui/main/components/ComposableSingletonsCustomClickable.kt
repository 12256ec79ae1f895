/*
 * Builds four composable lambdas once, when the object initializes: a right-arrow icon, a menu
 * icon, and two samples that pass those icons into CustomClickable and CustomIconClickable. The
 * samples use fixed labels and empty click handlers. They read the icon properties only when their
 * blocks run in a composition. The getters return the stored instances, so repeated compositions
 * reuse the same lambda objects instead of allocating new ones.
 */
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
  private var arrowRightIcon: (@Composable () -> Unit) = composableLambdaInstance(-1663464291, false,
      @Composable {
        // No tint is passed here, unlike the pencil icon in the buttons object, so Icon falls back
        // to its default content-colour tint.
        Icon(
            painter = painterResource(R.drawable.arrow_simple_right),
            contentDescription= null,
            modifier = Modifier.size(24.dp))
      }) as (@Composable () -> Unit)

  /**
   * Depends on arrowRightIcon already being assigned, so arrowRightIcon must stay declared above;
   * reordering would pass an uninitialized icon.
   */
  private var customClickableSample: (@Composable () -> Unit) = composableLambdaInstance(1664203033, false,
      @Composable {
        // The icon argument is the stored arrowRightIcon instance rather than a fresh lambda, so
        // getArrowRightIcon and this sample share one object.
        CustomClickable(
            text = "Select active car",
            onClick = {  },
            icon = arrowRightIcon)
      }) as (@Composable () -> Unit)

  private var menuIcon: (@Composable () -> Unit) = composableLambdaInstance(2100293987, false,
      @Composable {
        Icon(
            painter = painterResource(R.drawable.ic_menu),
            contentDescription= null,
            modifier = Modifier.size(24.dp))
      }) as (@Composable () -> Unit)

  /**
   * Reads menuIcon, so it must stay declared after it for the same initialization-order reason.
   */
  private var customIconClickableSample: (@Composable () -> Unit) = composableLambdaInstance(-1887582386, false,
      @Composable {
        // The click handler is an empty lambda, so tapping this sample does nothing.
        CustomIconClickable(
            text = "Support",
            onClick = {  },
            icon = menuIcon)
      }) as (@Composable () -> Unit)

  internal fun getArrowRightIcon(): (@Composable () -> Unit) = arrowRightIcon
  internal fun getCustomClickableSample(): (@Composable () -> Unit) = customClickableSample
  internal fun getMenuIcon(): (@Composable () -> Unit) = menuIcon
  internal fun getCustomIconClickableSample(): (@Composable () -> Unit) = customIconClickableSample
}
