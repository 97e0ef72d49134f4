/*
 * Runs a full-screen cloud game session for one order, using either the Haima HMCP player view or
 * the Volcengine VeGame engine. initEvent subscribes to the view model's results and then asks it
 * for login info using orderId and the device id. The loginType of that result chooses a path:
 * initHaiMaSdk then startPlayHaiMaCloudGame, or startVeGame then startGameWithConfig. SDK
 * callbacks hide the loading view once the stream shows, and they report play success, cloud ids
 * and error codes through the view model. Terminal events call finish. Lifecycle methods forward
 * to binding.videoView and to veGameEngine.
 */
package com.quamedex.cloudgame

import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.quamedex.cloudgame.databinding.ActivityCloudGameHeimaBinding
import com.quamedex.entity.HaiMaLoginInfoVO
import com.quamedex.entity.VeGameLoginInfoVo
import com.quamedex.libbase.extension.deviceId
import com.quamedex.libcommon.base.BaseAppCompatActivity
import com.quamedex.libcommon.extension.cloudIdOrDefault
import com.quamedex.libcommon.manager.LogManager
import com.haima.hmcp.HmcpManager
import com.haima.hmcp.beans.IntentExtraData
import com.haima.hmcp.beans.Message
import com.haima.hmcp.beans.UserInfo
import com.haima.hmcp.enums.CloudPlayerKeyboardStatus
import com.haima.hmcp.enums.ErrorType
import com.haima.hmcp.enums.NetWorkState
import com.haima.hmcp.enums.ScreenOrientation
import com.haima.hmcp.listeners.HmcpPlayerListener
import com.haima.hmcp.listeners.OnInitCallBackListener
import com.haima.hmcp.utils.StatusCallbackUtil
import com.volcengine.androidcloud.common.model.StreamStats
import com.volcengine.cloudcore.common.mode.LocalStreamStats
import com.volcengine.cloudcore.common.mode.Role
import com.volcengine.cloudgame.GamePlayConfig
import com.volcengine.cloudgame.VeGameEngine
import com.volcengine.cloudphone.apiservice.outinterface.IGamePlayerListener
import com.volcengine.cloudphone.apiservice.outinterface.IStreamListener
import org.json.JSONException
import org.json.JSONObject
import vegame.VeGameCodes

/**
 * The activity is registered with ARouter under this route path, so it is opened by path rather
 * than by class, and the caller supplies orderId as an extra.
 */
