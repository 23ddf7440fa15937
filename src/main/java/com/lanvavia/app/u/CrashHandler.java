/*
 * Installed as the default uncaught-exception handler, it writes a crash report to a log file and
 * then ends the process. One shared StringBuffer carries each report: collectDeviceInfo clears it
 * and adds package and Build fields, collectCrashInfo or recoveryLog adds the body, and
 * saveErrorLog writes it to a timestamped file under the cache's AppLog folder. init must run
 * before any crash or recoveryLog call, since both read the stored Context.
 */
package com.lanvavia.app.u;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import com.orhanobut.logger.Logger;
import com.lanvavia.app.task.download.DownloadConstants;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * <pre>
 *     desc   : 项目崩溃日志记录
 * </pre>
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    private static final String TAG = "CrashHandler";
    private static final String SINGLE_RETURN = "\n";
    private static final String SINGLE_LINE = "--------------------------------";
    // 系统默认的UncaughtException处理类
    private Thread.UncaughtExceptionHandler mDefaultHandler;
    // CrashHandler实例
    private static CrashHandler mCrashHandler;
    // 程序的Context对象
    private Context mContext;
    // 用来存储设备信息和异常信息
    private StringBuffer mErrorLogBuffer = new StringBuffer();
    // 上传url
    private String sendNetUrl = "http://1xxxxxxxxxxx";
    private String json = "";
    private String format;
    private String path;
    private int errorCount = 0;

    /**
     * 获取CrashHandler实例 ,单例模式
     *
     * @return CrashHandler
     */
    public static CrashHandler getInstance() {
        // Lazy creation with a second check inside the lock, so two threads racing here still end
        // up sharing one instance.
        if (mCrashHandler == null) {
            synchronized (CrashHandler.class) {
                if (mCrashHandler == null)
                    mCrashHandler = new CrashHandler();
            }
        }
        return mCrashHandler;
    }

    /**
     * 初始化
     *
     * @param context
     */
    public void init(Context context) {
        // Keeps the previous default handler so that a crash this class declines can be passed on
        // to it.
        mContext = context;
        // 获取系统默认的UncaughtException处理器
        mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        // 设置该CrashHandler为系统默认的
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    /**
     * 当UncaughtException发生时会转入该函数来处理
     */
    @Override
    public void uncaughtException(Thread thread, final Throwable ex) {
        Logger.e("出现错误:" + ex);
        // The previous handler runs only when one exists and handleException declines, which
        // happens only for a null Throwable. Every other case waits 3 seconds and kills the
        // process, so the previous handler never sees a logged crash.
        if (!handleException(ex) && mDefaultHandler != null) {
            //如果用户没有处理则让系统默认的异常处理器来处理
            mDefaultHandler.uncaughtException(thread, ex);
        } else {
            //如果用户处理了异常,则关闭应用
            try {
                Thread.sleep(3000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            //退出应用
            android.os.Process.killProcess(android.os.Process.myPid());
        }

    }

    /**
     * 自定义错误处理
     *
     * @param ex Throwable
     * @return true 代表处理该异常，不再向上抛异常，
     * 返回false 代表不处理该异常，你可以看是否有有必要向上抛异常
     */
    private boolean handleException(Throwable ex) {

        if (ex == null) {
            return false;
        }

        //收集设备信息
        collectDeviceInfo(mContext);
        //收集错误信息
        collectCrashInfo(ex);
        // 保存日志文件
        saveErrorLog();
        // Order matters: device info goes first because it empties the buffer, then the trace is
        // added, then the file is written.
        return true;
    }

    /**
     * 内存不足回收，手动纪录一次日志
     */
    public void recoveryLog() {
        //收集设备信息
        collectDeviceInfo(mContext);
        // collectDeviceInfo has just emptied the buffer, so this report holds the device info and
        // this one line; the empty name makes the line start with a colon.
        append("", "内存不足,页面被系统回收");
        mErrorLogBuffer.append(SINGLE_LINE + SINGLE_RETURN);
        // 保存日志文件
        saveErrorLog();
    }

    /**
     * 保存错误日志到本地
     */
    private void saveErrorLog() {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH-mm-ss", Locale.getDefault());
        // The name is "<model> - <release> - yyyy-MM-dd HH-mm-ss.log". Two logs saved within the
        // same second share one name, and the later one overwrites the earlier.
        format = Build.MODEL + " - " + Build.VERSION.RELEASE + " - " + formatter.format(new Date());
        format += ".log";
        // 缓存目录
        path = DownloadConstants.INSTANCE.getCACHE_DEFAULT() + "AppLog/";
        File dir = new File(path);
        // A missing folder is created; an existing one is pruned first, so with 5 or more files
        // all are deleted and the new log starts a fresh set of one.
        if (!dir.exists()) {
            dir.mkdirs();
        } else {//如果目录存在，就判断一下文件夹下面文件的个数，如果达到5个，就删除文件
            clearExLogWhenMax(dir);
        }
        FileOutputStream fos = null;
        try {
            // A failure to open or write is printed and the report is lost; the stream is closed
            // in finally either way.
            fos = new FileOutputStream(path + format);
            // getBytes uses the platform default charset.
            fos.write(mErrorLogBuffer.toString().getBytes());
            fos.flush();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        Logger.e("错误日志over");
    }

    /**
     * 收集程序崩溃的错误信息
     *
     * @param ex 异常
     */
    private void collectCrashInfo(Throwable ex) {
        //使用StringWriter(基于字符输出流)和PrintWriter()对象来获取运行异常信息并保存在printWriter中
        StringWriter writer = new StringWriter();
        // Every trace goes into one StringWriter, giving the whole report body as a single string.
        PrintWriter printWriter = new PrintWriter(writer);
        //调用Thowable的printStackTrace方法来获取运行异常信息
        ex.printStackTrace(printWriter);
        //循环获取Throwable及其子类的运行异常信息
        Throwable cause = ex.getCause();
        // Walks the cause chain, printing each cause's own trace after the main one until getCause
        // returns null.
        while (cause != null) {
            cause.printStackTrace(printWriter);
            cause = cause.getCause();
        }
        //然后将获取的ERROR信息转化为字符串形式
        String mErrorLog = writer.toString();
        printWriter.close();
        // The empty name puts the whole trace after a leading colon.
        append("", mErrorLog);
        mErrorLogBuffer.append(SINGLE_LINE + SINGLE_RETURN);

    }

    /**
     * 收集设备参数信息
     *
     * @param ctx 上下文
     */
    private void collectDeviceInfo(Context ctx) {
        // Clearing here starts each report fresh, which is why this method runs before anything
        // else is appended.
        mErrorLogBuffer.setLength(0);
        mErrorLogBuffer.append(SINGLE_RETURN + SINGLE_LINE + SINGLE_RETURN);
        PackageManager pm = ctx.getPackageManager();
        PackageInfo pi;
        try {
            // Looks up this app's own package; if that throws, the version lines are left out and
            // the report continues.
            pi = pm.getPackageInfo(ctx.getPackageName(), PackageManager.GET_ACTIVITIES);
            if (pi != null) {
                append("versionCode", pi.versionCode);
                append("versionName", pi.versionName);
                append("packageName", pi.packageName);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        mErrorLogBuffer.append(SINGLE_LINE + SINGLE_RETURN);
        //通过反射机制来收集设备信息
        getDeviceInfoByReflection(Build.class.getDeclaredFields());
        getDeviceInfoByReflection(Build.VERSION.class.getDeclaredFields());
        mErrorLogBuffer.append(SINGLE_LINE + SINGLE_RETURN);
    }

    /**
     * 通过反射机制获取设备信息
     *
     * @param fields field[]
     */
    private void getDeviceInfoByReflection(Field[] fields) {
        // A field that cannot be read is printed and skipped, and the loop goes on with the next
        // one.
        for (Field field : fields) {
            try {
                field.setAccessible(true);
                append(field.getName(), field.get(null));
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 信息添加到缓存
     *
     * @param name  字段名
     * @param value 字段值
     */
    private void append(String name, Object value) {
        // Writes one line as name:value; for example, versionCode with the value 12 gives
        // versionCode:12.
        mErrorLogBuffer.append(name).append(":").append(value).append(SINGLE_RETURN);
    }

    /**
     * 日志文件达到5份时全部删除
     *
     * @param dir 文件夹
     */
    private void clearExLogWhenMax(File dir) {
        // listFiles returns null when the folder cannot be listed, and nothing is deleted in that
        // case.
        File[] files = dir.listFiles();
        if (files == null)
            return;
        // At 5 or more entries every file is deleted, not only the oldest; with 4 entries nothing
        // happens.
        if (files.length != 0 && files.length >= 5) {
            for (File file : files) {
                try {
                    if (file.delete()) {
                        Log.d(TAG, "clearExLogWhenMax:" + file.getName());
                    }
                } catch (Exception e) {
                    Log.d(TAG, "clearExLogWhenMax:" + e);
                }
            }
        }
    }

    /**
     * 发送错误日志
     *
     * @param errorLog 写进文件的内容
     */
    private void sendErrorLog(final String errorLog) {
    }

}
