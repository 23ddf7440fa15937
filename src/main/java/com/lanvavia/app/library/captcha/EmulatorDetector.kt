/*
 * Decides whether the app is running on an emulator by running ten heuristic checks and voting on
 * them. The checks look at build fields, the ro.kernel.qemu property, the ABIs, the sensor count,
 * the GL renderer string, the battery extras, the Android ID and the ADB setting. isEmulator runs
 * detect once and caches the Boolean in the object for the life of the process, so later calls
 * never probe again. Checks wrapped in try return false when a probe throws, so a failure counts
 * as a miss. logReport prints raw build values, runs most checks again and ends with the cached
 * verdict.
 */
package com.lanvavia.app.library.captcha

import android.content.Intent
import android.content.IntentFilter
import android.hardware.Sensor
import android.hardware.SensorManager
import android.opengl.GLES20
import android.os.BatteryManager
import android.os.Build
import android.provider.Settings
import com.orhanobut.logger.Logger
import com.lanvavia.app.AppContext

/**
 * 模拟器检测工具
 *
 * 多维度综合判定，避免单一特征误判。
 *
 * 检测维度：
 * 1. Build.FINGERPRINT / HARDWARE / MODEL / MANUFACTURER / BRAND / PRODUCT / BOARD / BOOTLOADER / DEVICE
 * 2. Build.HOST / TAGS
 * 3. ro.kernel.qemu 系统属性
 * 4. CPU ABI 特征（x86/x86_64 架构在真机中极少见）
 * 5. 传感器数量（模拟器通常传感器极少或为空）
 * 6. OpenGL 渲染器特征（模拟器常见 Mesa / SwiftShader / ANGLE）
 * 7. 电池信息（模拟器电池技术字段通常为空）
 * 8. Android ID（模拟器常返回固定值 9774d56d682e549c）
 * 9. ADB 调试标志
 */
object EmulatorDetector {

    /** 检测结果缓存 */
    private var cachedResult: Boolean? = null

    /**
     * 判断当前设备是否为模拟器
     * @return true=模拟器 false=真机
     */
    fun isEmulator(): Boolean {
        // Only the first call fills the cache, and detect always returns a non-null Boolean, so
        // every later call returns that first verdict even if the device state changes.
        if (cachedResult != null) return cachedResult!!
        cachedResult = detect()
        return cachedResult!!
    }

    /**
     * 综合检测入口
     * 多维度投票，命中 2 项及以上判定为模拟器，平衡误判与漏判
     */
    private fun detect(): Boolean {
        // All ten checks run eagerly, in this order, while the list is built and before any
        // counting. The name strings are used only in the log line.
        val checks = listOf(
            "BuildFingerprint" to checkBuildFingerprint(),
            "BuildHost" to checkBuildHost(),
            "QemuProperty" to checkQemuProperty(),
            "BuildTags" to checkBuildTags(),
            "CpuAbi" to checkCpuAbi(),
            "Sensors" to checkSensors(),
            "OpenGLRenderer" to checkOpenGLRenderer(),
            "Battery" to checkBattery(),
            "AndroidId" to checkAndroidId(),
            "AdbDebug" to checkAdbDebug(),
        )

        val hitCount = checks.count { it.second }
        val threshold = 2
        // Example: if only CpuAbi and Sensors hit, hitCount is 2 and the result is true, while one
        // hit alone gives false. BuildTags and AdbDebug both hit on test-keys, so a test-keys
        // build with ADB on reaches the threshold by itself.
        val result = hitCount >= threshold

        if (result) {
            // Hit names are joined in list order, for example "CpuAbi, Sensors". Nothing is logged
            // when the device is judged real.
            val hitChecks = checks.filter { it.second }.joinToString(", ") { it.first }
            Logger.e("模拟器检测命中 $hitCount/${checks.size} 项: $hitChecks")
        }

        return result
    }

    // ==================== 各维度检测方法 ====================

