/*
 * The activity puts one Compose tree inside the app theme: a scaffold with a titled top bar over a
 * scrolling column of option items. The screen composable takes only a back callback and keeps no
 * state of its own beyond the scroll position; the activity passes finish() as that callback.
 */
package com.evvenor.activity

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.evvenor.R
import com.evvenor.ui.components.AppTopAppBar
import com.evvenor.ui.components.TopBarBackButton
import com.evvenor.ui.main.SERVICE_OPTIONS
import com.evvenor.ui.main.components.ServiceOptionItem
import com.evvenor.ui.theme.EvveNorTheme

/**
 * Shows the services of [SERVICE_OPTIONS] with their prices; back closes it.
 */
class PricelistActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setContent runs on every onCreate, so a recreated activity rebuilds the list from
        // SERVICE_OPTIONS; only the scroll position survives, through rememberScrollState.
        setContent {
            EvveNorTheme {
                PricelistScreen(onBackClick = { finish() })
            }
        }
    }
}

@Composable
private fun PricelistScreen(onBackClick: () -> Unit) {
    // Modifier order matters: the scaffold padding comes before verticalScroll, so the list starts
    // below the top bar, and the 16dp padding comes after it, so that margin scrolls with the
    // items.
    Scaffold(
        topBar = {
            AppTopAppBar(
                title = stringResource(R.string.price_list_title),
                navigationIcon = { TopBarBackButton(onClick = onBackClick) },
            )
        }
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .verticalScroll(rememberScrollState())
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // Every option is drawn as selected, so name, details and price show in full colour.
            SERVICE_OPTIONS.forEach { option ->
                ServiceOptionItem(
                    serviceOption = option,
                    isSelected = true,
                    modifier = Modifier.fillMaxWidth(),
                    onClick = {}
                )
            }
        }
    }
}
