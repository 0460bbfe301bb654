/*
 * Keeps a process-wide list of activities so code without an activity reference can finish or look
 * them up. Activities are expected to call addActivity when created and removeActivity when gone.
 * Every lookup and finish walks this same list and matches by fully qualified class name.
 * findTopActivity asks the system for the foreground task's top activity name and resolves it
 * against the list, so it returns null for an activity that never registered.
 */
package com.melsato.smallutils

import android.app.ActivityManager
import android.content.Context
import androidx.appcompat.app.AppCompatActivity

/**

 *@Description: 总管理类

 */
object ActivityCollector {

    var activities: MutableList<AppCompatActivity> = ArrayList()

    fun addActivity(activity: AppCompatActivity) {
        activities.add(activity)
    }

    fun removeActivity(activity: AppCompatActivity) {
        activities.remove(activity)
    }

    /**
     * Closes the specified activity.
     */
    fun <T : AppCompatActivity?> finishActivity(activityClass: Class<T>) {
        if (activities.size > 0) {
            activities.forEach {
                // Matches every registered instance of the class, not just the first, so all of
                // them are finished.
                if (it.javaClass.name == activityClass.name) {
                    it.finish()
                }
            }
        }
    }
    /**
     * Finishes all activities.
     */
    fun finishAll() {
        for (activity in activities) {
            if (!activity.isFinishing) {
                activity.finish()
            }
        }
    }

    fun findActivity(activityName: String):AppCompatActivity?{

        for (activity in activities){
            if (!activity.isFinishing&&activity.javaClass.name==activityName){
                return activity
            }
        }

        return null
    }

    fun findTopActivity():AppCompatActivity?{
        val am=SmallUtils.context?.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val taskInfo: List<ActivityManager.RunningTaskInfo> = am.getRunningTasks(1)
        if(taskInfo.isNotEmpty()){
            val activityName: String =taskInfo[0].topActivity?.className?:"MainActivity"
            return findActivity(activityName)
        }
        return null
    }

}