    /**
     * 1. Build.FINGERPRINT 特征检测
     * 覆盖: Genymotion/夜神/雷电/蓝叠/逍遥/MuMu/腾讯手游助手
     */
    private fun checkBuildFingerprint(): Boolean {
        val fingerprint = Build.FINGERPRINT.lowercase()
        val hardware = Build.HARDWARE.lowercase()
        val model = Build.MODEL.lowercase()
        val manufacturer = Build.MANUFACTURER.lowercase()
        val brand = Build.BRAND.lowercase()
        val product = Build.PRODUCT.lowercase()
        val board = Build.BOARD.lowercase()
        val bootloader = Build.BOOTLOADER.lowercase()
        val device = Build.DEVICE.lowercase()

        // The nine lowercased fields are joined with no separator, so a signature can match inside
        // any single field and also across the boundary between two fields.
        val combined = fingerprint + hardware + model + manufacturer +
                brand + product + board + bootloader + device

        val emulatorSignatures = arrayOf(
            "emulator", "generic", "vbox", "qemu", "goldfish", "ranchu",
            "andy", "nox", "droid4x", "genymotion", "bluestacks",
            "memu", "ldplayer", "gameloop", "tencent", "wandoujia",
            "mumu", "android_x86", "vmos", "virtual", "x86",
        )

        // Each signature is a plain substring test, so a MODEL containing "x86" or a BRAND
        // containing "tencent" is enough for a hit.
        return emulatorSignatures.any { combined.contains(it) }
    }

    /**
     * 2. Build.HOST 特征检测
     */
    private fun checkBuildHost(): Boolean {
        val host = Build.HOST.lowercase()
        val hostSignatures = arrayOf(
            "genymotion", "nox", "andy", "vbox", "x86", "emulator", "mumu"
        )
        // Same substring rule as the fingerprint check, applied only to the build host name.
        return hostSignatures.any { host.contains(it) }
    }

    /**
     * 3. QEMU 系统属性检测
     * ro.kernel.qemu=1 是 QEMU 模拟器的典型特征
     */
    private fun checkQemuProperty(): Boolean {
        return try {
            // SystemProperties is reached by reflection, and its get(String) is static, which is
            // why invoke receives null as the receiver.
            val clazz = Class.forName("android.os.SystemProperties")
            val method = clazz.getMethod("get", String::class.java)
            val value = method.invoke(null, "ro.kernel.qemu") as? String
            // Any value other than exactly "1" is a miss, including null from the safe cast.
            value == "1"
        } catch (e: Exception) {
            Logger.d("获取 ro.kernel.qemu 失败: $e")
            false
        }
    }

    /**
     * 4. Build.TAGS 检测
     * 模拟器常见为 "test-keys"，真机为 "release-keys"
     */
    private fun checkBuildTags(): Boolean {
        val tags = Build.TAGS.lowercase()
        return tags.contains("test-keys")
    }

    /**
     * 5. CPU ABI 检测
     * 模拟器通常只支持 x86/x86_64，真机几乎必支持 arm64-v8a 或 armeabi-v7a
     */
    private fun checkCpuAbi(): Boolean {
        val supportedAbis = Build.SUPPORTED_ABIS
        // A null ABI array counts as a miss.
        if (supportedAbis == null) return false
        // 只支持 x86 架构，判定为模拟器
        return supportedAbis.all { abi ->
            val lower = abi.lowercase()
            // Because all() is used, a single ARM entry makes the check false. An empty array
            // makes all() true, so it counts as a hit.
            lower.contains("x86") || lower.contains("i686") || lower.contains("i386") || lower.contains("intel")
        }
    }

    /**
     * 6. 传感器数量检测
     * 模拟器通常传感器极少（0~3个），真机至少有十几个
     */
    private fun checkSensors(): Boolean {
        return try {
            // If the service is missing or is not a SensorManager, the elvis return makes the
            // whole function return true. An exception instead falls to the catch branch, which
            // returns false.
            val sensorManager = AppContext.getSystemService(
                android.content.Context.SENSOR_SERVICE
            ) as? SensorManager ?: return true // 获取不到直接判定模拟器
            val sensors = sensorManager.getSensorList(Sensor.TYPE_ALL)
            // Example: three sensors is a hit, four is a miss.
            sensors.size <= 3
        } catch (e: Exception) {
            false
        }
    }

    /**
     * 7. OpenGL 渲染器检测
     * 模拟器常见: Mesa / SwiftShader / ANGLE(VirtualBox) / Google SwiftShader
     */
    @Suppress("DEPRECATION")
    private fun checkOpenGLRenderer(): Boolean {
        return try {
            // glGetString reads from whatever GL context is current on the calling thread. A null
            // result becomes an empty string, which matches no signature.
            val renderer = GLES20.glGetString(
                GLES20.GL_RENDERER
            ) ?: ""
            val lower = renderer.lowercase()
            val emulatorRenderers = arrayOf(
                "swiftshader", "angle", "mesa", "virgl", "android emulator",
                "google swift", "gallium"
            )
            emulatorRenderers.any { lower.contains(it) }
        } catch (e: Exception) {
            Logger.d("OpenGL 检测异常: $e")
            false
        }
    }

