/*
 * Collects helpers used across the app, most under several names that lead to one implementation.
 * Requests run block on the IO dispatcher inside a coroutine scope: the process-wide appScope, a
 * ViewModel's scope or a screen's lifecycleScope. The result then reaches onSuccess, or the
 * failure goes through handleRequestError, on the main thread. handleRequestError is the single
 * place where errors become a code and a message, and where code 1004 flags the profile. The
 * LiveData setters choose between setting and posting by the calling thread.
 */
package app.im.message

import android.content.res.Resources
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.http.request.RequestException
import app.vc.func.call.agora.rtm.Encodable
import app.vc.func.call.agora.rtm.PacketWriter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import java.io.File
import java.util.zip.ZipInputStream
import kotlin.coroutines.cancellation.CancellationException

/**
 * Shared helpers: LiveData updates from any thread, server requests run in a coroutine with
 * success/error callbacks, permission lists and small view/file utilities.
 */
object CommonUtils {
    private const val TAG = "CommonUtils"
    /**
     * Created on first use and bound to the main looper, so its posts always run on the main
     * thread.
     */
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    /** Process-wide scope for requests that belong to no screen. */
    private val appScope: CoroutineScope by lazy { MainScope() }

    /**
     * Default onError of the request helpers; handleRequestError has already logged the throwable,
     * so this adds only the code and message.
     */
    private val noError: (Int, String) -> Unit = { code, msg -> Log.w(TAG, "request failed $code: $msg") }

    // ---- LiveData ----

    /** Sets the value at once on the main thread, posts it from any other thread. */
    @JvmStatic fun <T> setLiveValue(data: MutableLiveData<T>, value: T?) {
        // The cast only widens T? to T for the compiler; a null value passes through and reaches
        // observers as null.
        @Suppress("UNCHECKED_CAST")
        if (Looper.myLooper() == Looper.getMainLooper()) data.value = value as T else data.postValue(value as T)
    }
    /**
     * Each of these names calls setLiveValue with the same arguments.
     */
    @JvmStatic fun <T> updateValue(data: MutableLiveData<T>, value: T?) = setLiveValue(data, value)
    @JvmStatic fun <T> updateLiveData(data: MutableLiveData<T>, value: T?) = setLiveValue(data, value)
    @JvmStatic fun <T> setLiveDataValue(data: MutableLiveData<T>, value: T?) = setLiveValue(data, value)
    @JvmStatic fun <T> setLiveData(data: MutableLiveData<T>, value: T?) = setLiveValue(data, value)
    @JvmStatic fun <T> setValue(data: MutableLiveData<T>, value: T?) = setLiveValue(data, value)
    @JvmStatic fun <T> setValueSafely(data: MutableLiveData<T>, value: T?) = setLiveValue(data, value)
    @JvmStatic fun <T> showSignTip(data: MutableLiveData<T>, value: T?) = setLiveValue(data, value)
    @JvmStatic fun <T> sendMessage(data: MutableLiveData<T>, value: T?) = setLiveValue(data, value)

    /** Always posts, so observers get the value on the next main-loop turn. */
    @JvmStatic fun <T> postValue(data: MutableLiveData<T>, value: T?) {
        @Suppress("UNCHECKED_CAST")
        data.postValue(value as T)
    }
    @JvmStatic fun <T> postLiveData(data: MutableLiveData<T>, value: T?) = postValue(data, value)

    /** observeForever must run on the main thread; from elsewhere it is handed to the main looper. */
    @JvmStatic fun <T> observeForeverInMainLooper(data: LiveData<T>, observer: Observer<in T>) {
        // On the main thread the observer is attached before this returns; otherwise it is
        // attached later, when the main looper reaches the posted task.
        if (Looper.myLooper() == Looper.getMainLooper()) data.observeForever(observer)
        else mainHandler.post { data.observeForever(observer) }
    }

    // ---- requests ----

    /** Turns a failed request into (code, message): the server's code for a RequestException, -1 otherwise. */
    @JvmStatic fun handleRequestError(t: Throwable, onError: (Int, String) -> Any?) {
        // Rethrowing keeps coroutine cancellation, such as a closed screen cancelling its scope,
        // from reaching onError as a failure.
        if (t is CancellationException) throw t
        Log.w(TAG, "request error", t)
        // 1004: the server ended this session (signed in elsewhere); RewardPopupManager logs out with KickedOfflineDialog
        if (t is RequestException && t.errorCode == 1004) app.user.info.UserInfoMgr.getInstance().profileLoading.postValue(true)
        // Example: a RequestException with errorCode 402 and no errorMsg gives onError(402, ""),
        // and an IOException("timeout") gives onError(-1, "timeout").
        if (t is RequestException) onError(t.errorCode, t.errorMsg ?: "") else onError(-1, t.message ?: t.toString())
    }

