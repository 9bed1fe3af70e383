/*
 * Acts as the entry point of the statistics SDK. init stores the context, the code and key strings
 * and the server URL, then registers a receiver for the alarm action and starts an idle-time
 * polling loop. Events 45, 59, 101 and 105 are sent straight away through StatisticUploader.
 * Events 19 and 104 are stored in the Room database and set needUpload. Stored rows are flushed by
 * DataModel.upload, which runs either from the idle loop when needUpload is set or from an
 * eight-hour alarm whose next fire time is kept in the default SharedPreferences. init must run
 * before any other call, because the lateinit fields are read everywhere.
 */
package com.obnotro.libs.statistics.main

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.preference.PreferenceManager
import com.obnotro.libs.statistics.bean.StatisticBean101
import com.obnotro.libs.statistics.bean.StatisticBean104
import com.obnotro.libs.statistics.bean.StatisticBean105
import com.obnotro.libs.statistics.bean.StatisticBean19
import com.obnotro.libs.statistics.bean.StatisticBean45
import com.obnotro.libs.statistics.bean.StatisticBean59
import com.obnotro.libs.statistics.db.StatisticsDatabase
import app.statistic.log.AsyncExecutor
import app.statistic.log.StatLogger.Companion.debug
import statistic.upload.ApiClient
import statistic.upload.StatisticUploader
import java.text.SimpleDateFormat
import java.util.Date

class Statistic {



    companion object{

        /**
         * Preference key for the next alarm time in epoch milliseconds. A missing entry reads as
         * 0, which scheduleTask treats as "not yet scheduled".
         */
        private const val keySPTime = "next_time_upload_statistics"

        /**
         * insert19 and insert104 set this flag, and the idle loop clears it after it starts a
         * flush.
         */
        private var needUpload = false

        fun init(context: Context, url: String, code: String, key: String){
            // Keeping the application context instead of the one passed in means a passed Activity
            // is not retained.
            appContext = context.applicationContext
            this.code = code
            this.key = key
            ApiClient.baseUrl = url
            // The handler is bound to the main looper, so every uploadIdle after the first runs on
            // the main thread.
            handler = Handler(Looper.getMainLooper())
            debug(Constants.TAG, "Statistic SDK init")
            registerBroadcast()
            // The first uploadIdle registers on Looper.myQueue() of the calling thread, so init
            // must be called on a thread that has a Looper.
            uploadIdle()
        }

        private fun registerBroadcast(){
            // The flag argument exists from Android 13 (TIRAMISU). RECEIVER_NOT_EXPORTED limits
            // the receiver to broadcasts from this app, and older versions use the two-argument
            // overload.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
                appContext.registerReceiver(UploadBroadcast(), IntentFilter(Constants.ALARM_ACTION_CODE), Context.RECEIVER_NOT_EXPORTED)
            }else{
                appContext.registerReceiver(UploadBroadcast(), IntentFilter(Constants.ALARM_ACTION_CODE))
            }
            scheduleTask()
        }