    /**
     * 8. 电池状态检测
     * 模拟器电池技术字段通常为空
     */
    private fun checkBattery(): Boolean {
        return try {
            // Registering a null receiver for ACTION_BATTERY_CHANGED returns the current sticky
            // battery intent without subscribing to further updates.
            val intent = AppContext.registerReceiver(
                null,
                IntentFilter(Intent.ACTION_BATTERY_CHANGED)
            )
            if (intent != null) {
                // 电池技术字段为字符串，为空通常为模拟器
                val technology = intent.getStringExtra(BatteryManager.EXTRA_TECHNOLOGY)
                technology.isNullOrEmpty()
            } else {
                // With no battery intent at all, the check counts as a hit.
                true // 获取不到电池信息，判定为模拟器
            }
        } catch (e: Exception) {
            Logger.d("电池检测异常: $e")
            false
        }
    }

    /**
     * 9. Android ID 检测
     * 模拟器常返回固定值 9774d56d682e549c
     */
    @Suppress("HardwareIds")
    private fun checkAndroidId(): Boolean {
        val androidId = Settings.Secure.getString(
            AppContext.getContentResolver(),
            Settings.Secure.ANDROID_ID
        )
        // A null or empty ID also counts as a hit, and so does an exact match of the fixed value.
        return androidId.isNullOrEmpty() || androidId == "9774d56d682e549c"
    }

    /**
     * 10. ADB 调试状态检测
     * USB 调试开启且 TAGS 为 test-keys，模拟器常见
     */
    private fun checkAdbDebug(): Boolean {
        return try {
            // The default 0 applies when the setting is absent, so a missing setting is treated as
            // ADB off and the check misses.
            val adbEnabled = Settings.Global.getInt(
                AppContext.getContentResolver(),
                Settings.Global.ADB_ENABLED, 0
            )
            // USB 调试开启，结合 TAGS 为 test-keys
            adbEnabled == 1 && Build.TAGS.lowercase().contains("test-keys")
        } catch (e: Exception) {
            false
        }
    }

    /**
     * 输出详细检测报告
     */
    fun logReport() {
        val sb = StringBuilder()
        sb.appendLine("========== 模拟器检测报告 ==========")
        sb.appendLine("Build.FINGERPRINT : ${Build.FINGERPRINT}")
        sb.appendLine("Build.HARDWARE    : ${Build.HARDWARE}")
        sb.appendLine("Build.MODEL       : ${Build.MODEL}")
        sb.appendLine("Build.MANUFACTURER: ${Build.MANUFACTURER}")
        sb.appendLine("Build.BRAND       : ${Build.BRAND}")
        sb.appendLine("Build.PRODUCT     : ${Build.PRODUCT}")
        sb.appendLine("Build.BOOTLOADER  : ${Build.BOOTLOADER}")
        sb.appendLine("Build.TAGS        : ${Build.TAGS}")
        sb.appendLine("Build.HOST        : ${Build.HOST}")
        sb.appendLine("SUPPORTED_ABIS    : ${Build.SUPPORTED_ABIS?.joinToString()}")
        sb.appendLine("-----------------------------------")
        // These values are computed again at call time. The last line instead uses isEmulator,
        // which returns the cached verdict and runs detect only if nothing is cached yet.
        sb.appendLine("QemuProperty      : ${checkQemuProperty()}")
        sb.appendLine("CpuAbi            : ${checkCpuAbi()}")
        sb.appendLine("Sensors           : ${checkSensors()}")
        sb.appendLine("OpenGL            : ${checkOpenGLRenderer()}")
        sb.appendLine("Battery           : ${checkBattery()}")
        sb.appendLine("AndroidId         : ${checkAndroidId()}")
        sb.appendLine("AdbDebug          : ${checkAdbDebug()}")
        sb.appendLine("===================================")
        sb.appendLine("判定结果: ${if (isEmulator()) "模拟器" else "真机"}")
        // The whole report goes out as one multi-line message at error level, the same level as
        // the hit log in detect.
        Logger.e(sb.toString())
    }
}
