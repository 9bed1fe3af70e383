/*
 * Sends stored statistics to the server and removes them once they are sent. upload runs five
 * per-type routines in a fixed order (19, 105, 101, 59, 104) and logs the result of each. A
 * failure in one routine does not stop the ones after it. Each routine reads rows through the
 * StatisticsDatabase singleton, sends them with StatisticUploader.uploadAll and deletes them only
 * after a true result, so a failed batch stays stored for the next run. All database work here
 * blocks, so Statistic only calls upload from a background thread.
 */
package com.obnotro.libs.statistics.main

import com.obnotro.libs.statistics.db.StatisticsDatabase
import app.statistic.log.StatLogger.Companion.debug
import statistic.upload.StatisticUploader

class DataModel {

    companion object {

        /**
         * Repeats read, send and delete until the table is empty (true) or a batch fails (false).
         * For example, with 3 rows the upload succeeds, the 3 rows are deleted, a re-read finds
         * none, and the result is true.
         */
        private tailrec fun upload101() :Boolean{
            val dao = StatisticsDatabase.getDatabase(Statistic.appContext).dao101()
            val data = dao.getAll()
            if (data.isEmpty()){
                return true
            }

            val result = StatisticUploader.uploadAll(data)
            if (!result)
                return false

            for (bean in data){
                dao.delete(bean)
            }
            // Re-reading picks up rows inserted while the send was running. Because the function
            // is tailrec, the repetition runs as a loop and does not deepen the stack.
            return upload101()
        }

        /**
         * Same loop as upload101, run over the 104 table.
         */
        private tailrec fun upload104() :Boolean{
            val dao = StatisticsDatabase.getDatabase(Statistic.appContext).dao104()
            val data = dao.getAll()
            if (data.isEmpty()){
                return true
            }

            val result = StatisticUploader.uploadAll(data)
            if (!result)
                return false

            for (bean in data){
                dao.delete(bean)
            }
            return upload104()
        }


        /**
         * Same loop as upload101, run over the 105 table.
         */
        private tailrec fun upload105() :Boolean{
            val dao = StatisticsDatabase.getDatabase(Statistic.appContext).dao105()
            val data = dao.getAll()
            if (data.isEmpty()){
                return true
            }

            val result = StatisticUploader.uploadAll(data)
            if (!result)
                return false

            for (bean in data){
                dao.delete(bean)
            }
            return upload105()
        }



        /**
         * Unlike the other routines, this one does not repeat. It sends only the row getFirst
         * returns and returns true when there is none, so any further rows wait for a later run.
         */
        private fun upload19() :Boolean{
            val dao = StatisticsDatabase.getDatabase(Statistic.appContext).dao19()
            val data = dao.getFirst()
            if (data == null){
                return true
            }

            val result = StatisticUploader.uploadAll(mutableListOf(data))
            if (!result)
                return false

            dao.delete(data)

            return true
        }

        /**
         * Same loop as upload101, run over the 59 table.
         */
        private tailrec fun upload59() :Boolean{
            val dao = StatisticsDatabase.getDatabase(Statistic.appContext).dao59()
            val data = dao.getAll()
            if (data.isEmpty()){
                return true
            }

            val result = StatisticUploader.uploadAll(data)
            if (!result)
                return false

            for (bean in data){
                dao.delete(bean)
            }
            return upload59()
        }

        /**
         * Always returns normally. Failures show up only in the debug log, and the rows that
         * failed remain stored for the next trigger.
         */
        fun upload(){
            if (!upload19()){
                debug(Constants.TAG, "upload 19 fail")
            } else{
                debug(Constants.TAG, "upload 19 success")
            }

            if (!upload105()){
                debug(Constants.TAG, "upload 105 fail")
            } else{
                debug(Constants.TAG, "upload 105 success")
            }

            if (!upload101()){
                debug(Constants.TAG, "upload 101 fail")
            } else{
                debug(Constants.TAG, "upload 101 success")
            }

            if (!upload59()){
                debug(Constants.TAG, "upload 59 fail")
            } else{
                debug(Constants.TAG, "upload 59 success")
            }

            if (!upload104()){
                debug(Constants.TAG, "upload 104 fail")
            } else{
                debug(Constants.TAG, "upload 104 success")
            }
        }
    }
}