        /**
         * Schedules the alarm for the stored time, or creates and stores now plus eight hours when
         * no time is stored. commit writes synchronously, so the value is saved before the alarm
         * is set. A stored time already in the past makes AlarmManager fire straight away.
         */
        private fun scheduleTask(){

            val sp = PreferenceManager.getDefaultSharedPreferences(appContext)
            var next = sp.getLong(keySPTime, 0L)
            if (next == 0L){
                // first upload eight hours from now
                next = 28800000 + System.currentTimeMillis()
                sp.edit().putLong(keySPTime, next).commit()
            }
            debug(Constants.TAG, "next upload time is ${SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date(next))}")

            val intent = Intent(Constants.ALARM_ACTION_CODE)
            // From Android 12 (S) a PendingIntent must declare its mutability. FLAG_ONE_SHOT lets
            // it fire only once, which is why UploadBroadcast schedules again after each alarm.
            val pendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S){
                PendingIntent.getBroadcast(appContext,0, intent, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE)
            }else{
                PendingIntent.getBroadcast(appContext,0, intent, PendingIntent.FLAG_ONE_SHOT)
            }
            val mAlarmManager = appContext.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            // RTC_WAKEUP uses wall-clock time and wakes the device. Because the same request code
            // and intent give the same PendingIntent, calling set again replaces the earlier alarm
            // rather than adding a second one.
            mAlarmManager.set(AlarmManager.RTC_WAKEUP, next, pendingIntent)
        }

        private fun test(){
            val data19 = StatisticBean19("1","1", 200)
            val data45 = StatisticBean45("1", 200, "1", "1", "1", "1")
            val data105 = StatisticBean105("1","1",200)
            val data101 = StatisticBean101("1","1",200)
            val data59 = StatisticBean59("1","1",200)
            val data104 = StatisticBean104("1","1",200)

            data19.pi = "com.tech.qr"
            data105.pi = "com.tech.qr"
            data45.pi = "com.tech.qr"
            data101.pi = "com.tech.qr"
            data104.pi = "com.tech.qr"
            data59.pi = "com.tech.qr"
            data104.op = "1"

            data59.op = "1"
            data59.oj = "1"
            data59.ac = "1"
            data59.et = "1"
            data59.sr = "1"
            data59.tb = "1"
            data59.mk = "1"
            data59.ob = "1"
            data59.od = "1"

            StatisticsDatabase.getDatabase(appContext).dao19().insert(data19)
            StatisticsDatabase.getDatabase(appContext).dao19().insert(data19)
        }

        /**
         * Polls for pending work: on the next idle moment of the queue, it starts a flush on
         * AsyncExecutor if needUpload is set, then arranges to check again.
         */
        private fun uploadIdle(){
            Looper.myQueue().addIdleHandler {
                if (needUpload){
                    AsyncExecutor.getInstance().execute { DataModel.upload() }
                    needUpload = false
                }
                handler.postDelayed({uploadIdle()}, 5000)
                // Returning false removes this idle handler after one run. The postDelayed call
                // re-adds a new one 5000 ms later, so checks happen at most once every five
                // seconds and only when the queue goes idle.
                return@addIdleHandler false
            }
        }

        /**
         * Sends the bean straight away and stores nothing, unlike insert104 and insert19.
         * insert101, insert59 and insert45 follow the same path.
         */
        fun insert105(bean: StatisticBean105){

            debug(Constants.TAG, "upload 105", bean)

            StatisticUploader.upload(bean)
        }

        fun insert101(bean: StatisticBean101){

            debug(Constants.TAG, "upload 101", bean)

            StatisticUploader.upload(bean)
        }

        fun insert59(bean: StatisticBean59){

            debug(Constants.TAG, "upload 59", bean)

            StatisticUploader.upload(bean)
        }

        /**
         * Stores the bean for a later batch, and the needUpload flag makes the next idle pass
         * flush it.
         */
        fun insert104(bean: StatisticBean104){

            debug(Constants.TAG, "upload 104", bean)

            needUpload = true
            StatisticsDatabase.getDatabase(appContext).dao104().insert(bean)
        }

        @JvmOverloads
        fun insert19(isNewUser: Boolean, isUpgradeUser: Boolean, openTimes: Int, openTime: Long, gaid: String?, abtestId: String?, channel: Int, userId: String? = null, sex: String? = null){
            needUpload = true
            val data = StatisticBean19(gaid, abtestId, channel)
            data.re = userId
            data.se = sex
            data.uo = openTimes
            data.te = openTime.toString()

            // Keeps a single pending 19 row by folding the stored open count into the new one. For
            // example, stored uo 3 plus openTimes 2 gives uo 5, and the old row is deleted.
            val last = StatisticsDatabase.getDatabase(appContext).dao19().getFirst()
            if (last != null){
                data.uo = data.uo + last.uo
                StatisticsDatabase.getDatabase(appContext).dao19().delete(last)
            }

            // New and upgraded users are sent at once on a new thread. The row is stored again
            // only if that send returns false.
            if (isNewUser || isUpgradeUser){
                debug(Constants.TAG, "upload 19", data)

                Thread {
                    val res = StatisticUploader.uploadAll(mutableListOf(data))
                    if (!res) {
                        StatisticsDatabase.getDatabase(appContext).dao19().insert(data)
                    }
                }.start()

            }else {
                debug(Constants.TAG, "insert 19", data)
                // Other users are stored and sent later by DataModel.upload19.
                StatisticsDatabase.getDatabase(appContext).dao19().insert(data)
            }
        }

        fun insert45(gaid: String?, channel: Int, af: String?, agency: String?, ga: String?, referrer: String?){

            val data = StatisticBean45(gaid, channel, af, agency, ga, referrer)

            debug(Constants.TAG, "upload 45", data)

            StatisticUploader.upload(data)
        }

        /**
         * Reading key, code, appContext or handler before init throws
         * UninitializedPropertyAccessException.
         */
        lateinit var key: String

        lateinit var code: String

        lateinit var appContext: Context

        var isDebug: Boolean = false

        lateinit var handler: Handler
    }

    /**
     * Runs when the one-shot alarm fires. It starts a flush on a new thread, stores now plus
     * 28,800,000 ms (eight hours, so a 10:00 alarm sets the next one for 18:00) and calls
     * scheduleTask to set the next alarm. It reads Statistic.appContext rather than the context
     * parameter, so it depends on init having run.
     */
    class UploadBroadcast: BroadcastReceiver(){

        override fun onReceive(context: Context?, intent: Intent?) {
            Thread { DataModel.upload() }.start()
            val sp = PreferenceManager.getDefaultSharedPreferences(appContext)
            val next = System.currentTimeMillis() + 28800000
            sp.edit().putLong(keySPTime, next).commit()
            scheduleTask()
        }
    }
}
