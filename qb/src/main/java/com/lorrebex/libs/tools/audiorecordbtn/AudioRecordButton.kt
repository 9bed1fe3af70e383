/*
 * Circular button that records a voice clip of up to 15 s and then plays it back. A click stops
 * recording, stops playback, or otherwise starts recording after RECORD_AUDIO permission, or plays
 * the saved clip when recordData has a url. A 20 ms tick runnable drives the elapsed-time
 * callback, the 0..1000 progress ring and the icon alpha pulse, while onDraw adds a breathing
 * circle during recording. Playback state enters only through mediaListener: onPrepared sets
 * maxDuration from the player, and onStart switches to the pause icon and starts the tick in
 * playing mode.
 */
package com.lorrebex.libs.tools.audiorecordbtn

import android.Manifest
import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.core.content.res.ResourcesCompat
import com.lorrebex.libs.utils.AudioConfig
import com.lorrebex.libs.utils.DateUtil
import com.lorrebex.libs.utils.MediaPlayUtils
import com.lorrebex.libs.utils.PermissionRequest
import com.lorrebex.libs.utils.RecordUtil
import com.lorrebex.libs.utils.ScreenUtils
import com.lorrebex.libs.utils.ToastUtils
import androidx.appcompat.app.AppCompatActivity
import com.lorrebex.lib.R

class AudioRecordButton @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attr, defStyle) {

  private var padding = ScreenUtils.dpToPx(15)
  /**
   * Recording cap in ms; onPrepared replaces it with the clip length, and each new recording
   * resets it to 15000.
   */
  private var maxDuration: Long = 15 * 1000L
  private val tickInterval = 20L
  private val alphaPeriod = 1000L
  private var startTime: Long = 0L
  private var bitmap = BitmapFactory.decodeResource(resources, R.drawable.ic_record)
  private val bitmapPaint = Paint()
  private val circlePaint = Paint().apply {
    color = ResourcesCompat.getColor(resources, R.color.record_circle, null)
  }
  /**
   * 0 means the next draw resets the radius to maxRadius; expanding is the current direction of
   * the breathing circle.
   */
  private var circleRadius = 0f
  private var expanding = true

  /**
   * Passed on to PermissionRequest.from when asking for the microphone.
   */
  var from = 0

  private val progressDrawable =
      CircleProgressDrawable(
          progressColor = ResourcesCompat.getColor(resources, R.color.record_progress, null),
          backgroundColor = Color.WHITE,
          strokeWidth = ScreenUtils.dpToPx(3)
      )
          .also {
            it.setProgress(0)
            // Progress is expressed per mille of maxDuration.
            it.setMax(1000)
          }

  var recordData: RecordUtil.RecordData? = null

  var onRecording: ((duration: String) -> Unit)? = null
  var onRecordFinished: (() -> Unit)? = null
  var onPrepare: ((duration: String) -> Unit)? = null

  /**
   * The var properties already generate setOnRecording-style JVM setters, so these functions need
   * distinct JVM names to avoid a signature clash.
   */
  @JvmName("listenRecording")
  fun setOnRecording(listener: (duration: String) -> Unit) { onRecording = listener }

  @JvmName("listenRecordFinished")
  fun setOnRecordFinished(listener: () -> Unit) { onRecordFinished = listener }

  @JvmName("listenPrepare")
  fun setOnPrepare(listener: (duration: String) -> Unit) { onPrepare = listener }

  @JvmName("fromSource")
  fun setFrom(source: Int) { from = source }

  private val mediaListener = object : MediaPlayUtils.MediaPlayListener {
    override fun onStart() {
      super.onStart()
      bitmap = BitmapFactory.decodeResource(resources, R.drawable.ic_pause)
      startRecordTimer()
    }

    override fun onPrepared() {
      super.onPrepared()
      // Player duration in ms, so the progress ring and the final label scale to the clip length.
      maxDuration = mediaPlayUtils.getPlayer().duration.toLong()
      onPrepare?.invoke(DateUtil.formatDuration(maxDuration))
    }

    override fun onCompletion() {
      // isRecording is false during playback, so the 5 s minimum in stopInternal does not block
      // this stop.
      stopRecord()
    }
  }

  private val recordUtil by lazy {
    RecordUtil(AudioConfig.getRecordDir())
  }

  private val mediaPlayUtils by lazy {
    MediaPlayUtils.getInstance()
  }

  var isRecording = false
  var isPlaying = false

  /**
   * mediaListener is registered only here, so playback callbacks, and therefore isPlaying, depend
   * on this being called.
   */
  fun restartPlayback() {
    mediaPlayUtils.stop()
    mediaPlayUtils.addListener(mediaListener)
  }

