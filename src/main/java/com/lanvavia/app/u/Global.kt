/*
 * Top-level helpers for views, animations, toasts, dates, bitmaps, downloads and events. Most of
 * them reach resources and system services through the application-wide AppContext, so they can
 * run without an activity. Click handlers pass through clickFast, which keeps the last accepted
 * click time in a view tag; the scale-pulse click helpers build on that and run their action only
 * after the pulse animation ends. Bitmap helpers write JPEGs either to a public DCIM folder or
 * through MediaStore, depending on the OS level. The clipBitmap helpers decode on an IO scope and
 * hand the result back on the main scope.
 */
package com.lanvavia.app.u

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.media.MediaScannerConnection
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Environment
import android.os.Vibrator
import android.provider.MediaStore
import android.provider.Settings
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView

import com.lzy.okhttputils.OkHttpUtils
import com.lzy.okhttputils.cache.CacheMode
import com.lzy.okhttputils.callback.FileCallback
import com.orhanobut.logger.Logger
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.lanvavia.app.AppContext
import com.lanvavia.app.R
import com.lanvavia.app.base.BaseActivity
import com.lanvavia.app.manager.SkinManager
import com.lanvavia.app.model.EventData
import com.lanvavia.app.ui.view.alert.AlertHintView
import com.lanvavia.app.ui.view.alert.PermissionsView
import com.lanvavia.app.ui.view.commview.fold.FoldScreenInfo
import com.lanvavia.app.ui.view.toast.ToastUtils
import com.telnotec.rsautils.EncryptionUtils
import com.telnotec.utils.cmhlibrary.compressImage
import com.telnotec.utils.cmhlibrary.dateToStamp
import com.telnotec.utils.cmhlibrary.findPreference
import com.telnotec.utils.cmhlibrary.getWeekOfDate
import com.telnotec.utils.cmhlibrary.globalScopeIO
import com.telnotec.utils.cmhlibrary.globalScopeMain
import com.telnotec.utils.cmhlibrary.readPictureDegree
import com.telnotec.utils.cmhlibrary.rotatingImageView
import com.telnotec.utils.cmhlibrary.save
import com.telnotec.utils.cmhlibrary.savePreference
import com.telnotec.utils.cmhlibrary.screenHeight
import com.telnotec.utils.cmhlibrary.simple.onUpdate
import com.telnotec.utils.cmhlibrary.stampToDate
import com.telnotec.utils.vhlibrary.VDismiss
import com.telnotec.utils.vhlibrary.VInvisible
import com.telnotec.utils.vhlibrary.VShow
import com.telnotec.view.crvlibrary.BaseRecyclerBuilder
import com.telnotec.view.crvlibrary.CleverRecyclerView
import com.telnotec.view.library.GraceAlertBuilder

import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import java.util.UUID

import kotlin.Pair
import kotlin.math.max

import me.jessyan.autosize.utils.AutoSizeUtils

import okhttp3.Call
import okhttp3.Response

import org.greenrobot.eventbus.EventBus
import org.jetbrains.anko.internals.AnkoInternals

/***********kotlin 常用工具*********/

private const val AUDIO = "AUDIO"

/**
 * 震动手机
 */
fun vibrate( strength: Long= 20) = (AppContext.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator).vibrate(longArrayOf(0,strength),-1)


/**
 * Builds an endless fade from 1 to 0 and back, reversing each cycle, but does not start it, so the
 * caller must call start() and later cancel it.
 */
fun View.objectAlpha(durations: Long=1500) = ObjectAnimator.ofFloat(this, "alpha", 1f, 0f).apply {
    duration = durations
    repeatCount = ValueAnimator.INFINITE
    repeatMode = ValueAnimator.REVERSE
}

/**
 * The view is made visible before the fade from 0 to 1 begins, so it is not seen at full alpha
 * first; the animator is started and returned.
 */
