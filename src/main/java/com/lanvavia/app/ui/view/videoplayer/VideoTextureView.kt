/*
 * A TextureView that places itself at the bottom of a player ViewGroup, sizes itself to the screen
 * and hands its SurfaceTexture to a caller. The constructor re-adds the view at index 0 and stores
 * the screen width and real height, which onMeasure uses as a lower bound. setOnSurfaceListener
 * installs this view as its own listener, and the availability callback forwards the texture to
 * the caller's lambda.
 */
package com.lanvavia.app.ui.view.videoplayer

import android.graphics.Matrix
import android.graphics.SurfaceTexture
import android.view.Gravity
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.orhanobut.logger.Logger
import com.telnotec.utils.cmhlibrary.screenHeight
import com.telnotec.utils.cmhlibrary.screenRealHeight
import com.telnotec.utils.cmhlibrary.screenWidth

class VideoTextureView : TextureView, TextureView.SurfaceTextureListener{
    private var onSurfaceListener: OnSurfaceListener? = null

    private var videoWidth = 0
    private var videoHeight = 0
    var mVideoWidth = 0
    var mVideoHeight = 0

    private var videoPlayer: ViewGroup

    private val transformMatrix = Matrix()

    /**
     * Order matters here: addTextureView needs videoPlayer to be set, and setScalingMode fills the
     * sizes that onMeasure reads.
     */
    constructor(player: ViewGroup) : super(player.context){
        this.videoPlayer = player
        addTextureView()
        setScalingMode()
    }

    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
        onSurfaceListener?.onSurfaceAvailable(surface)
    }

    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
    }

    /**
     * Returning false tells TextureView not to release the SurfaceTexture itself, so whoever holds
     * it must release it.
     */
    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
       return false
    }

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
    }

    fun setOnSurfaceListener(action: (SurfaceTexture) -> Unit){
        // The listener is registered only here, so no surface callbacks arrive before
        // setOnSurfaceListener is called.
        surfaceTextureListener = this
        onSurfaceListener = object : OnSurfaceListener {
            override fun onSurfaceAvailable(surfaceTexture: SurfaceTexture) {
                action.invoke(surfaceTexture)
            }
        }
    }

    /**
     * 这里的作用，用来适配 videoPlay 的宽高
     */
    private fun setScalingMode() {
        videoWidth = screenWidth()
        videoHeight = screenRealHeight
        adaptVideoSize(videoWidth, videoHeight)
    }

    /**
     * Center-crops the fixed video_w by video_h frame so it fills the screen; comparing the cross
     * products picks the axis to fit without dividing. On a 1080x2400 screen, 2,700,000 >
     * 2,630,880, so scale = 2400/2436 ≈ 0.985, the scaled width is about 1108.4, and dx ≈ -14.2
     * rounds to -14.
     */
    private fun videoScale(){
        var (dx, dy) = arrayOf(0f,0f)
        val video_w = 1125f
        val video_h = 2436f
        var scale:Float = 1f
        /**
         *通过比较铺满和适应的窗口-视频的比例差得出统一
         */
        val cover_height = screenHeight * video_w
        val cover_width = screenWidth * video_h

        if (cover_height > cover_width){
            scale = screenHeight / video_h
            dx = (screenWidth - scale * video_w) * 0.5f
        }else{
            scale = screenWidth / video_w
            dy = (screenHeight - scale * video_h) * 0.5f
        }
       transformMatrix.setScale(scale, scale)
       transformMatrix.postTranslate(Math.round(dx).toFloat(), Math.round(dy).toFloat())
       setTransform(transformMatrix)
       Logger.e("matrix B ${transformMatrix} dx=$dx dy=$dy")
   }

    /**
     * 从 videoPlayer 中移除自身
     * 以居中铺满的 LayoutParams
     * 重新放到 videoPlayer 的最底层
     */
    private fun addTextureView() {
        // Removing first keeps addView from failing when this view is already a child of
        // videoPlayer; index 0 draws it beneath the other children.
        videoPlayer.removeView(this)
        val videoTextureLayoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER)
        videoPlayer.addView(this, 0, videoTextureLayoutParams)
    }

    private fun adaptVideoSize(videoWidth: Int, videoHeight: Int) {
        this.videoWidth = videoWidth
        this.videoHeight = videoHeight
        //重新测量尺寸
        requestLayout()
    }

    override fun setRotation(rotation: Float) {
        if(rotation != getRotation()) {
            super.setRotation(rotation)
            requestLayout()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var width = View.getDefaultSize(videoWidth, widthMeasureSpec)
        var height = View.getDefaultSize(videoHeight, heightMeasureSpec)

        // The max makes the screen size a floor: getDefaultSize returns 720 for an EXACTLY spec of
        // 720, but with videoWidth 1080 the view still measures 1080, so it overflows its parent.
        width = Math.max(width,videoWidth)
        height = Math.max(height, videoHeight)

        Logger.e("视频宽高 ${width} ${height} ${videoWidth} ${videoHeight}")
        setMeasuredDimension(width, height)
    }
}
