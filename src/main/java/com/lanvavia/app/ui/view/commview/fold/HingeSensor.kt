/*
 * Holds the device's hinge-angle sensor once for the whole process and keeps the last angle it
 * reported. init() looks up the default TYPE_HINGE_ANGLE sensor, and hasSensor() reports whether
 * one was found. FoldableAbility checks hasSensor(), so init() must run before it.
 * registerListener() and unregisterListener() attach and detach one shared listener, which records
 * and logs each reading.
 */
package com.lanvavia.app.ui.view.commview.fold

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import com.orhanobut.logger.Logger
import com.lanvavia.app.AppContext
import com.lanvavia.app.u.helper.getInt

object HingeSensor {

    private var mSensorManager: SensorManager? = null
    private var mSensor: Sensor? = null

    /**
     * Holds -1 until the first sensor event arrives, then the last raw value.
     */
    private var currentAngle = -1f
    var dynamicPx: Int = 0
    var dynamicFirst = true
    const val FOLDABLE_STANDARD: Int = 1080

    private const val HINGE_SMALLER = 100
    private const val HINGE_BIGGER = 10

    fun init() {
        mSensorManager =
            AppContext.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        // This is null when the device has no hinge sensor, and hasSensor() then returns false.
        mSensor = mSensorManager?.getDefaultSensor(Sensor.TYPE_HINGE_ANGLE)
        Logger.e("是否存在铰链传感器 ${mSensor != null}")
    }

    fun hasSensor(): Boolean {
        return mSensor != null
    }

    private val mSensorEventListener: SensorEventListener = object : SensorEventListener {
        override fun onSensorChanged(event: SensorEvent?) {
            if (event != null) {
                // For a hinge-angle sensor, values[0] holds the angle in degrees.
                currentAngle = event.values.get (0)
                Logger.e("当前铰链角度为：${getInt(currentAngle)} $dynamicPx ${AppContext.resources.displayMetrics.widthPixels}")
            }
        }

        override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
            if (sensor != null) {
                Logger.e("Sensor:" + sensor.getName() + ", value:" + accuracy)
            }
        }
    }


    fun registerListener() {

        // Without this check, registering would fail on devices that lack the sensor.
        if (mSensor == null) {
            Logger.e("没有铰链传感器")
            return
        }

        mSensorManager?.registerListener(
            mSensorEventListener, mSensor,
            SensorManager.SENSOR_DELAY_NORMAL
        )
    }

    fun unregisterListener() {
        // Does nothing when init() was never called, because the manager is still null then.
        mSensorManager?.unregisterListener(mSensorEventListener)
    }


}