inline fun View.alphaShow(durations: Long=500,noinline action:(()->Unit)?=null)= ObjectAnimator.ofFloat(this, "alpha", 0f, 1f).apply {
    VShow(this@alphaShow)
    this.addListener(object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator, isReverse: Boolean) {
            action?.invoke()
        }
    })
    duration = durations
    start()
}

/**
 * When no action is given, the view is dismissed at the end; when an action is given, it receives
 * the view and replaces that dismissal, so it must hide the view itself if needed.
 */
inline fun View.alphaDismiss(durations: Long=500,noinline action:((View)->Unit)?=null)= ObjectAnimator.ofFloat(this, "alpha", 1f, 0f).apply {
    val target=this@alphaDismiss
    this.addListener(object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator, isReverse: Boolean) {
            action?.run {
                invoke(target)
            }?:VDismiss(target)
        }
    })
    duration = durations
    start()
}

/**
 * Grows both axes from 0 to 1; the end action is attached through onEnd before start2 starts the
 * animator and returns it.
 */
inline fun View.scaleShow(durations: Long=300,noinline action:(()->Unit)?=null)= ObjectAnimator.ofPropertyValuesHolder(
    this,
    PropertyValuesHolder.ofFloat("scaleX", 0F, 1F),
    PropertyValuesHolder.ofFloat("scaleY", 0F, 1F)
).apply {
    this.onEnd{action?.invoke()}
    duration = durations
  }.start2()


inline fun View.scaleDismiss(durations: Long=300,noinline action:(()->Unit)?=null)= ObjectAnimator.ofPropertyValuesHolder(
    this,
    PropertyValuesHolder.ofFloat("scaleX", 1F, 0F),
    PropertyValuesHolder.ofFloat("scaleY", 1F, 0F)
).apply {
    this.onEnd{action?.invoke()}
    duration = durations
}.start2()



/**
 * Runs the action with the isReverse flag of the two-argument end callback and returns the same
 * animator, so it can sit in a builder chain.
 */
fun ValueAnimator.onEnd(action:(Boolean)->Unit)= apply {
    this.addListener(object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator, isReverse: Boolean) {
            action(isReverse)
        }
    })
}

/**
 * Starts the animator and returns it, unlike start(), which returns Unit.
 */
fun ObjectAnimator.start2()= apply {
    start()
}

/**
 * Animates the text colour through ARGB values; the animated value is an Int, which is turned into
 * text and parsed back before it is applied. The start defaults to the current colour.
 */
fun TextView.colorAnim(from:Int= currentTextColor,to: Int){
    ValueAnimator.ofArgb(from,to).onUpdate {
        this@colorAnim.setTextColor(Integer.parseInt(it.animatedValue.toString()))
    }.start()
}


/**
 * 设置控件双击限制
 */
fun View.onClickPro(delayMillis:Long= 2*1000,fast:Boolean=true,action:(View)->Unit){
    // A click that clickFast rejects is still reported to the tracking helper, but the action is
    // skipped; passing fast=false turns the throttle off.
    this.setOnClickListener {
        if(fast&&clickFast(delayMillis)){
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
            return@setOnClickListener
        }
        action(this)

        SensorsDataAutoTrackHelper.trackViewOnClick(it)
    }
}

/**
 * The action is delayed until the 1 to 1.1 to 1 scale pulse finishes, so it runs about durations
 * ms after an accepted click.
 */
fun View.onClickScale(delayMillis:Long= 2*1000,durations: Long=200,action:()->Unit){
    this.onClickPro(delayMillis){
        scale2(durations){action()}
    }
}

fun View.onClickSubmit(action: () -> Unit){
    this.onClickScale{action()}
}

/**
 * Pulses both axes up by ten percent and back, then calls the action from onAnimationEnd, which
 * also fires if the animator is cancelled.
 */
