/*
 * Startup task, ordered after AppInitializer through its dependency list, that prepares
 * process-wide state and media observation. execute stores the application context in
 * AppContextHolder and initialises Logger, starts a background fetch of the advertising id when
 * none is stored, and then wires ScreenCaptureMonitor. That wiring starts the monitor's handler
 * thread, builds a Handler on its looper and registers four MediaStore observers for internal and
 * external images and videos, so their callbacks arrive on that thread.
 */
package app.mediaobserver

import android.content.Context
import android.os.Build
import android.os.Handler
import android.provider.MediaStore
import com.obnotro.common.base.BaseApplication
import app.beauty.glide.AppInitializer
import app.chat.room.controller.GaidFetchTask
import app.chat.room.controller.GoogleIdStore
import app.dialog.listeners.ScreenCaptureMonitor
import app.im.message.CommonUtils
import app.task.Task
import app.base.context.AppContextHolder
import app.base.context.Logger
import kotlin.reflect.KClass

/**
 * 初始化 应用
 */
class MediaObserverInitializer: Task() {
    override fun getDependencies(): Array<KClass<out Task>> {
        return arrayOf(AppInitializer::class)
    }

    override val threadType: Int
        get() = 1

    override fun execute() {
        val context = BaseApplication.getApplication()
        //全局环境变量
        val contextHolder = AppContextHolder.instance
        val appContext = context.applicationContext
        contextHolder.context = appContext
        Logger.init(appContext)
        val gaidStore = GoogleIdStore.getInstance()
        // An empty gaid means none is stored yet; the fetch runs on its own thread so execute does
        // not wait for it, and a stored id skips it.
        if(gaidStore.gaid.isEmpty()) {
            CommonUtils.createThread(block = GaidFetchTask(context, gaidStore)).start()
        }
        screenRecord(context)
    }

    private fun screenRecord(context: Context) {
        val instance = ScreenCaptureMonitor.instance
        // The thread must be started before its looper is read, since an unstarted HandlerThread
        // returns a null looper and the Handler could not be built.
        instance.handlerThread.start()
        val looper = instance.handlerThread.looper
        val handler = Handler(looper)
        instance.handler = handler
        instance.mResolver = context.contentResolver

        // 媒体内容数据库观察者，观察媒体数据库的变化
        instance.internalObserver =
            instance.MediaStoreObserver(MediaStore.Images.Media.INTERNAL_CONTENT_URI, handler)
        instance.externalObserver =
            instance.MediaStoreObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, handler)
        instance.mediaObserver =
            instance.MediaStoreObserver(MediaStore.Video.Media.INTERNAL_CONTENT_URI, handler)
        instance.screenObserver =
            instance.MediaStoreObserver(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, handler)

        // True from Android 10 (API 29) upward; passed as notifyForDescendants, so on those
        // versions changes under child URIs also reach the observers.
        val isQ = Build.VERSION.SDK_INT > Build.VERSION_CODES.P

        instance.mResolver.registerContentObserver(
            MediaStore.Images.Media.INTERNAL_CONTENT_URI,
            isQ,
            instance.internalObserver
        )
        instance.mResolver.registerContentObserver(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            isQ,
            instance.externalObserver
        )
        instance.mResolver.registerContentObserver(
            MediaStore.Video.Media.INTERNAL_CONTENT_URI,
            isQ,
            instance.mediaObserver
        )
        instance.mResolver.registerContentObserver(
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
            isQ,
            instance.screenObserver
        )
    }
}
