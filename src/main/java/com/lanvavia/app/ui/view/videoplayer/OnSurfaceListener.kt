/*
 * Callback that receives a SurfaceTexture once one is available.
 */
package com.lanvavia.app.ui.view.videoplayer

import android.graphics.SurfaceTexture

interface OnSurfaceListener {
    fun onSurfaceAvailable(surfaceTexture: SurfaceTexture)
}
