/*
 * Callback GuideImage fires after its confirm button fades the overlay out.
 */
package com.lanvavia.app.ui.view.guide

interface GuideListener {
  fun onClose()
}
