package app.chat.room.controller

import com.google.gson.reflect.TypeToken
import com.obnotro.im.bean.message.custom.BaseCustomBean
import com.obnotro.im.bean.message.custom.TaskDoneBean

// 任务完成通知
class TaskDoneCustomTypeToken : TypeToken<BaseCustomBean<TaskDoneBean>>()
