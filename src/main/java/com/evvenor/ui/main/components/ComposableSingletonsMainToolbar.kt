/*
 * Builds three composable lambdas once, when the object initializes: the toolbar logo, a 24 dp
 * menu icon, and a sample MainToolbar with both callbacks left empty. The getters return the
 * stored instances unchanged, so repeated compositions reuse them.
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

// Shared composable lambda instances used by the main toolbar.
@Suppress("PrivatePropertyName")
internal object ComposableSingletonsMainToolbar {
  private var toolbarLogo: (@Composable () -> Unit) = composableLambdaInstance(1078534115, false,
      @Composable {
        MainToolbarLogo()
      }) as (@Composable () -> Unit)

  /**
   * This icon uses the same drawable and size as the menu icon in
   * ComposableSingletonsCustomClickable. It is still a separate instance with its own key, so
   * changing one does not change the other.
   */
  private var menuIcon: (@Composable () -> Unit) = composableLambdaInstance(1508503646, false,
      @Composable {
        Icon(
            painter = painterResource(R.drawable.ic_menu),
            contentDescription= null,
            modifier = Modifier.size(24.dp))
      }) as (@Composable () -> Unit)

  private var mainToolbarSample: (@Composable () -> Unit) = composableLambdaInstance(1903678837, false,
      @Composable {
        MainToolbar(
            {  },
            {  })
      }) as (@Composable () -> Unit)

  internal fun getToolbarLogo(): (@Composable () -> Unit) = toolbarLogo
  internal fun getMenuIcon(): (@Composable () -> Unit) = menuIcon
  internal fun getMainToolbarSample(): (@Composable () -> Unit) = mainToolbarSample
}