fun View.scale2(durations: Long,action: () -> Unit) {
    val animator = ObjectAnimator.ofPropertyValuesHolder(
        this,
        PropertyValuesHolder.ofFloat("scaleX", 1F,1.1f,1f),
        PropertyValuesHolder.ofFloat("scaleY", 1F,1.1f,1f)
    )
    animator.duration = durations
    animator.addListener(object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            action()
        }
    })
    animator.start()
}


/**
 * Uses ANDROID_ID when it is present; if it is null or empty, it falls back to the MD5 of an ID
 * built from Build fields. The callback is invoked synchronously.
 */
fun getDeviceId(action: (String) -> Unit) {
    var id = Settings.Secure.getString(AppContext.contentResolver, android.provider.Settings.Secure.ANDROID_ID)
    if (id.isNullOrEmpty())
        id = EncryptionUtils.MD5(getDeviceUUID())
    action(id)
}

/**
 * The result depends only on Build fields, so it is the same on every launch, and devices with
 * identical build values get the same UUID. Its high bits are the hash of the joined string and
 * its low bits the hash of PRODUCT.
 */
private fun getDeviceUUID(): String {
    val devIDShort = "100001" +
            Build.BOARD + Build.BRAND +
            Build.DEVICE + Build.HARDWARE +
            Build.ID + Build.MODEL +
            Build.PRODUCT

    return UUID(devIDShort.hashCode().toLong(), Build.PRODUCT.hashCode().toLong()).toString()
}







/**
 * Returns true when less than delayMillis has passed since the last accepted click. A rejected
 * click does not refresh the tag, so the window counts from the last accepted one: accepted at
 * 1000, a click at 2500 is rejected (1500 < 2000), and one at 3100 is accepted and stored.
 */
fun View.clickFast(delayMillis:Long= 2*1000):Boolean{
    val antiShakeTime = getTag(R.id.tag_click_id)
    val currentTimeMillis = System.currentTimeMillis()
    if (antiShakeTime != null && antiShakeTime.toString().isNotEmpty()) {
        if (currentTimeMillis - antiShakeTime.toString().toLong() < delayMillis) {
            //不执行方法 处理自己事件
            return true
        }
    }
    setTag(R.id.tag_click_id,currentTimeMillis)
    return false
}






/**
 * Builds an AlertHintView for the view's context through its Context constructor, sets it on the
 * builder and lets the action set it up before the builder is returned for showing.
 */
fun View.alertHint(action: (AlertHintView) -> Unit)= GraceAlertBuilder<AlertHintView>(this.context).apply {
    val hintView = AlertHintView::class.java.getDeclaredConstructor(Context::class.java)
        .newInstance(this@alertHint.context)
    setView(hintView)
    action(hintView)
}

fun Context.alertHint(action: (AlertHintView) -> Unit)= GraceAlertBuilder<AlertHintView>(this).apply {
    val hintView = AlertHintView::class.java.getDeclaredConstructor(Context::class.java)
        .newInstance(this@alertHint)
    setView(hintView)
    action(hintView)
}

//保存视频基础文件

fun saveLongPreference(key: String) = savePreference(false, key, "GUIDE_VIDEO_SAVE_FILE")
/**
 * Reads a flag from the GUIDE_VIDEO_SAVE_FILE store with a default of true; the no-receiver
 * saveLongPreference writes false, so the flag stays true until that save. The !! throws if the
 * lookup yields null.
 */
fun findLongPreference(key: String) = findPreference(key, true, "GUIDE_VIDEO_SAVE_FILE")!!

/**
 * Here the receiver is the value stored under key, while in String.findLongPreference the receiver
 * is the key.
 */
fun String.saveLongPreference(key: String) = savePreference(this, key, "GUIDE_VIDEO_SAVE_FILE")
fun String.findLongPreference(defValue: String="") = findPreference(this, defValue, "GUIDE_VIDEO_SAVE_FILE")


fun String.centerToast() = centerToast(this)