  init {
    setWillNotDraw(false)

    // Recording is checked before playing; the else branch requires context to be an
    // AppCompatActivity for the cast.
    setOnClickListener {
      when {
        isRecording -> stopInternal()
        isPlaying -> stopRecord()
        else -> startRecording(context as AppCompatActivity)
      }
    }
  }

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    // Exceptions from stopping are swallowed so detaching carries on.
    try {
      mediaPlayUtils.stop()
      recordUtil.stop()
    } catch (_: Exception) {
    }
  }

  override fun onDraw(canvas: Canvas) {
    super.onDraw(canvas)

    if (isRecording) {
      // Example: width 200 and padding 45 give maxRadius 55; the radius grows 1 px per draw up to
      // 100, the view edge, then shrinks back to 55.
      val maxRadius = (width / 2f) - padding
      if (circleRadius == 0f) {
        circleRadius = maxRadius
      }
      if (expanding) {
        circleRadius += 1f
        if (circleRadius >= width / 2f) {
          expanding = false
        }
      } else {
        circleRadius -= 1
        if (circleRadius <= maxRadius) {
          expanding = true
        }
      }

      canvas.drawCircle(width / 2f, height / 2f, circleRadius, circlePaint)
    }
    // The ring is inset by padding on every side and the icon is centred over it.
    progressDrawable.setBounds(padding, padding, width - padding, height - padding)
    progressDrawable.draw(canvas)
    canvas.drawBitmap(
        bitmap,
        (width - bitmap.width) / 2f, (height - bitmap.height) / 2f,
        bitmapPaint
    )
  }

  fun unregisterMediaListener() {
    mediaPlayUtils.removeListener(mediaListener)
  }

  /**
   * Forced stop skips the 5 s minimum; the empty url makes the next click record afresh.
   */
  fun resetRecording() {
    stopInternal(true)
    onRecording?.invoke(DateUtil.formatDuration(0))
    recordData = RecordUtil.RecordData("")
    progressDrawable.setProgress(-1)
    bitmap = BitmapFactory.decodeResource(resources, R.drawable.ic_record)
    invalidate()
  }

  fun stopRecord() {
    stopInternal()
  }

  private fun startRecording(activity: AppCompatActivity) {
    mediaPlayUtils.setAutoPlay(true)

    // A null or empty url means nothing has been recorded yet, so permission is needed; otherwise
    // the clip plays without asking.
    if (recordData?.url.isNullOrEmpty()) {
      PermissionRequest(activity)
          .permission(Manifest.permission.RECORD_AUDIO)
          .from(from)
          .onResult { granted ->
            if (granted) {
              startRecordOrPlay()
            }
          }.onDenied {
          }.request()
    } else {
      startRecordOrPlay()
    }
  }

  fun stopInternal(force: Boolean = false) {
    val duration = System.currentTimeMillis() - startTime
    if (!force) {
      // Example: an unforced stop 3 s into recording shows a toast and returns, leaving the tick
      // and recording running.
      if (duration < 5 * 1000 && isRecording) {
        ToastUtils.show(context, R.string.record_too_short)
        return
      }
    }

    // Cancels the pending tick so no further progress or label updates arrive.
    removeCallbacks(tickRunnable)
    progressDrawable.setProgress(1000)
    bitmapPaint.alpha = 255

    if (isRecording) {
      isRecording = false
      onRecordFinished?.invoke()
      // The returned data's url later decides whether a click plays or records.
      recordData = recordUtil.stop()
    }
    if (isPlaying) {
      isPlaying = false
      onRecording?.invoke(DateUtil.formatDuration(maxDuration))
      mediaPlayUtils.stop()
    }
    bitmap = BitmapFactory.decodeResource(resources, R.drawable.ic_play)
    circleRadius = 0f
    expanding = true
    invalidate()
  }

  private fun startRecordOrPlay() {
    progressDrawable.setProgress(0)
    progressDrawable.setMax(1000)
    circleRadius = 0f
    expanding = true

    if (recordData?.url.isNullOrEmpty()) {
      bitmap = BitmapFactory.decodeResource(resources, R.drawable.ic_recording)
      // Restores the recording cap, which playback may have replaced.
      maxDuration = 15 * 1000L
      recordUtil.start()

      startTime = System.currentTimeMillis()
      scheduleTick()
      isRecording = true
    } else {
      // Playback mode starts ticking only once mediaListener.onStart fires.
      recordData?.url?.let { mediaPlayUtils.play(it) }
    }
  }

  /**
   * startTime is reset so elapsed time counts from the real start of playback.
   */
  fun startRecordTimer() {
    scheduleTick()
    isPlaying = true
    startTime = System.currentTimeMillis()
  }

  private fun scheduleTick() {
    postDelayed(tickRunnable, tickInterval)
  }

  private val tickRunnable = Runnable {
    val now = System.currentTimeMillis()
    val dt = now - startTime
    // icon alpha pulses from 55 to 255 once per alphaPeriod
    val phase = (dt % alphaPeriod).toFloat() / alphaPeriod
    // Example: dt 1250 gives phase 0.25 and alpha 55 + 50 = 105.
    val alpha = 55 + (phase * (255 - 55)).toInt()
    bitmapPaint.alpha = alpha

    if (dt < maxDuration) {
      onRecording?.invoke(DateUtil.formatDuration(dt))
      // Example: dt 6000 of 15000 gives progress 400.
      val progress = ((dt.toFloat() / maxDuration) * 1000).toInt()
      progressDrawable.setProgress(progress)
      invalidate()

      scheduleTick()
    } else {
      // Reports the exact cap instead of an overshoot; by then at least 5 s have passed when
      // recording, so the unforced stop goes through.
      onRecording?.invoke(DateUtil.formatDuration(maxDuration))
      stopInternal()
    }
  }

  fun setPlayView(p: String) {
    progressDrawable.setProgress(0)
    progressDrawable.setMax(1000)
    circleRadius = 0f
    expanding = true
    bitmap = BitmapFactory.decodeResource(resources, R.drawable.ic_play)
    recordData = RecordUtil.RecordData(p)
    // Autoplay is turned off before loading an existing clip here, whereas startRecording turns it
    // on before each click-driven start.
    mediaPlayUtils.setAutoPlay(false)
    mediaPlayUtils.play(p)
    invalidate()
  }
}
