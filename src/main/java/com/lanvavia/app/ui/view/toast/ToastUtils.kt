/*
 * Shows short toasts built on a rounded, dark, semi-transparent TextView, and keeps the last toast
 * so the next call can cancel it first.
 */
package com.lanvavia.app.ui.view.toast

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.os.Looper
import android.widget.TextView
import android.widget.Toast
import com.lanvavia.app.AppContext

object ToastUtils {
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Only read and written on the main thread, because show moves itself there before touching
     * it.
     */
    private var toast: Toast? = null

    /**
     * 显示提示；toastGravity 为提示在屏幕上的位置，textGravity 为多行文字的对齐方式。
     * 后一条提示会替换前一条。
     */
    fun show(text: String, toastGravity: Int, textGravity: Int) {
        // Calls from other threads are re-posted to the main looper, where the view and toast are
        // built; the calling thread returns at once.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            handler.post { show(text, toastGravity, textGravity) }
            return
        }
        toast?.cancel()
        val density = AppContext.resources.displayMetrics.density
        val textView = TextView(AppContext).apply {
            this.text = text
            gravity = textGravity
            textSize = 14f
            setTextColor(Color.WHITE)
            setPadding((16 * density).toInt(), (10 * density).toInt(), (16 * density).toInt(), (10 * density).toInt())
            background = GradientDrawable().apply {
                setColor(Color.argb(0xCC, 0, 0, 0))
                cornerRadius = 8 * density
            }
        }
        toast = Toast.makeText(AppContext, text, Toast.LENGTH_SHORT).apply {
            view = textView
            // Only Gravity.BOTTOM gets a 64 dp lift from the edge, e.g. 192 px at density 3; every
            // other gravity uses no offset.
            setGravity(toastGravity, 0, if (toastGravity == android.view.Gravity.BOTTOM) (64 * density).toInt() else 0)
            show()
        }
    }
}
