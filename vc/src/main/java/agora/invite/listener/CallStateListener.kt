package agora.invite.listener

import com.obnotro.im.bean.message.custom.RequestGiftBean

/**
 * 通话状态监听接口
 */
interface CallStateListener {
    /**
     * 通话开始
     */
    fun onCallStarted()
    /**
     * 呼叫连接中
     */
    fun onConnecting()

    /**
     * 用户加入
     * @param userId 用户ID
     */
    fun onUserJoined(userId: Long)

    /**
     * 网络质量变化
     * @param quality 网络质量
     */
    fun onNetworkQualityChanged(quality: Int)

    /**
     * 通话结束
     */
    fun onCallEnded()

    /**
     * 发生错误
     * @param errorMessage 错误信息
     */
    fun onError(errorMessage: String)

    /**
     * 状态变化
     * @param state 新的状态
     */
    fun onStatusChanged(state: Int)


    /**
     * 收到新的消息
     * @param message 消息内容
     */
    fun onMessageReceived(message: String)

    /**
     * 收到礼物请求
     * @param gift 礼物信息
     */
    fun onGiftRequested(gift: RequestGiftBean)

    /**
     * 超时
     */
    fun onTimeout()

    /**
     * 视频尺寸变化回调
     * @param uid 用户ID
     * @param width 视频宽度
     * @param height 视频高度
     * @param rotation 视频旋转角度
     */
    fun onVideoSizeChanged(uid: Int, width: Int, height: Int, rotation: Int)
}
