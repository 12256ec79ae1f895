/*
 * Builds two composable lambdas once, when the object initializes. Both render the first entry of
 * SERVICE_OPTIONS through ServiceOptionItem: one selected with default sizing, the other
 * unselected with wrap-content sizing. The getters return the stored instances unchanged.
 */
package com.evvenor.ui.main.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import com.evvenor.ui.main.SERVICE_OPTIONS

// Shared composable lambda instances used by the service options.
@Suppress("PrivatePropertyName")
internal object ComposableSingletonsServiceOptions {
  private var selectedOptionSample: (@Composable () -> Unit) = composableLambdaInstance(-538213783, false,
      @Composable {
        // first() throws NoSuchElementException when SERVICE_OPTIONS is empty. The call runs each
        // time the lambda composes, not when the object initializes, so an empty list fails only
        // when the sample is displayed. No modifier is passed, so ServiceOptionItem's own default
        // applies.
        ServiceOptionItem(
            serviceOption = SERVICE_OPTIONS.first(),
            isSelected = true,
            onClick = {  })
      }) as (@Composable () -> Unit)

  private var unselectedOptionSample: (@Composable () -> Unit) = composableLambdaInstance(-1239236603, false,
      @Composable {
        Box(modifier = Modifier.width(IntrinsicSize.Min).height(IntrinsicSize.Max))
        // Same first option as selectedOptionSample but unselected and wrap-content sized, to show the
        // other state.
        ServiceOptionItem(
            serviceOption = SERVICE_OPTIONS.first(),
            isSelected = false,
            modifier = Modifier.wrapContentSize(),
            onClick = {  })
      }) as (@Composable () -> Unit)

  internal fun getSelectedOptionSample(): (@Composable () -> Unit) = selectedOptionSample
  internal fun getUnselectedOptionSample(): (@Composable () -> Unit) = unselectedOptionSample
}
