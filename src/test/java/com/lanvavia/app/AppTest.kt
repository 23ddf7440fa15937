package com.lanvavia.app

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import backend.addUser
import backend.start as startBackend
import com.lanvavia.app.base.OkHttpRequestUtils
import com.lanvavia.app.model.DataListModel
import com.lanvavia.app.model.UserEntity
import com.lanvavia.app.task.RequestCallBackImp
import org.junit.Before
import org.greenrobot.eventbus.EventBus
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.io.File
import java.time.Duration

/** Runs the app against the backend stand-in on 127.0.0.1, the way the device would. */
abstract class AppTest {
    @Before
    fun pointAtBackend() {
        if (port == 0) port = startBackend(0)
        Constant.STUDENT_BASE_URL = "http://127.0.0.1:$port/"
        setOnline(true)
        // a new process on a device: nobody signed in yet, online
        UserManager.logout()
        UserManager.onlineMode = true
        UserManager.onlineModeShow = true
        // Activities of earlier tests are never destroyed: a fresh event bus keeps them from answering this test's events.
        EventBus::class.java.getDeclaredField("defaultInstance").apply { isAccessible = true }.set(null, null)
    }

    /** The device's network: connected to the internet, or not. */
    fun setOnline(online: Boolean) {
        val manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        if (online) shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
    }

    /** Lets the main looper (its clock kept in step) and the HTTP threads run until [done] holds (or [millis] pass: generous, for a slow machine). */
    fun waitFor(done: () -> Boolean = { false }, millis: Long = 30_000): Boolean {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
            if (done()) return true
            Thread.sleep(20)
        }
        return done()
    }

    /** Starts [cls] as Android would and returns it once created and resumed. */
    fun <T : Activity> start(cls: Class<T>, intent: Intent = Intent(RuntimeEnvironment.getApplication(), cls)): T =
        Robolectric.buildActivity(cls, intent).setup().get()

    /** The activity that [from] started last, started in turn (null if none within the wait). */
    fun next(from: Activity): Activity? {
        var intent: Intent? = null
        waitFor({ intent = shadowOf(from).nextStartedActivity; intent != null })
        val target = intent ?: return null
        @Suppress("UNCHECKED_CAST")
        return start(Class.forName(target.component!!.className) as Class<Activity>, target)
    }

    /** A registered user signed in through the app's own password login request, saved as LoginActivity saves it. */
    fun signIn(password: String = "abc123"): UserEntity {
        val mobile = "139" + (10_000_000 + ++users)
        addUser(mobile, password)
        var user: UserEntity? = null
        OkHttpRequestUtils.getInstance().postRequest(Constant.PASSWORD_LOGIN,
            hashMapOf("user_mobile" to mobile, "user_password" to password, "device_id" to "test", "device_type" to "1"),
            object : RequestCallBackImp<DataListModel<UserEntity>>() {
                override fun onHttpSuccess(data: DataListModel<UserEntity>) { user = data.first }
            })
        waitFor({ user != null })
        UserManager.save(user!!)
        return user!!
    }

    /** Every text the screen shows. */
    fun texts(activity: Activity): List<String> = find<TextView>(activity.window.decorView).map { it.text.toString() }.filter { it.isNotBlank() }

    /** Views of type [T] shown under [root]. */
    inline fun <reified T : View> find(root: View): List<T> = mutableListOf<T>().also { walk(root) { v -> if (v is T) it.add(v) } }

    /** Calls [action] on [view] and every view shown under it. */
    fun walk(view: View, action: (View) -> Unit) {
        if (view.visibility != View.VISIBLE) return
        action(view)
        if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i), action)
    }

    /** Saves what the screen shows as a PNG under target/screenshots. */
    fun screenshot(activity: Activity, name: String): File {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/screenshots/$name.png").apply { parentFile?.mkdirs() }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }

    companion object {
        var port = 0
        var users = 0
    }
}