@Route(path = "/cloud/CloudGame")
class CloudGameActivity : BaseAppCompatActivity<CloudGameVM, ActivityCloudGameHeimaBinding>(),
    View.OnSystemUiVisibilityChangeListener {
    /**
     * Marked for ARouter injection from the "orderId" extra. Because it is lateinit, reading it
     * before it is set throws. Every report and the initial login-info request read it.
     */
    @Autowired(name = "orderId")
    lateinit var orderId: String
    val TAG = "CloudGame-huoSan"

    /**
     * Holds the VeGame singleton only after startVeGame runs. On the Haima path it stays null, so
     * the null-safe pause, resume and stop calls in finish and the lifecycle methods do nothing
     * there.
     */
    var veGameEngine: VeGameEngine? = null

    //火山云
    private fun startVeGame(veGameLoginInfo: VeGameLoginInfoVo, countryId: Int) {
        // The engine is prepared with the application context only when its status reads 1. For
        // any other status the existing instance is used as it is. The session config is started
        // in both cases.
        veGameEngine = VeGameEngine.getInstance()
        if (veGameEngine?.status == 1) {
            VeGameEngine.setDebug(false)
            veGameEngine?.prepare(applicationContext)
        }
        startGameWithConfig(veGameLoginInfo, countryId)
    }

    /**
     * HMCP init is asynchronous, and play starts only from the success callback. A failed init is
     * only logged, so the activity stays on its loading view until the user leaves.
     */
    fun initHaiMaSdk(haiMaLoginInfoVO: HaiMaLoginInfoVO, countryId: Int) {
        val hmcpManager = HmcpManager.getInstance()
        val bundle = Bundle()
        bundle.putString(HmcpManager.ACCESS_KEY_ID, haiMaLoginInfoVO.accessKeyID)
        bundle.putString(HmcpManager.CHANNEL_ID, haiMaLoginInfoVO.channelID)
        hmcpManager.init(bundle, this, object : OnInitCallBackListener {
            override fun fail(msg: String) {
                LogManager.log(TAG, "海马云初始化失败====${msg}")
            }

            override fun success() {
                LogManager.log(TAG, "海马云初始化成功")
                startPlayHaiMaCloudGame(haiMaLoginInfoVO, countryId)
            }
        })

    }


    /**
     * Builds the VeGame play config from the login info and starts the session. The stream
     * listener drives the UI and exit handling. The player listener reports play success, errors
     * and warnings.
     */
    private fun startGameWithConfig(veGameLoginInfo: VeGameLoginInfoVo, countryId: Int) {
        var ak = veGameLoginInfo.ak
        var sk = veGameLoginInfo.sk
        var userToken = veGameLoginInfo.userToken
        var gameId = veGameLoginInfo.gameId
        var roundId = veGameLoginInfo.roundId
        // These three keys (loginFilePath, country_id, pkg_name) are the same extras the Haima
        // path sends through IntentExtraData. The country id is sent as a decimal string, so 86
        // becomes "86".
        val extra = hashMapOf(
            "loginFilePath" to veGameLoginInfo.accountDataUrl,
            "country_id" to countryId.toString(),
            "pkg_name" to veGameLoginInfo.appName
        )
        // The debug config is sent as a JSON string holding only overseas=true. The catch just
        // prints the stack trace, and the builder still receives whatever the object holds.
        val jsonObject = JSONObject()
        try {
            jsonObject.put("overseas", true)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        // The video is rendered into binding.container. All listed sensors, the vibrator and the
        // local keyboard are enabled, and the session joins in the player role.
        val builder = GamePlayConfig.Builder().userId(veGameLoginInfo.userId).ak(ak).sk(sk)
            .token(userToken).container(binding.container).roundId(roundId)
            .videoStreamProfileId(veGameLoginInfo.clarityGear.toInt())
            .gameId(gameId)
            .enableAcceleratorSensor(true).enableGravitySensor(true)
            .enableGyroscopeSensor(true).enableMagneticSensor(true)
            .enableOrientationSensor(true).enableVibrator(true)
            .enableLocalKeyboard(true)
            .keyBoardEnable(true)
            .extra(extra)
            .role(Role.PLAYER)
            .roomType(0)
            .debugConfig(jsonObject.toString())
            .streamListener(object : IStreamListener {
                override fun onDetectDelay(i: Long) {
                    LogManager.log(TAG, "操作延迟回调 delay $i")

                }

                override fun onFirstAudioFrame(s: String?) {
                    LogManager.log(TAG, "onFirstAudioFrame $s")

                }

                override fun onFirstRemoteVideoFrame(s: String?) {
                    LogManager.log(TAG, "onFirstRemoteVideoFrame ")

                }

                override fun onLocalStreamStats(localStreamStats: LocalStreamStats?) {
                    LogManager.log(TAG, "视频流连接状态改变回调" + "localStreamStats: $localStreamStats")

                }


                override fun onNetworkQuality(i: Int) {
                    LogManager.log(TAG, "当前网络质量:$i ")

                }


                // When the remote instance exits, the exit code is reported with its text from
                // VeGameCodes.errors() for that code, and then the activity finishes. finish also
                // stops the engine.
                override fun onPodExit(i: Int, s: String?) {
                    viewModel.reportError(
                        orderId = orderId,
                        cloudCode = i.toString(),
                        codeMessage = VeGameCodes.errors()[i].toString(),
                        deviceId = veGameEngine?.deviceId,
                        sourceTag = viewModel.sourceTag
                    )
                    LogManager.log(TAG, "远端实例退出回调:退出的原因码 $i ::退出的原因详情" + "$s ")
                    finish()

                }

                override fun onStreamConnectionStateChanged(i: Int) {
                    LogManager.log(TAG, "视频流连接状态改变回调 : $i")

                }

                override fun onStreamPaused() {
                    LogManager.log(TAG, "onStreamPaused ")

                }

                override fun onStreamResumed() {
                    LogManager.log(TAG, "onStreamResumed ")

                }

                // The first started stream is the point where the loading overlay is removed on
                // the VeGame path. Status 102 in the HMCP status callback does the same on the
                // Haima path.
                override fun onStreamStarted() {
                    LogManager.log(TAG, "onStreamStarted ")
                    binding.loadingView.visibility = View.GONE
                    binding.loadingAnim.stopAnimation()
                }

                override fun onStreamStats(streamStats: StreamStats?) {
                    LogManager.log(
                        TAG,
                        " ${streamStats?.decoderOutputFrameRate} ${streamStats?.stallCount} ${streamStats?.receivedResolutionHeight} ${streamStats?.receivedResolutionWidth} ${streamStats?.rendererOutputFrameRate} ${streamStats?.decoderOutputFrameRate} ${streamStats?.receivedAudioBitRate} ${streamStats?.receivedVideoBitRate}"
                    )
                }

                override fun onRotation(rotation: Int) {

                }


            })


        // start is handed the built config and the player callbacks. Nothing else in this class
        // calls start, so each activity instance runs at most one VeGame session.
        veGameEngine?.start(builder.build(), object : IGamePlayerListener {
            override fun onServiceInit() {
                LogManager.log(TAG, "onServiceInit: ")

            }

            override fun onPlaySuccess(
                roundId: String?, clarityId: Int, extraMap: Map<*, *>?, gameId: String?,
                reservedId: String?,
            ) {
                LogManager.log(
                    TAG,
                    "onPlaySuccess: roundId:" + roundId + "   clarityId:" + clarityId + "  extraMap::" + extraMap + "  gameId::" + gameId + " reservedId::" + reservedId
                )

                // The reserved id is saved through the view model and reported together with
                // orderId and the engine's device id. The reservedIdResult observer in initEvent
                // logs when that upload succeeds.
                viewModel.saveReservedId(reservedId)
                viewModel.reportPlaySuccess(
                    orderId = orderId,
                    reservedId = reservedId,
                    deviceId = veGameEngine?.deviceId
                )
            }

            override fun onQueueUpdate(list: List<*>?) {

            }

            override fun onQueueSuccessAndStart(i: Int) {


            }

            override fun onNetworkChanged(i: Int) {
                LogManager.log(TAG, "onNetworkChanged: i===$i")

            }

            // Errors are reported with their text from VeGameCodes.errors() and then end the
            // activity.
            override fun onError(i: Int, s: String?) {
                LogManager.log(TAG, "onError: i===$i s===$s")
                viewModel.reportError(
                    orderId = orderId,
                    cloudCode = i.toString(),
                    codeMessage = VeGameCodes.errors()[i].toString(),
                    deviceId = veGameEngine?.deviceId,
                    sourceTag = viewModel.sourceTag
                )
                finish()
            }

            // Warnings use the warnings() table instead. They are reported but leave the session
            // running.
            override fun onWarning(i: Int, s: String?) {
                LogManager.log(TAG, "onWarning: i===$i s===$s")
                viewModel.reportError(
                    orderId = orderId,
                    cloudCode = i.toString(),
                    codeMessage = VeGameCodes.warnings()[i].toString(),
                    deviceId = veGameEngine?.deviceId,
                    sourceTag = viewModel.sourceTag
                )

            }
        })


    }


    /**
     * These flags lay the content out behind hidden status and navigation bars. IMMERSIVE_STICKY
     * lets a swipe show the bars only for a moment.
     */
    private fun hideSystemUi() {
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
    }

    /**
     * The engine is stopped before the activity finishes, so the stream is torn down right away
     * rather than only in onDestroy. onDestroy calls stop again on its own path.
     */
    override fun finish() {
        veGameEngine?.stop()
        super.finish()
    }

    /**
     * The three observers are attached, with this activity as lifecycle owner, before
     * fetchLoginInfo is called. The device id from the deviceId() extension is passed as a string.
     */
    override fun initEvent() {
        viewModel.reservedIdResult.observe(this) {
            if (it) LogManager.log(TAG, "上传火山云reservedId成功")
        }
        viewModel.cidUploadResult.observe(this) {
            if (it) LogManager.log(TAG, "上传cid成功")
        }
        viewModel.loginInfoResult.observe(this) {
            // A loginType of 31 takes the HMCP path and 32 takes the VeGame path. Any other value
            // does nothing. A missing parameter object for the chosen type also leaves the loading
            // view showing.
            if (it.loginType == 31) {
                it.haimaLoginInfoResponseParam?.let { haiMaLoginInfo ->
                    initHaiMaSdk(haiMaLoginInfo, it.countryId)
                }
            } else if (it.loginType == 32) {
                LogManager.log("PBL-cloudGameInfo", it.toString())
                it.byteCloudLoginInfoResponseParam?.let { veGameLoginInfo ->
                    startVeGame(veGameLoginInfo, it.countryId)
                }
            }

        }
        viewModel.fetchLoginInfo(orderId, deviceId().toString())

    }

    /**
     * Fullscreen is set here, and only the navigation bar is hidden at first. Registering this
     * activity as the visibility listener means hideSystemUi applies the full immersive flag set
     * the first time the bars change.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        // 隐藏导航栏
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
        window.decorView.setOnSystemUiVisibilityChangeListener(this)
    }


    override fun onDestroy() {
        // The player view's onDestroy runs before the engine is stopped and before
        // super.onDestroy.
        binding.videoView?.onDestroy()
        veGameEngine?.stop()
        super.onDestroy()

    }

    /**
     * Pausing pauses the VeGame stream and clears keep-screen-on. onResume reverses both, so the
     * screen stays awake only while the game is in the foreground.
     */
    override fun onPause() {
        binding.videoView.onPause()
        super.onPause()
        veGameEngine?.pause()
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    /**
     * The player view is told about the restart before super.onRestart, with 1000 as its argument.
     */
    override fun onRestart() {
        binding.videoView.onRestart(1000)
        super.onRestart()
    }

    override fun onResume() {
        binding.videoView.onResume()
        super.onResume()
        veGameEngine?.resume()
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onStart() {
        binding.videoView.onStart()
        super.onStart()
    }

    override fun onStop() {
        binding.videoView.onStop()
        super.onStop()

    }

    /**
     * Every change in system UI visibility, including the bars reappearing after a swipe,
     * reapplies the immersive flags.
     */
    override fun onSystemUiVisibilityChange(visibility: Int) {
        hideSystemUi()
    }

    override fun getViewBinding(): ActivityCloudGameHeimaBinding =
        ActivityCloudGameHeimaBinding.inflate(layoutInflater)


    /**
     * The listener is set before play(bundle) so that status callbacks raised during startup are
     * received. The view then gets the user identity, an empty config string, launch parameters
     * and string extras, and play(bundle) starts the session.
     */
    fun startPlayHaiMaCloudGame(haiMaLoginInfoVO: HaiMaLoginInfoVO, countryId: Int) {
        binding.videoView.setHmcpPlayerListener(object : HmcpPlayerListener {
            override fun onPlayerError(errorCode: String?, detail: String?) {
                LogManager.log(TAG, "errorCode===${errorCode}")

            }

            override fun onCloudDeviceStatus(s: String?) {

            }

            // The callback is JSON carrying a numeric status under StatusCallbackUtil.STATUS. A
            // body that cannot be parsed, or one with no status, raises JSONException. That
            // exception is caught and printed, and nothing else happens.
            override fun HmcpPlayerStatusCallback(callback: String?) {
                LogManager.log(TAG, "callback===${callback}")
                try {
                    val jsonObject = JSONObject(callback)
                    val status = jsonObject.getInt(StatusCallbackUtil.STATUS)
                    when (status) {
                        // For status 1, play() is called with no arguments on the same view.
                        // Statuses 7 and 10 end the activity straight away.
                        1 -> {
                            binding.videoView.play()
                        }

                        7 -> finish()
                        10 -> finish()
                        // Status 15 reads a nested JSON string under "data". The activity finishes
                        // only when that object's errorMessage contains the given text. Status 42
                        // does the same with the key errorMsg.
                        15 -> {
                            val dataStr = jsonObject.optString("data")
                            Log.d(TAG, "HmcpPlayerStatusCallback: ")
                            val jsonObjectData = JSONObject(dataStr)
                            val errorMessage = jsonObjectData.optString("errorMessage")
                            if (errorMessage.contains("游戏结束，感谢使用")) {
                                finish()
                            }
                        }

                        42 -> {
                            val dataStr = jsonObject.optString("data")
                            val jsonObjectData = JSONObject(dataStr)
                            val errorMsg = jsonObjectData.optString("errorMsg")
                            if (errorMsg.contains("游戏结束，感谢使用")) {
                                finish()
                            }
                        }

                        // For status 102, the loading overlay is removed. Any status not listed
                        // here is only logged.
                        102 -> {
                            binding.loadingView.visibility = View.GONE
                            binding.loadingAnim.stopAnimation()
                        }


                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }

            override fun onSwitchConnectionCallback(
                oldProtocolType: Int,
                newProtocolType: Int,
            ) {

            }

            override fun onMessage(message: Message?) {

            }

            override fun onError(type: ErrorType?, errorInfo: String?) {
                LogManager.log(TAG, "启动游戏失败type===${type}===errorInfo${errorInfo}")

            }

            // Leaving the queue ends the activity.
            override fun onExitQueue() {
                finish()
            }

            override fun onInputMessage(s: String?) {
            }

            override fun onPlayStatus(state: Int, delay: Long, message: String?) {
            }

            override fun onNetworkChanged(netWorkState: NetWorkState?) {

            }

            override fun onAccProxyConnectStateChange(connectState: Int) {
            }

            override fun onInputDevice(type: Int, code: Int) {
            }

            override fun onCloudPlayerKeyboardStatusChanged(cloudPlayerKeyboardStatus: CloudPlayerKeyboardStatus?) {
            }

            override fun onSceneChanged(s: String?) {
            }

            override fun onPermissionNotGranted(s: String?) {
            }

            override fun onInterceptIntent(s: String?) {
            }

            // Once play succeeds, the manager's cloud id is passed through cloudIdOrDefault and
            // reported with orderId and playTime as an Int. The cidUploadResult observer in
            // initEvent logs when that upload succeeds.
            override fun onSuccess() {
                var cloudId = cloudIdOrDefault(HmcpManager.getInstance().cloudId)
                LogManager.log(TAG, "onSuccess:hmCid====${cloudId} ")

                viewModel.reportCloudId(
                    orderId = orderId,
                    cid = cloudId,
                    playTIm = haiMaLoginInfoVO.playTime.toInt()
                )

            }

        })
        val userInfo = UserInfo().apply {
            userId = haiMaLoginInfoVO.userId
            userToken = haiMaLoginInfoVO.userToken
            userType = haiMaLoginInfoVO.userType

        }
        binding.videoView.setUserInfo(userInfo)
        binding.videoView.setConfigInfo("")
        val bundle = Bundle()
        // Launch parameters fix landscape orientation, pass playTime converted to Int, and pass
        // the app name, channel and ccToken under the key "cToken".
        bundle.putSerializable("orientation", ScreenOrientation.LANDSCAPE)
        bundle.putInt("playTime", haiMaLoginInfoVO.playTime.toInt())
        bundle.putInt("priority", 0)
        bundle.putString("appName", haiMaLoginInfoVO.appName)
        bundle.putString("appChannel", haiMaLoginInfoVO.appChannel)
        bundle.putString("cToken", haiMaLoginInfoVO.ccToken)
        // The cid key is added only when the login info has a non-empty cid. A null or empty cid
        // leaves it out of the bundle entirely.
        val cid = haiMaLoginInfoVO.cid
        if (!cid.isNullOrEmpty()) {
            bundle.putString("cid", cid)
        }
        bundle.putInt("streamType", 1)
        bundle.putInt("priority", 0)
        bundle.putString("extraId", "token")
        val intentExtraData = IntentExtraData()
        // These string extras match the VeGame extra map, so both SDKs receive the account data
        // url, package name and country id under the same keys.
        val stringExtra: MutableMap<String?, String?> = HashMap()
        stringExtra["loginFilePath"] = haiMaLoginInfoVO.accountDataUrl
        stringExtra["pkg_name"] = haiMaLoginInfoVO.appName
        stringExtra["country_id"] = countryId.toString()
        intentExtraData.stringExtra = stringExtra
        binding.videoView.setExtraData(intentExtraData)
        binding.videoView.play(bundle)

    }




}
