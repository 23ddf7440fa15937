/*
 * Returns the app-specific external music directory, or null when shared storage is unavailable.
 */
package com.lanvavia.app.constant

import android.os.Environment

import com.lanvavia.app.AppContext

import java.io.File

val RootAudioPathProvider:()-> File? = {
    AppContext.getExternalFilesDir(
        Environment.DIRECTORY_MUSIC
    )
}