fun centerToast(text: String, toastGravity: Int = Gravity.CENTER, textGravity: Int = Gravity.LEFT) =
    ToastUtils.show(text, toastGravity, textGravity)

fun Context.bottomToast(text: String) = centerToast(text, Gravity.BOTTOM)

/**
 * Shows the toast only when term is true and returns term unchanged, so it can guard an early
 * return.
 */
fun Context.toastTrue(text: String, term: Boolean): Boolean {
    if (term)
        centerToast(text)
    return term
}
/**
 * Toasts when term is false and returns the inverse: toastFalse("x", false) shows "x" and returns
 * true, so true always means a toast was shown.
 */
fun Context.toastFalse(text: String, term: Boolean): Boolean {
    if (!term)
        toastTrue(text, !term)
    return !term
}

/**
 * View forms delegate to the context versions with the same rule: the return value is true exactly
 * when a toast was shown.
 */
fun View.toastTrue(text: String, term: Boolean): Boolean {
    if (term)
        context.toastTrue(text, term)
    return term
}

fun View.toastFalse(text: String, term: Boolean): Boolean {
    if (!term)
        context.toastTrue(text, !term)
    return !term
}


/**
 * A 10-digit value is treated as seconds and scaled to milliseconds, for example 1700000000
 * becomes 1700000000000. Monday to Friday map to "1" to "5" and Sunday to "0"; any other name,
 * Saturday included, falls to "6".
 */
fun getWeek(time: Long): String = when (getWeekOfDate(if (time.toString().length == 10) time * 1000 else time)) {
    "星期一" -> "1"
    "星期二" -> "2"
    "星期三" -> "3"
    "星期四" -> "4"
    "星期五" -> "5"
    "星期日" -> "0"
    else -> "6"
}

/**
 * 支持 Android 9
 */
fun Bitmap.save(fileName: String, quality: Int = 100, fScale: Float = 1f): Boolean {
    try {
        // Before Android Q, the file is written straight into the public DCIM directory; from Q
        // onward, it goes through MediaStore with a relative DCIM path.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            val storePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
                .absolutePath
            val appDir = File(storePath)
            val file = File(appDir, fileName)
            if (!appDir.exists()) {
                appDir.mkdirs()
            }
            val fos = FileOutputStream(file)
            var bos = BufferedOutputStream(fos)
            // When fScale is not 1, a scaled version is written instead of the receiver at its own
            // size.
            val newBitmap =
                if (fScale == 1f) Bitmap.createBitmap(this) else compressImage(this, fScale)
            val oldPath = file.absolutePath
            // JPEG matches the declared MIME type, and quality sets the compression level.
            newBitmap.compress(Bitmap.CompressFormat.JPEG, quality, bos)
            bos.flush()
            bos.close()
            fos.close()
            newBitmap.recycle()
            // After writing, the EXIF rotation of the saved file is read; if it is not zero, the
            // original bitmap is rotated and saved again through the other save overload.
            val digree = readPictureDegree(oldPath)
            if (digree != 0) {
                val bitmap = rotatingImageView(digree, this)
                bitmap.save(storePath, fileName, quality, fScale)
            }
            // The media scan registers the new JPEG path with the gallery; the callback only logs.
            MediaScannerConnection.scanFile(AppContext, arrayOf(oldPath), arrayOf("image/jpeg")) { path, uri ->
                Logger.e("刷新完成$path uri $uri")
            }
        } else {
            val contentResolver = AppContext.contentResolver
            val contentValues = ContentValues().apply {
                put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
                put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
                put(MediaStore.MediaColumns.RELATIVE_PATH, "DCIM/PerracoLabs")
            }
            // The !! throws when the insert returns null; the catch below turns that into a false
            // result.
            val uri = contentResolver.insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                contentValues
            )!!
            contentResolver.openOutputStream(uri).use {
                val outputStream = BufferedOutputStream(it)
                val newBitmap =
                    if (fScale == 1f) Bitmap.createBitmap(this) else compressImage(this, fScale)
                newBitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream)
                outputStream.flush()
                outputStream.close()
                it!!.close()
                newBitmap.recycle()
            }
        }
        // True means no exception was thrown on either path; any exception is logged and yields
        // false.
        return true
    } catch (e: Exception) {
        Logger.e("图片下载失败$e")
    }
    return false
}