    /** A request error whose success callback is not run: only onError hears about it. */
    @JvmStatic fun handleError(t: Throwable, @Suppress("UNUSED_PARAMETER") onSuccess: ((Any?) -> Unit)?, onError: ((Int, String) -> Any?)?) =
        handleRequestError(t, onError ?: noError)
    /**
     * Same as handleError; onSuccess is not used either way.
     */
    @JvmStatic fun reportException(t: Throwable, onSuccess: ((Any?) -> Unit)?, onError: ((Int, String) -> Any?)?) = handleError(t, onSuccess, onError)
    /** An error nobody waits for: only logged. */
    @JvmStatic fun handleError(t: Throwable) = handleError(t, null, null)

    // ---- the chat ----

    /** The partner's account is gone (state -1): a toast says so; with finish, the screen closes as well. */
    @JvmStatic fun showUserUnavailable(activity: android.app.Activity, finish: Boolean) {
        app.image.ToastUtils.showToastRes(com.video.andr.R.string.user_unavailable, com.video.andr.R.layout.gm, android.view.Gravity.CENTER, 0)
        if (finish) activity.finish()
    }

    /** Hides the chat's notification prompt (ChatNotificationObserver shows it), if it was shown. */
    @JvmStatic fun hideChatNotification(activity: com.obnotro.vc.func.chat.ChatActivity) {
        // When no notification binding was created there is nothing to hide.
        activity.notificationBinding?.root?.visibility = View.GONE
    }

    /** Closes the chat's voice panel after delay ms. */
    @JvmStatic fun hideVoicePanelDelayed(activity: com.obnotro.vc.func.chat.ChatActivity, delay: Long) {
        // The view and the voicePanelShown flag change together in the posted task, so they stay
        // in step.
        activity.mainHandler.postDelayed({
            activity.binding.layoutVoice.root.visibility = View.GONE
            activity.voicePanelShown = false
        }, delay)
    }

    /** Hides the soft keyboard of the activity's window. */
    @JvmStatic fun hideKeyboard(activity: com.obnotro.common.base.BaseActivity) = activity.hideSoftInput()

    /** Sets the view's margins; a bit set in keep (1 left, 2 top, 4 right, 8 bottom) keeps that margin as it is. */
    @JvmStatic fun updateMargins(view: View, left: Int, top: Int, right: Int, bottom: Int, keep: Int) {
        // Views whose layout params carry no margins are left untouched.
        val lp = view.layoutParams as? android.view.ViewGroup.MarginLayoutParams ?: return
        // Example: keep = 5 (bits 1 and 4) with left 10, top 20, right 30, bottom 40 keeps the
        // current left and right margins and sets top 20 and bottom 40.
        lp.setMargins(if (keep and 1 != 0) lp.leftMargin else left, if (keep and 2 != 0) lp.topMargin else top,
            if (keep and 4 != 0) lp.rightMargin else right, if (keep and 8 != 0) lp.bottomMargin else bottom)
        // Assigning the params back makes the view request a new layout with the changed margins.
        view.layoutParams = lp
    }

    /** Whether the chat's translation was turned on (input: the input's translate bar, else the messages'); off until set. */
    @JvmStatic fun isTranslateOpen(context: android.content.Context, input: Boolean): Boolean =
        context.getSharedPreferences("chat_translate", android.content.Context.MODE_PRIVATE).getBoolean(if (input) "input" else "message", false)

    /** Turns the chat's translation on (input as in isTranslateOpen). */
    @JvmStatic fun setTranslateOpen(context: android.content.Context, input: Boolean) =
        context.getSharedPreferences("chat_translate", android.content.Context.MODE_PRIVATE).edit().putBoolean(if (input) "input" else "message", true).apply()

