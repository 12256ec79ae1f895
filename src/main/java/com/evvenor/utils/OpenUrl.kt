package com.evvenor.utils

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Opens the url in whichever app handles it (usually the browser).
 */
fun openUrl(context: Context, url: String) {
    // When no installed app handles the url, startActivity throws ActivityNotFoundException to the
    // caller.
    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
}