/**
 * True only when the zone observes daylight saving and the date falls inside it.
 */
fun isDaylight(zone: TimeZone, date: Date): Boolean = zone.useDaylightTime() && zone.inDaylightTime(date)


fun isTablet(): Boolean {
    // Masks the screen size bits out of screenLayout and treats LARGE or XLARGE as a tablet.
    return AppContext.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK >= Configuration.SCREENLAYOUT_SIZE_LARGE
}

/*****************下载文件 开始********************************/
fun downloadFile(url: String,action: (File?) -> Unit) {
    // The file name also serves as the cache key, so two URLs that end in the same name share one
    // cached file under cacheDir/AUDIO.
    val fileName = getUrlFileName(url)
    val downloadPath = AppContext.cacheDir.toString() + File.separator + AUDIO + File.separator
    OkHttpUtils.get(url)
        .cacheMode(CacheMode.IF_NONE_CACHE_REQUEST)
        .cacheKey(fileName)
        .execute(object : FileCallback(downloadPath, fileName) {
            // The action may get a File from the network or from the cache path below; onError
            // passes null, so callers must handle null.
            override fun onSuccess(file: File?, call: Call?, response: Response?) {
                Logger.e("请求文件成功 $file")
                action(file)
            }

            override fun onError(call: Call?, response: Response?, e: Exception?) {
                Logger.e("请求文件失败 $e")
                action(null)
            }

            override fun onCacheSuccess(file: File?, call: Call?) {
                Logger.e("读取文件缓存成功 $file")
                action(file)
            }
        })
}

/**
 * 获取文件名
 * @param url 链接地址
 * @return 文件名 = 文件
 */
fun getUrlFileName(url: String): String {
    val index = url.lastIndexOf('?')
    return if (index > 1) {
        url.substring(url.lastIndexOf('/', index) + 1, index)
    } else {
        url.substring(url.lastIndexOf('/') + 1)
    }
}
/*****************下载文件 结束********************************/


/**
 * 上传消息
 */
fun postEvent(data: EventData){
    EventBus.getDefault().post(data)
}

/**
 * The first four arguments fill data to data4 in order; extra arguments are ignored, and missing
 * ones leave those fields untouched.
 */
fun postEvent(what:String,vararg arg:Any?){
    EventData(what).let {
        arg.forEachIndexed { index, any ->
            when(index){
                0->it.data=any
                1->it.data2=any
                2->it.data3=any
                3->it.data4=any
            }
        }
        EventBus.getDefault().post(it)
    }
}

fun postStickyEvent(data: EventData){
    EventBus.getDefault().postSticky(data)
}



/**
 * 取响应控件在屏幕上的绝对位置
 */

fun View.getViewLocation(): IntArray {
    // Returns the view's top-left corner on screen as [x, y].
    val location = IntArray(2)
    getLocationOnScreen(location)
    return location
}

/**
 * 递归查找特定View
 * @param view 开始查找的View
 * @parame action 保存符合条件的View
 */
fun getSpecifyParentView(view: View, action: (View) -> Boolean): View? {
    // The search starts at the parent, never the view itself. Each parent is cast to View, so the
    // predicate must match before the walk reaches a non-View root, or the cast throws.
    val parent = view.parent as View
    if (!action(parent)) {
        return getSpecifyParentView(parent, action)
    }
    return parent
}

/**
 * 将秒转换为小时及分钟(时，分）
 */