    /** Runs block off the main thread in scope and hands its result or error to the callbacks on the main thread. */
    private fun <T> CoroutineScope.runIn(
        block: suspend () -> T, onSuccess: (T) -> Unit, onError: (Int, String) -> Unit,
        onStart: () -> Unit = {}, onComplete: () -> Unit = {}
    ): Job = launch(Dispatchers.Main) {
        // onStart runs on the main thread before any IO starts.
        onStart()
        try {
            // block runs on the IO dispatcher and onSuccess back on main; an exception thrown by
            // onSuccess itself is also caught below and reported through onError.
            onSuccess(withContext(Dispatchers.IO) { block() })
        } catch (t: Throwable) {
            handleRequestError(t, onError)
        } finally {
            // onComplete runs after success, error or cancellation alike.
            onComplete()
        }
    }

    /**
     * Runs in appScope, which nothing here cancels, so the callbacks can arrive after the calling
     * screen has closed.
     */
    @JvmStatic @JvmOverloads
    fun <T> launchRequest(block: suspend () -> T, onSuccess: (T) -> Unit = {}, onError: (Int, String) -> Unit = noError): Job =
        appScope.runIn(block, onSuccess, onError)

    /**
     * Cancelled when the ViewModel is cleared; a request still running then calls neither
     * onSuccess nor onError.
     */
    @JvmStatic @JvmOverloads
    fun <T> launchRequest(viewModel: ViewModel, block: suspend () -> T, onSuccess: (T) -> Unit = {}, onError: (Int, String) -> Unit = noError): Job =
        viewModel.viewModelScope.runIn(block, onSuccess, onError)

    /**
     * These names all start a request in appScope exactly as launchRequest does.
     */
    @JvmStatic @JvmOverloads
    fun <T> request(block: suspend () -> T, onSuccess: (T) -> Unit = {}, onError: (Int, String) -> Unit = noError) =
        launchRequest(block, onSuccess, onError)
    @JvmStatic @JvmOverloads
    fun <T> runRequest(block: suspend () -> T, onSuccess: (T) -> Unit = {}, onError: (Int, String) -> Unit = noError) =
        launchRequest(block, onSuccess, onError)
    @JvmStatic @JvmOverloads
    fun <T> launchSafely(block: suspend () -> T, onSuccess: (T) -> Unit = {}, onError: (Int, String) -> Unit = noError) =
        launchRequest(block, onSuccess, onError)
    @JvmStatic @JvmOverloads
    fun <T> requestWithCallback(block: suspend () -> T, onSuccess: (T) -> Unit = {}, onError: (Int, String) -> Unit = noError) =
        launchRequest(block, onSuccess, onError)
    @JvmStatic @JvmOverloads
    fun <T> requestWithCallbacks(block: suspend () -> T, onSuccess: (T) -> Unit = {}, onError: (Int, String) -> Unit = noError) =
        launchRequest(block, onSuccess, onError)
    @JvmStatic @JvmOverloads
    fun <T> requestWithCallbacks(viewModel: ViewModel, block: suspend () -> T, onSuccess: (T) -> Unit = {}, onError: (Int, String) -> Unit = noError) =
        launchRequest(viewModel, block, onSuccess, onError)
    @JvmStatic @JvmOverloads
    fun <T> launchRequestWithCallbacks(block: suspend () -> T, onSuccess: (T) -> Unit = {}, onError: (Int, String) -> Unit = noError) =
        launchRequest(block, onSuccess, onError)
    @JvmStatic @JvmOverloads
    fun <T> launchWithCallbacks(block: suspend () -> T, onSuccess: (T) -> Unit = {}, onFailure: (Int, String) -> Unit = noError) =
        launchRequest(block, onSuccess, onFailure)
    @JvmStatic @JvmOverloads
    fun <T> launchWithCallbacks(viewModel: ViewModel, block: suspend () -> T, onSuccess: (T) -> Unit = {}, onFailure: (Int, String) -> Unit = noError) =
        launchRequest(viewModel, block, onSuccess, onFailure)
    @JvmStatic
    fun <T> launchWithErrorCallback(block: suspend () -> T, success: (T) -> Unit, error: (Int, String) -> Unit) =
        launchRequest(block, success, error)
    /**
     * Failures fall to the default noError and are only logged.
     */
    @JvmStatic
    fun <T> loadBanners(block: suspend () -> T, onSuccess: (T) -> Unit) = launchRequest(block, onSuccess)

    /** Fire-and-forget job in the process scope; a failure is only logged. */
    @JvmStatic fun launchJob(job: suspend () -> Unit) = launchRequest(job)

    // ---- misc ----

