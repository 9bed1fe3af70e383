/*
 * Reports a finished task with its code, name and reward list, and can travel through an Android
 * Parcel. writeToParcel and CREATOR must keep one order: code, name, list size, then each reward.
 */
package com.obnotro.im.bean.message.custom

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.obnotro.im.common.AwardInfoVo
import kotlinx.parcelize.parcelableCreator

class TaskDoneBean(
    @SerializedName("task_code")
    val code:Int,
    @SerializedName("task_name")
    val name:String,
    @SerializedName("award_info_list")
    val rewardList:ArrayList<AwardInfoVo>
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(code)
        parcel.writeString(name)
        parcel.writeInt(rewardList.size)
        for(bean in rewardList){
            bean.writeToParcel(parcel,flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<TaskDoneBean> {
        /**
         * Reads back in the writing order, and each reward is rebuilt by the AwardInfoVo creator,
         * so that class's own write and read must match. A null name throws because of the
         * non-null assertion.
         */
        override fun createFromParcel(parcel: Parcel): TaskDoneBean {
            val code = parcel.readInt()
            val name = parcel.readString()!!
            val size = parcel.readInt()
            val list = ArrayList<AwardInfoVo>(size)
            for(i in 0 until size){
                val bean = parcelableCreator<AwardInfoVo>().createFromParcel(parcel)
                list.add(bean)
            }
            return TaskDoneBean(code,name,list)
        }

        override fun newArray(size: Int): Array<TaskDoneBean?> {
            return arrayOfNulls(size)
        }
    }
}
