/*
 * Plays a looping video whose address comes from the server. initData waits 500 ms and calls
 * getHelpTypeList, which requests the video record, downloads the file into
 * DownloadConstants.VIDEO_PATH if it is not already there, stores its location in path, and calls
 * initVideo to hand it to the player. The player listener sets repeat mode when the video is
 * READY. On ERROR it deletes the file and runs the fetch again, up to a limit set by retryCount.
 * showHelper is shared state: 2 while the helper overlay is open, which stops initVideo and
 * onResume from starting playback; closing the overlay sets it to 1 and restarts the video.
 */
package com.lanvavia.app.ui.activity

import androidx.media3.common.Player
import com.lzy.okhttputils.callback.FileCallback
import com.orhanobut.logger.Logger
import com.lanvavia.app.Constant
import com.lanvavia.app.base.BindBaseActivity
import com.lanvavia.app.databinding.ActivityOceanOfLifeBinding
import com.lanvavia.app.model.DataListModel
import com.lanvavia.app.model.DownloadEntity
import com.lanvavia.app.model.UserEntity
import com.lanvavia.app.task.RequestCallBackImp
import com.lanvavia.app.task.download.DownloadConstants
import com.lanvavia.app.task.download.DownloadHelper
import com.lanvavia.app.u.centerToast
import com.lanvavia.app.u.onClickPro
import com.lanvavia.app.ui.view.helper.commonHelper.CommonHelper
import com.lanvavia.app.ui.view.videoplayer.PlayerEvent
import com.telnotec.utils.cmhlibrary.globalDelayPerform
import com.telnotec.utils.vhlibrary.VDismiss
import com.telnotec.utils.vhlibrary.VShow
import okhttp3.Call
import okhttp3.Response
import java.io.File

/**
 * 生命海洋
 */
class OceanOfLifeActivity : BindBaseActivity<ActivityOceanOfLifeBinding>() {

    override fun initView() {
        binding.ivBack.onClickPro { finishAfterTransition() }
        binding.ivHelper.onClickPro {
            videoPause()
            VShow(binding.ivVideoBg)
            // showHelper is set to 2 before helper() runs, so any pending initVideo or onResume
            // leaves the video paused while the overlay is up.
            showHelper = 2
            helper(binding.ivHelper)
            // The close listener is attached only if commonHelper is non-null at this point.
            // Closing clears it, sets showHelper to 1 and resumes playback.
            commonHelper?.setOnClose(object : CommonHelper.OnCloseListener {
                override fun onClose() {
                    commonHelper = null
                    showHelper = 1
                    startVideo()
                }

            })
        }
        setupWindowAnimations()
        VShow(binding.ivVideoBg)
        binding.videoView.setListener { view, event ->
            when (event) {
                PlayerEvent.READY -> {
                    view.player?.repeatMode = Player.REPEAT_MODE_ONE
                    binding.videoView.start()
                    dismissLoading()
                    VDismiss(binding.ivVideoBg)
                }
                // retryCount only grows when getHelpTypeList actually starts a download. If the
                // file already existed: the first error leads to count 1, the second to count 2,
                // and the third error gives up. If it was downloaded at first: count 1, then one
                // more retry to 2, then give up.
                PlayerEvent.ERROR -> if (retryCount < 2) {
                    centerToast("当前视频文件已损坏,正在重新下载")
                    // Deleting the file makes the refetch see it as missing, so it downloads it
                    // again instead of replaying the broken copy.
                    val delete = File(path).delete()
                    Logger.e("文件损坏,第${retryCount}次重试 $delete $path")
                    getHelpTypeList()
                } else {
                    centerToast("下载失败,请稍后再试")
                    dismissLoading()
                    Logger.e("视频文件损坏,无法下周")
                }
                else -> {

                }
            }
        }
        binding.videoView.zoom(4)
        binding.videoView.post {
            Logger.e("宽度 ${binding.videoView.measuredWidth}")
        }
    }

    override fun initData() {
        globalDelayPerform(500) {
            getHelpTypeList()
        }

    }

    private var retryCount: Int = 0
    private fun getHelpTypeList() {
        setOutside()
        showLoading("您的心理已发生变化，生命海洋\n正在重新计算加载，请耐心等待")
        getRequest(Constant.GET_LIFE_OCEAN_VIDEO, HashMap(),
                object : RequestCallBackImp<DataListModel<UserEntity>>() {
                    override fun onHttpSuccess(data: DataListModel<UserEntity>) {
                        // Only the first record of the returned list is used.
                        data.data.first().run ocean@{
                            val lifeOceanVideoUrl = lifeOceanVideoUrl
                            val path = File(DownloadConstants.VIDEO_PATH, lifeOceanVideoName)
                            Logger.e("存储地址 $path")
                            if (!path.exists()) {
                                retryCount++
                                val helpEntity = DownloadEntity(lifeOceanVideoUrl)
                                helpEntity.setSavePath(DownloadConstants.VIDEO_PATH)
                                helpEntity.setFileName(lifeOceanVideoName)
                                DownloadHelper.download(helpEntity,
                                        object : FileCallback() {
                                            override fun onSuccess(
                                                file: File?, call: Call?, response: Response?
                                            ) {
                                                file?.run {
                                                    // Inside file?.run, this.path is the File's path. It
                                                    // is stored in the activity field that initVideo and
                                                    // the ERROR branch read.
                                                    this@OceanOfLifeActivity.path = this.path
                                                    initVideo()
                                                }
                                            }

                                            override fun onError(
                                                call: Call?
                                                , response: Response?
                                                , e: Exception?
                                            ) {
                                                centerToast("下载失败,请稍后重试~")
                                                // retryCount is not reset here, so a later
                                                // error-driven retry still counts this attempt.
                                                dismissLoading()
                                            }

                                        })
                            } else {
                                Logger.e("视频文件已下载 $path")
                                this@OceanOfLifeActivity.path = path.path
                                initVideo()
                            }
                        }
                    }
                })
    }

    override fun handleBackPressed() {
        // Back goes through the back button's click handler, so both paths end in
        // finishAfterTransition.
        binding.ivBack.performClick()
    }

    override fun onPause() {
        super.onPause()
        videoPause()
    }

    override fun onResume() {
        super.onResume()
        // Playback is skipped while the helper overlay is shown (showHelper 2).
        if (showHelper != 2) {
            binding.videoView.start()
        }
    }

    override fun onDestroy() {
        // The player is stopped before super.onDestroy tears the activity down.
        videoStop()
        Logger.e("销毁播放器")
        super.onDestroy()
    }

    var showHelper = 0
    /**
     * Loads the file at path into the player. Start is delayed 1000 ms and skipped while the
     * helper is open; the READY event also calls start once the player is prepared.
     */
    fun initVideo() {
        binding.videoView.setData(path)
        if (showHelper != 2) {
            globalDelayPerform(1000) {
                startVideo()
            }
        }
    }

    fun startVideo() {
        binding.videoView.start()
        VDismiss(binding.ivVideoBg)
    }

    private fun videoPause() {
        binding.videoView.pause()
    }

    private fun videoStop() {
        binding.videoView.stop()
    }

    /**
     * Empty until a fetch or download succeeds; the ERROR branch deletes the file at this path.
     */
    var path = ""
}