    /** The bytes packet writes into a fresh PacketWriter (little-endian), as far as it wrote. */
    @JvmStatic fun pack(packet: Encodable): ByteArray {
        // encode returns the writer it was given, and the buffer's position marks how many bytes
        // were written.
        val buffer = packet.encode(PacketWriter()).buffer
        // rewind moves back to index 0 before copying. Example: a packet of 12 bytes leaves
        // position 12 and yields a 12-byte array.
        return ByteArray(buffer.position()).also { buffer.rewind(); buffer.get(it) }
    }

    /**
     * Kotlin's lazy in its default synchronized mode, for Java callers.
     */
    @JvmStatic fun <T> createLazy(initializer: () -> T): Lazy<T> = lazy(initializer)

    /** A thread, not yet started, that runs block. */
    @JvmStatic fun createThread(block: () -> Unit): Thread = Thread(block)

    /** Reports an unexpected state to the log without stopping the caller. */
    @JvmStatic fun handleException(message: String) = Log.e(TAG, message, IllegalStateException(message))

    @JvmStatic fun getString2(@androidx.annotation.StringRes id: Int) = app.image.getString2(id)
    @JvmStatic fun isFastClick(caller: Any) = app.image.ViewUtils.isFastClick(caller)

    /**
     * A null throwable gives "".
     */
    @JvmStatic fun stackTraceString(t: Throwable?): String = Log.getStackTraceString(t)

    /**
     * Sorts the given list in place, and the sort is stable.
     */
    @JvmStatic fun <T> sortList(list: MutableList<T>, comparator: Comparator<in T>) = list.sortWith(comparator)

    /**
     * Example: a List of 3 gives 3; an Iterable that is not a Collection gives default without
     * being iterated.
     */
    @JvmStatic fun collectionSizeOrDefault(iterable: Iterable<*>, default: Int) = if (iterable is Collection<*>) iterable.size else default
    @JvmStatic fun sizeOrDefault(iterable: Iterable<*>, default: Int) = collectionSizeOrDefault(iterable, default)
    /**
     * The returned list is immutable and holds exactly this element.
     */
    @JvmStatic fun <T> singletonList(element: T): List<T> = java.util.Collections.singletonList(element)

    /**
     * Each of these returns a new list of the given permissions in call order.
     */
    @JvmStatic fun permissionList(vararg permissions: String): List<String> = permissions.toList()
    @JvmStatic fun listOf(vararg permissions: String): List<String> = permissions.toList()
    @JvmStatic fun toPermissionList(vararg permissions: String): List<String> = permissions.toList()
    @JvmStatic fun createPermissionList(vararg permissions: String): List<String> = permissions.toList()
    @JvmStatic fun permissionsOf(vararg permissions: String): List<String> = permissions.toList()
    @JvmStatic fun permissionArray(vararg permissions: String): List<String> = permissions.toList()

    /**
     * Uses the system's density, not a context's. Example: density 2.75 turns 8 dp into 22.0 px,
     * left unrounded.
     */
    @JvmStatic fun dp2px(dp: Int): Float = dp * Resources.getSystem().displayMetrics.density

    /**
     * Only the top padding changes; the other three are read back from the view.
     */
    @JvmStatic fun setTopPadding(view: View, top: Int) = view.setPadding(view.paddingLeft, top, view.paddingRight, view.paddingBottom)
    @JvmStatic fun setPadding(view: View, top: Int) = setTopPadding(view, top)

    /**
     * The platform TransitionManager keeps each scene root's running transitions; once those of
     * the activity's decor view end, TransitionCleanupListener drops the entry, so a finished
     * activity is not kept by it.
     */
    @JvmStatic fun cleanUp(activity: androidx.appcompat.app.AppCompatActivity) {
        // A private static field read by reflection; it holds a ThreadLocal whose WeakReference
        // points to the map of running transitions.
        val field = android.transition.TransitionManager::class.java.getDeclaredField("sRunningTransitions")
        field.isAccessible = true
        @Suppress("UNCHECKED_CAST")
        val running = ((field.get(null) as ThreadLocal<*>).get() as? java.lang.ref.WeakReference<*>)?.get()
            // No map, a cleared reference or an unexpected type ends the call without changes.
            as? android.util.ArrayMap<android.view.ViewGroup, ArrayList<android.transition.Transition>> ?: return
        val pending = running[activity.window.decorView as android.view.ViewGroup] ?: return
        // Iterates a copy so the live list can change while listeners are added; each listener
        // gets the list, the map and the activity.
        for (transition in ArrayList(pending)) transition.addListener(com.obnotro.vc.util.TransitionCleanupListener(pending, running, activity))
    }

