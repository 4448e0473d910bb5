/*
 * Ends a silent period. The worker switches Do Not Disturb off, then hands the prayer type, time
 * and request code from its input data back to Utils.setUpAlarm with the flag true.
 */
package org.syrivio.salahtime.workers

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import org.syrivio.salahtime.utils.LogUtil
import org.syrivio.salahtime.utils.Utils

class DndOffWorker(val context: Context, val workerParams: WorkerParameters) : Worker(context, workerParams){
    override fun doWork(): Result {

        LogUtil.logToFile(context,"doWork: ")

        Utils.turnOffDnd(context)

        // silentTypeSalah must be in the input data, or the !! throws. The request code is used
        // only when it is stored as an Int; otherwise 0 is passed.
        val silentTypeSalah = workerParams.getInputData().getString("silentTypeSalah")!!
        val silentSalahTime = workerParams.getInputData().getString("silentSalahTime")
        val silentRequestCode = workerParams.getInputData().keyValueMap["silentRequestCode"]

        var requestCode = 0
        if(silentRequestCode is Int) {
            requestCode = silentRequestCode
        }

        Utils.setUpAlarm(context, silentTypeSalah, silentSalahTime, requestCode, true)

        return Result.success()
    }
}