fun convertHm(seconds: Long): Array<Long> {
    // Zero or negative input gives [0, 0]. Leftover seconds are dropped and hours are not capped:
    // 3725 gives [1, 2], and 90000 gives [25, 0].
    if (seconds <= 0)
        return arrayOf(0, 0)
    val hour = 3600
    val hours = seconds / hour
    val minutes = seconds / 60 % 60
    return arrayOf(hours, minutes)
}



/**
 * view转bitmap
 */
fun viewToBitmap(v: View?, height: Int = 0): Bitmap? {
    if (null == v)
        return null
    // The view must already be laid out; a zero width or height makes createBitmap throw. A height
    // of 0 means the view's own height.
    val bitmap = Bitmap.createBitmap(
        v.width, if (height == 0) v.height else height,
        Bitmap.Config.ARGB_8888
    )
    val canvas = Canvas(bitmap)
    v.draw(canvas)
    return bitmap
}

fun viewToBitmapForScreen(v: View?): Bitmap? {
    return viewToBitmap(v, screenHeight)
}

/**
 * The dp value is converted through AutoSizeUtils, and its int result is turned back into a float,
 * so the Float forms also return whole pixels.
 */
fun Context.toPx(f: Float): Float = AutoSizeUtils.dp2px(this, f).toFloat()

fun Context.toPx(i: Int): Int = toPx(i.toFloat()).toInt()

fun View.toPx(f: Float): Float = context.toPx(f)

fun View.toPx(i: Int): Int = toPx(i.toFloat()).toInt()

// Call form toPx(context or view, dp) used by several callers.
@JvmName("toPxOf") fun toPx(context: Context, f: Float): Float = context.toPx(f)
@JvmName("toPxOf") fun toPx(context: Context, i: Int): Int = context.toPx(i)
@JvmName("toPxOf") fun toPx(view: View, f: Float): Float = view.toPx(f)
@JvmName("toPxOf") fun toPx(view: View, i: Int): Int = view.toPx(i)

/**
 * 模糊bitmap
 */
fun ImageView.blur(target: View, radius: Int = 10) {
    // Draws the target into a bitmap at its laid-out size and hands it, with this ImageView and
    // the radius, to BlurHelper.blur.
    viewToBitmap(target).let {
        BlurHelper.blur(this@blur, it, radius, 10)
    }
}

fun handleDate(time: Long): String {
    val df = SimpleDateFormat("yyyy-MM-dd")
    val date = Date(time)

    // Formatting and parsing back cuts both times to local midnight, so the difference counts
    // calendar days: 23:00 yesterday seen at 01:00 today gives 1. Future dates give a negative
    // count and also fall into the first branch.
    val day = df.parse(df.format(date))
    val today = df.parse(df.format(Date()))
    val days = (today.time - day.time) / (1000 * 60 * 60 * 24)
    return when {
        days < 1 -> {
            "今天"
        }
        days == 1L -> {
            "昨天"
        }
        else -> {
            SimpleDateFormat("yyyy-MM-dd").format(date)
        }
    }
}

/**
 * 设置软键盘状态
 */
inline fun Activity.softKeyBoard(crossinline action: (isShow: Boolean) -> Unit) {
    // Both callbacks drop the keyboard height and pass only whether the keyboard is shown.
    SoftKeyBoardListener.setListener(this, object : OnSoftKeyBoardChangeListener {
        override fun keyBoardShow(height: Int) {
            action(true)
        }

        override fun keyBoardHide(height: Int) {
            action(false)
        }
    })
}

/**
 * 迭代运算所使用的列表
 */
private val eliminate = ArrayList<Int>()

/**
 * 取字符串中的数字列表
 */
fun getVersionList(str: String): MutableList<Int> {
    // The shared buffer is cleared at the start of each call and copied at the end, so callers
    // never hold it. Non-numeric parts are skipped: "1.2.beta.3" gives [1, 2, 3].
    eliminate.clear()
    str.split(".").forEach {
        if (VerifyUtils.isNumber(it))
            eliminate.add(it.toInt())
    }
    return ArrayList(eliminate)
}

