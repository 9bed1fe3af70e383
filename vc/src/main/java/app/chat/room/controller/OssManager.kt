/*
 * Keeps temporary credentials for Alibaba Cloud OSS and uploads local files with them. init reads
 * the cached credentials from the local database on an IO coroutine. It then either builds the
 * shared OSSClient from them or fetches new ones through requestOss, and starts the expiry check
 * on timer. requestOss puts fresh credentials into ossConfig, the database and a rebuilt client,
 * so ossConfig and the companion's ossClient are state shared by the check, the refresh and the
 * uploads. Uploads choose a single put or a multipart upload by size and report through
 * UploadCallback on the main thread.
 */
package app.chat.room.controller

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import app.http.request.ApiService
import app.http.request.ServiceFactory
import app.image.ServerTimeSync
import app.im.message.CommonUtils
import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask
import com.alibaba.sdk.android.oss.model.CompleteMultipartUploadResult
import com.alibaba.sdk.android.oss.model.MultipartUploadRequest
import com.alibaba.sdk.android.oss.model.OSSResult
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.alibaba.sdk.android.oss.model.ResumableUploadRequest
import com.obnotro.common.XLog
import com.obnotro.common.base.BaseApplication
import com.obnotro.vc.bean.OSS
import com.obnotro.vc.database.AppDatabase
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.Random
import java.util.Timer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class OssManager {

    /**
     * Main-thread handler; upload results are posted through it so UploadCallback methods run on
     * the main looper rather than on whatever thread the SDK completes on.
     */
    val handler: Handler by lazy { Handler(Looper.getMainLooper()) }
    private val scope = CoroutineScope(Dispatchers.IO)
    private val service = ServiceFactory.getService(ApiService::class.java)

    companion object {
        // Held in the companion, so it is shared process-wide; it stays null until configureClient
        // first runs, and uploads return null until then.
        var ossClient: OSSClient? = null
        @get:JvmName("lazyInstance")
        private val instance by lazy { OssManager() }
        @JvmStatic fun getInstance() = instance
    }

    @JvmField var ossConfig: OSS? = null

    /**
     * Builds a new client from the current ossConfig and replaces the previous one; the STS
     * provider takes the key id, secret and token from it, so this must run after ossConfig is
     * set.
     */
    private fun configureClient() {
        val credentialProvider = OSSStsTokenCredentialProvider(ossConfig?.accessKeyId, ossConfig?.accessKeySecret, ossConfig?.token)
        val conf = ClientConfiguration().apply {
            //连接超时时间（毫秒）
            connectionTimeout = 15_000
            //响应超时时间（毫秒）
            socketTimeout = 15_000
            //操作时最大请求并发数
            maxConcurrentRequest = 5
            //出错后失败重试次数
            maxErrorRetry = 2
        }
        ossClient = OSSClient(BaseApplication.getApplication(), ossConfig?.endpoint, credentialProvider,conf)
    }

    /**
     * Set once the first failed fetch has triggered a retry; while it is true, further failures
     * are only logged.
     */
    private var recovering = false

    /**
     * Fetches new STS credentials; on success they go to ossConfig at once, then, on the IO scope,
     * into a rebuilt client and into the database, where deleteAll before insert leaves the single
     * row that init reads back.
     */
    internal fun requestOss() {
        CommonUtils.requestWithCallbacks(
            block = { service.getOssSts() },
            onSuccess = { oss ->
                XLog.d("OssManager", "获取临时密钥成功，oss=${oss}")
                ossConfig = oss
                scope.launch {
                    configureClient()
                    AppDatabase.getInstance().getOssDao().deleteAll()
                    AppDatabase.getInstance().getOssDao().insert(oss)
                }
            },
            onError = { code, it ->
                XLog.d("OssManager", "获取临时密钥失败：code=$code, msg=$it")
                if (!recovering) {
                    recovering = true
                    // Retries from the error path only once, because recovering stays true
                    // afterwards and stops this recursion from repeating.
                    requestOss()
                }
            }
        )
    }

    /**
     * Loads cached credentials first and asks the server only if there are none, they have
     * expired, or fewer than 20 minutes remain. It then starts the 20-minute expiry check.
     */
    fun init() {
        scope.launch {
            // The database read runs on the IO dispatcher, not on the caller's thread.
            val oss = AppDatabase.getInstance().getOssDao().get()
            XLog.d("OssManager", "数据库获取临时密钥，oss=${oss}")
            if (oss == null) {
                requestOss()
            } else {
                ossConfig = oss
                val serverTime = if (ServerTimeSync.synced) {
                    ServerTimeSync.offset + SystemClock.elapsedRealtime()
                } else {
                    System.currentTimeMillis()
                }
                XLog.d("OssManager", "服务器时间serverTime：$serverTime")
                if (serverTime > oss.expiration) {
                    XLog.d("OssManager", "已超过服务器下发的有效时间")
                    requestOss()
                } else {
                    // Remaining whole minutes, truncated by integer division: 1,199,999 ms left
                    // gives 19 and triggers a refresh, while 1,200,000 ms gives 20 and keeps the
                    // cached credentials.
                    val minute = (oss.expiration - if (ServerTimeSync.synced) {
                        ServerTimeSync.offset + SystemClock.elapsedRealtime()
                    } else {
                        System.currentTimeMillis()
                    }) / 1000 / 60
                    XLog.d("OssManager", "临时密钥有效期还剩${minute}分钟")
                    if (minute < 20) {
                        requestOss()
                    } else {
                        // Only this branch builds the client directly; the other branches leave
                        // that to requestOss's success handler.
                        configureClient()
                    }
                }
            }
            // 20 * 60 * 1000 = 1,200,000 ms, as often as the margin. Each ExpiryCheckTask
            // reschedules itself, so this single call starts the repeating check.
            timer.schedule(ExpiryCheckTask(this@OssManager), 20 * 60 * 1000L)
        }
    }

    /**
     * Its single background thread runs each ExpiryCheckTask; the tasks reach it through the
     * manager.
     */
    val timer = Timer()

    /**
     * True for keys under the user-img/ or user-video/ prefixes; upload names its objects under
     * user-img/.
     */
    fun isUserMedia(url: String) = url.startsWith("user-img/") || url.startsWith("user-video/")

    /**
     * Single-request upload into ossConfig's bucket. Returns null, with no callback, when no
     * client has been configured yet; otherwise success and failure are posted to the main
     * handler.
     */
    fun uploadObject(filePath: String, objectKey: String, callback: UploadCallback): OSSAsyncTask<PutObjectResult>? {
        //构造上传请求
        val put = PutObjectRequest(ossConfig?.bucket, objectKey, filePath)
        put.progressCallback = OssUploadProgressListener(this, callback)
        return ossClient?.asyncPutObject(put, object : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
            override fun onSuccess(request: PutObjectRequest, result: PutObjectResult) {
                XLog.d("OssManager", "UploadSuccess")
                handler.post(UploadCompleteRunnable(this@OssManager, objectKey, callback))
            }
            override fun onFailure(request: PutObjectRequest, clientException: ClientException?, serviceException: ServiceException?) {
                clientException?.printStackTrace()
                serviceException?.let {
                    XLog.e("OssManager", "errorCode:${it.errorCode}, requestId:${it.requestId}, hostId:${it.hostId}, rawMessage:${it.rawMessage}")
                }
                // 失败
                handler.post(ListenerFailureRunnable(callback))
            }
        })
    }

    fun upload(filePath: String, fileSize: Int, callback: UploadCallback): OSSAsyncTask<out OSSResult>? {
        // Object names take the form user-img/<yyyy-MM-dd>/<epoch millis><10 letters>.jpg; the
        // random letters make collisions within one millisecond unlikely.
        val day = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(Date())
        val randomString = buildString {
            val random = Random()
            for (i in 0 until 10) {
                // nextFloat is in [0, 1), so times 26 truncates to 0..25, giving 'a' through 'z'.
                append(('a'.code + (random.nextFloat() * 26).toInt()).toChar())
            }
        }
        val objectName = "user-img/$day/${Date().time}$randomString.jpg"
        // A reported size above 1,048,576 bytes goes multipart: 1,048,577 bytes becomes two 1 MiB
        // parts, while exactly 1,048,576 uses a single put.
        return if (fileSize > 1048576L) uploadMultipart(filePath, objectName, callback) else uploadObject(filePath, objectName, callback)
    }

    fun uploadMultipart(filePath: String, objectKey: String, callback: UploadCallback)
        : OSSAsyncTask<CompleteMultipartUploadResult>? {
        // Resumable request with 1 MiB parts; it returns null when no client is configured and
        // delivers results on the main thread in the same way as uploadObject.
        val ossFile = ResumableUploadRequest(ossConfig?.bucket, objectKey, filePath)
        //设置上传过程中分片大小为1M
        ossFile.partSize = 1048576L
        ossFile.progressCallback = OssMultipartProgressListener(this, callback)
        return ossClient?.asyncMultipartUpload(ossFile, object
            : OSSCompletedCallback<MultipartUploadRequest<*>, CompleteMultipartUploadResult> {
            override fun onSuccess(request: MultipartUploadRequest<*>, result: CompleteMultipartUploadResult) {
                XLog.d("OssManager", "UploadSuccess")
                handler.post(UrlDeliveryRunnable(this@OssManager, objectKey, callback))
            }
            override fun onFailure(request: MultipartUploadRequest<*>, clientException: ClientException?, serviceException: ServiceException?) {
                clientException?.printStackTrace()
                serviceException?.let {
                    XLog.e("OssManager", "errorCode:${it.errorCode}, requestId:${it.requestId}, hostId:${it.hostId}, rawMessage:${it.rawMessage}")
                }
                // 失败
                handler.post(UploadFailedRunnable(callback))
            }
        })
    }

    /**
     * Implemented by callers of upload; success and failure arrive through runnables posted to the
     * main handler.
     */
    interface UploadCallback {
        fun onSuccess(objectName: String)
        fun onFailure()
        fun onProgress(progress: Float)
    }
}