    @JvmStatic fun unregisterEventBus(subscriber: Any) {
        // Checking first lets this run more than once, or for a subscriber never registered,
        // without calling unregister on it.
        if (EventBus.getDefault().isRegistered(subscriber)) EventBus.getDefault().unregister(subscriber)
    }

    /** Extracts the zip at zipPath into the folder destDir (created when missing); entries leaving it are skipped. */
    @JvmStatic fun unzipFile(zipPath: String, destDir: String) {
        // The canonical form resolves links and "..", so it compares reliably with the canonical
        // entry paths below.
        val root = File(destDir).apply { mkdirs() }.canonicalFile
        ZipInputStream(File(zipPath).inputStream().buffered()).use { zip ->
            while (true) {
                val entry = zip.nextEntry ?: break
                // An entry named "../a.txt" resolves to the parent of root and fails the check
                // below.
                val out = File(root, entry.name).canonicalFile
                // The trailing separator stops a sibling such as "/data/out2" from passing as
                // inside "/data/out".
                if (out != root && !out.path.startsWith(root.path + File.separator)) continue
                if (entry.isDirectory) out.mkdirs()
                else { out.parentFile?.mkdirs(); out.outputStream().use { zip.copyTo(it) } }
            }
        }
    }
}

// Kotlin callers that import these helpers as functions.

fun <T> MutableLiveData<T>.setLiveValue(value: T?) = CommonUtils.setLiveValue(this, value)
/**
 * Extension forms of setLiveValue for Kotlin callers.
 */
fun <T> MutableLiveData<T>.updateValue(value: T?) = CommonUtils.setLiveValue(this, value)
/**
 * The JVM name is needed because the updateValue extension above compiles to the same static
 * signature.
 */
@JvmName("updateValueOf")
fun <T> updateValue(data: MutableLiveData<T>, value: T?) = CommonUtils.setLiveValue(data, value)
fun <T> MutableLiveData<T>.safeSetValue(value: T?) = CommonUtils.setLiveValue(this, value)
fun <T> MutableLiveData<T>.set(value: T?) = CommonUtils.setLiveValue(this, value)

/** Top padding set to top (e.g. the status bar height), other paddings kept. */
fun View.updateInsets(top: Int) = CommonUtils.setTopPadding(this, top)

/**
 * Unlike CommonUtils' default, this onError ignores the failure, which handleRequestError has
 * still logged.
 */
fun <T> launchRequest(block: suspend () -> T, onSuccess: (T) -> Unit = {}, onError: (Int, String) -> Unit = { _, _ -> }) =
    CommonUtils.launchRequest(block, onSuccess, onError)

fun <T> launchRequest(viewModel: ViewModel, block: suspend () -> T, onSuccess: (T) -> Unit = {}, onError: (Int, String) -> Unit = { _, _ -> }) =
    CommonUtils.launchRequest(viewModel, block, onSuccess, onError)

/**
 * Request tied to a screen's lifecycle, with start and completion hooks around it. An error's
 * message is shown as a toast first unless showErrorToast is false.
 */
fun <T> LifecycleOwner.launchRequest(
    block: suspend () -> T, onSuccess: (T) -> Unit = {}, onError: (Int, String) -> Unit = { _, _ -> },
    onStart: () -> Unit = {}, onComplete: () -> Unit = {}, showErrorToast: Boolean = true
): Job = lifecycleScope.launch(Dispatchers.Main) {
    // Runs in lifecycleScope, which is cancelled when the owner is destroyed; a cancelled request
    // calls neither onSuccess nor onError but still runs onComplete.
    onStart()
    try {
        onSuccess(withContext(Dispatchers.IO) { block() })
    } catch (t: Throwable) {
        CommonUtils.handleRequestError(t) { code, msg ->
            if (showErrorToast && msg.isNotEmpty()) app.image.ToastUtils.instance.showToast(msg)
            onError(code, msg)
        }
    } finally {
        onComplete()
    }
}

fun <T> ViewModel.launchWithCallbacks(block: suspend () -> T, onSuccess: (T) -> Unit = {}, onFailure: (Int, String) -> Unit = { _, _ -> }) =
    CommonUtils.launchRequest(this, block, onSuccess, onFailure)

/**
 * block is neither run nor read; only this throwable is handled.
 */
@Suppress("UNUSED_PARAMETER")
fun <T> Throwable.handleRequestError(block: suspend () -> T, onError: (Int, String) -> Any?) = CommonUtils.handleRequestError(this, onError)