inline fun <reified T : Activity> Context.startActivityBefore(vararg params: Pair<String, Any?>, crossinline action: () -> Unit) {
    // The action runs before the activity start call; startActivityAfter reverses this order.
    action()
    AnkoInternals.internalStartActivity(this,T::class.java,params)
}

inline fun <reified T : Activity> Context.startActivityAfter(vararg params: Pair<String, Any?>, crossinline action: () -> Unit) {
    AnkoInternals.internalStartActivity(this,T::class.java,params)
    action()
}


/**
 * Returns false only when the active network reports no capabilities; Wi-Fi and cellular are only
 * logged, and any other transport still counts as connected.
 */
private fun net(): Boolean {
    var isNet = true
    val cm =
        AppContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val capabilities = cm.getNetworkCapabilities(cm.activeNetwork)
    if (capabilities != null) {
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
            Logger.e("网络-----------wifi wifi")
        } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
            Logger.e("网络-----------流量 手机流量")
        }
    } else {
        Logger.e("网络------------没有网络 没有网络")
        isNet = false
    }
    return isNet
}


/**
 * The call goes from the view to its builder to the inner RecyclerView, and only the overscroll
 * effect is turned off; normal scrolling still works.
 */
fun CleverRecyclerView.neverScroll() {
    builder.neverScroll()
}

fun BaseRecyclerBuilder.neverScroll() = apply {
    recyclerView.neverScroll()
}

fun RecyclerView.neverScroll() {
    this.overScrollMode = RecyclerView.OVER_SCROLL_NEVER
}

//裁剪图片
inline fun clipBitmap(targetHeight: Int, @DrawableRes res: Int, crossinline action: (Bitmap) -> Unit) {
    // Crops a full-width band targetHeight rows tall, starting at row targetHeight, so the decoded
    // image must be at least twice targetHeight tall.
    globalScopeIO {
        val source = BitmapFactory.decodeResource(AppContext.resources, res)
        val newBitmap = Bitmap.createBitmap(source, 0, targetHeight, source.width, targetHeight)
        globalScopeMain {
            action(newBitmap)
        }
    }
}


//裁剪图片
inline fun clipBitmap(startX: Int, startY: Int, stopX: Int, stopY: Int, res: Int, crossinline action: (Bitmap) -> Unit) {
    globalScopeIO {
        val source = BitmapFactory.decodeResource(AppContext.resources, res)
        // The last two arguments are passed as width and height, not end coordinates: (10, 20,
        // 100, 50) crops a 100×50 area starting at (10, 20).
        val newBitmap = Bitmap.createBitmap(source, startX, startY, stopX, stopY)
        globalScopeMain {
            action(newBitmap)
        }
    }
}

/**
 * 运算型
 */
fun weekNumberText(week:Int)=when(week){
    // Values 1 to 6 map to Monday through Saturday; 0, 7 and any other value give Sunday.
    1->"周一"
    2->"周二"
    3->"周三"
    4->"周四"
    5->"周五"
    6->"周六"
    else->"周日"
}



/**
 * A resource ID of 0 yields an empty string; the vararg form has no such check, so every ID passed
 * to it must exist.
 */
fun getString(@StringRes res:Int)=if(res==0)"" else AppContext.resources.getString(res)
fun getString(vararg res:Int):List<String> =ArrayList<String>(res.size).apply {
    res.forEach {
        add(AppContext.resources.getString(it))
    }
}

/**
 * Inserts a newline after the first pos characters when the length exceeds limit. replace hits
 * every copy of that prefix: "ABCDE" gives "AB\nCDE", but "ABAB" gives "AB\nAB\n".
 */
