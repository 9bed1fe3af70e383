/*
 * Fetches update information from a remote service and, when the returned version number is above
 * the installed version code, shows an upgrade dialog on the current activity. requestVersionInfo
 * turns a Device into JSON, DES-encrypts it with UpdateSdk.desKey, hex-encodes it and enqueues
 * getVersions; the listener stores the reply in cachedVersion. promptUpdateIfNeeded reads that
 * cache, and when it is empty it counts a retry and starts a fetch. The success callback then
 * clears the retry count and prompts again. A persisted ignored version code suppresses non-forced
 * prompts for a version the user has declined.
 */
package app.chat.room.controller

import android.content.Intent
import android.net.Uri
import android.view.View
import app.image.MMKVProperty
import app.image.codec.HexEncoder
import app.update.UpdateListener
import app.update.VersionCallback
import app.update.api.UpdateApi
import app.update.api.UpdateClient
import com.google.gson.Gson
import com.video.andr.R
import com.obnotro.common.XLog
import com.obnotro.common.base.BaseApplication
import com.obnotro.common.dialog.CommonDialog
import com.obnotro.common.dialog.SingleCommonDialog
import com.obnotro.libs.update.UpdateSdk
import com.obnotro.libs.update.bean.Device
import com.obnotro.libs.update.bean.Version
import com.obnotro.vc.util.WindowLifecycle
import javax.crypto.Cipher
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.DESKeySpec

object WarmupHelper {

    /**
     * Stays null until a successful reply carries a version, so every requestVersionInfo call made
     * before then sends another request.
     */
    private var cachedVersion: Version? = null
    /**
     * Counts prompts that arrived before a version was cached. A non-zero value makes
     * promptUpdateIfNeeded return early, so onSuccess resets it to 0 before prompting again.
     */
    private var retryCount = 0
    private val ignoreVersionPref = MMKVProperty.ofGlobal("IGNORE_VERSION_CODE", 0)
    /**
     * Backed by ignoreVersionPref, stored under IGNORE_VERSION_CODE with default 0, which holds
     * the version number the user last cancelled.
     */
    private var ignoreVersionCode by ignoreVersionPref

    fun requestVersionInfo() {
        // The let block runs only while nothing is cached; once a version is stored, the call does
        // nothing.
        cachedVersion ?: let {
            val updateCall = object : UpdateListener {

                override fun onError(msg: String) {
                    XLog.d("UpdateHelper", "\u83b7\u53d6\u7248\u672c\u4fe1\u606f\u5931\u8d25\uff1a$msg")
                }

                override fun onSuccess(version: Version?) {
                    XLog.d("UpdateHelper", "\u83b7\u53d6\u7248\u672c\u4fe1\u606f\u6210\u529f\uff1a$version")
                    cachedVersion = version
                    // Re-prompts only when an earlier prompt found the cache empty. If the reply
                    // has a null version, the cache stays empty and the count is not reset.
                    if (retryCount > 0 && version != null) {
                        retryCount = 0
                        promptUpdateIfNeeded()
                    }
                }
            }
            val info = Device(source = 0, gp = true)
            val infoJson = Gson().toJson(info, Device::class.java)
            XLog.d("Update", infoJson)
            // 设备信息用 SDK 的 DES 密钥加密
            val keySpec = DESKeySpec(UpdateSdk.desKey.toByteArray(Charsets.UTF_8))
            // DESKeySpec takes the first 8 bytes of the key and throws InvalidKeyException if
            // there are fewer.
            val secretKey = SecretKeyFactory.getInstance("DES").generateSecret(keySpec)
            val cipher = Cipher.getInstance("DES")
            cipher.init(Cipher.ENCRYPT_MODE, secretKey)
            val encrypt = HexEncoder.encode(cipher.doFinal(infoJson.toByteArray(Charsets.UTF_8)))
            // The reply arrives asynchronously through VersionCallback. The !! throws if
            // HexEncoder returns null.
            UpdateClient.instance.retrofit.create(UpdateApi::class.java)
                .getVersions(
                    appKey = UpdateSdk.appKey,
                    device = encrypt!!,
                    timestamp = System.currentTimeMillis(),
                )
                .enqueue(VersionCallback(updateCall))
        }
    }

    fun promptUpdateIfNeeded() {
        // With no cached version, the method records a retry, starts a fetch and returns; the
        // dialog comes later from onSuccess.
        val version = cachedVersion ?: let {
            retryCount++
            requestVersionInfo()
            return
        }
        if (retryCount > 0) {
            return
        }
        // Without a current activity no dialog is shown, and nothing schedules another attempt.
        WindowLifecycle.getCurrentActivity()?.let { activity ->
            if (version.version_number > DeviceInfo.getVersionCode(BaseApplication.getApplication())) {
                // 需要升级
                XLog.d("UpdateHelper", "需要升级${version.version_number}")
                // suggest == 1 shows a dialog that cannot be cancelled and stays open after
                // confirm, so the only action left is opening version.url.
                if (version.suggest == 1) {
                    XLog.d("UpdateHelper", "强制升级")
                    // 强制升级
                    val dialog = SingleCommonDialog(activity).apply {
                        binding.tvTitle.visibility = View.VISIBLE
                        binding.tvTitle.setText(R.string.z7)
                        binding.tvContent.visibility = View.VISIBLE
                        binding.tvContent.text = version.detail ?: ""

                        setCancelable(false); autoDismiss=false
                        binding.tvConfirm.setText(R.string.z6)
                        onConfirmListener = {
                            val uri = Uri.parse(version.url)
                            // 创建Intent对象，这里使用了ACTION_VIEW动作，表示打开链接
                            val intent = Intent().apply {
                                action = Intent.ACTION_VIEW
                                data = uri
                            }
                            activity.startActivity(intent)
                        }
                    }
                    dialog.show()
                } else {
                    XLog.d("UpdateHelper", "忽略升级版本:$ignoreVersionCode")
                    // 普通升级
                    if (ignoreVersionCode < version.version_number) {
                        XLog.d("UpdateHelper", "普通升级")
                        // 普通升级
                        CommonDialog(activity).apply {
                            binding.tvContent.text = version.detail ?: ""
                            binding.tvContent.visibility = View.VISIBLE
                            binding.tvTitle.setText(R.string.z7)
                            binding.tvTitle.visibility = View.VISIBLE
                            binding.tvCancel.setText(R.string.z5)
                            binding.tvConfirm.setText(R.string.z6)

                            setCancelable(false)
                            onConfirmListener = {
                                val uri = Uri.parse(version.url)
                                // 创建Intent对象，这里使用了ACTION_VIEW动作，表示打开链接
                                val intent = Intent().apply {
                                    action = Intent.ACTION_VIEW
                                    data = uri
                                }
                                activity.startActivity(intent)
                            }
                            // Only cancelling records the ignored version; confirming leaves it
                            // unchanged, so the prompt returns on later calls.
                            onCancelListener = {
                                // 忽略
                                ignoreVersionCode = version.version_number
                            }
                        }.show()
                    }
                }
            }
        }
    }

}