fun String.enter(limit:Int=3,pos:Int=2)=if(this.length>limit){
        this.replace(subSequence(0,pos).toString(),"${subSequence(0,pos)}\n")
}else{
        this
}


/**
 * Parses the string with the type pattern into a stamp and formats it again with the require
 * pattern.
 */
fun String.dateCoverType(require: String,type: String="yyyy-MM-dd")=this.dateToStamp(type).stampToDate(require)

/**
 * The stamp is treated as seconds and multiplied by 1000 before the weekday lookup.
 */
fun String.dateToWeek(type: String="yyyy-MM-dd")=getWeekOfDate(this.dateToStamp(type).toLong() * 1000)

/**
 * Even indexes get one colour and odd indexes the other, so list rows alternate.
 */
fun testColor(index:Int)=if(index%2==0) R.color.colorPrimary else R.color.color_ff67_30
fun randomColor(index:Int)=if(index%2==0) R.color.color_fff2 else R.color.color_99e3






/**
 * Returns true when the measured height is below the screen height; it only logs sizes and changes
 * nothing.
 */
fun ViewGroup.set16Than9Size():Boolean{
    Logger.e("计算前的高度 ${this.measuredHeight}   ${this.layoutParams.height} ")
    return if(measuredHeight< screenHeight){
       val css= FoldScreenInfo.screenWidth*16/9
        Logger.e("计算后的高度 ${this.measuredHeight} $css ${this.minimumHeight}")
        true
    }else false
}

/**
 * Height of a 16:9 portrait frame at the current screen width: 1080 gives 1920.
 */
fun get16Than9Size():Int{
    return FoldScreenInfo.screenWidth*16/9
}
/**
 * Must run after measurement. A view shorter than the screen gets the skin background scaled to
 * screen width by the larger of the 16:9 height and its own height; for example, width 1080 and
 * height 1700 give 1080×1920. Otherwise, the resource is set as is.
 */
fun onDetection169(rlDiary:ViewGroup):ViewGroup{
    val background=SkinManager.globalBackground()
    Logger.e("计算 原尺寸 ${rlDiary.measuredHeight}")
    val screenSize= get16Than9Size()
    return if(rlDiary.measuredHeight< screenHeight){
        //需要使用scaleImage取整个图片 后进行 放大
        val css=  max(screenSize,rlDiary.measuredHeight)
        val widthScreen= FoldScreenInfo.screenWidth
        val bitmap1= BitmapUtils.scaleImage(BitmapFactory.decodeResource(rlDiary.resources,background),widthScreen,css)
        rlDiary.background = BitmapDrawable(rlDiary.resources, bitmap1)
        Logger.e("计算 新尺寸 ${bitmap1.width} ${bitmap1.height} ${rlDiary.measuredHeight}")
        rlDiary
    }else{
        rlDiary.apply {
            setBackgroundResource(background)
        }
    }
}

/**
 * When the system has no config_os_brand string, the identifier is 0, getString throws, and the
 * result is false.
 */
fun isHarmony():Boolean{
    var value=""
    return try {
        value=Resources.getSystem().getIdentifier("config_os_brand", "string", "android").let {
            AppContext.getString(it)
        }
        Logger.e("系统型号 $value ${Build.VERSION.RELEASE} ${Build.DISPLAY}");
        value=="harmony"
    }catch (e:Exception){
        false
    }
}

/**
 * 基础调用
 */
private fun BaseActivity.alertPermissionsBase()= PermissionsView(this).apply {
    // Each call adds a new PermissionsView to the content view; it starts invisible, so it takes
    // space but is not seen until shown.
    VInvisible(this)
    this@alertPermissionsBase.contentView.addView(this)
}

/**
 * 设置权限提示
 */
fun BaseActivity.alertPermissions(title:String,content:String)= alertPermissionsBase().apply {
    // Fills the title and content of the freshly added view and returns it still invisible; the
    // caller decides when to show it.
    setTitle(title)
    setContent(content)
}
