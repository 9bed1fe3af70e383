/*
 * Decides, on each Handler message, whether to show the sign-in tip held by the task center
 * manager. It acts only when the message's what is 0x2775 and the task center has not been shown.
 * The call state must also be neither 2 nor 8, and the match state must be 0. The tip is then
 * shown when the current coin task list holds at least one task that is not completed.
 */
package app.task;

import android.os.Handler;
import android.os.Message;

import com.obnotro.vc.bean.CoinTaskVo;
import com.obnotro.vc.bean.TaskInfo;
import com.obnotro.vc.func.match.MatchManager;

import app.agora.call.UserAgoraManager;
import app.im.message.CommonUtils;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class MatchMessageHandler implements Handler.Callback {
    public final TaskCenterMgr owner;

    public MatchMessageHandler(TaskCenterMgr taskCenterMgr0) {
        this.owner = taskCenterMgr0;
    }

    @Override  // android.os.Handler$Callback
    public final boolean handleMessage(Message message0) {
        return MatchMessageHandler.initialValue(this.owner, message0);
    }

    private static final boolean initialValue(TaskCenterMgr taskCenterMgr0, Message message0) {
        List list0 = null;
        Intrinsics.checkNotNullParameter(taskCenterMgr0, "this$0");
        Intrinsics.checkNotNullParameter(message0, "it");
        if(message0.what == 0x2775 && !taskCenterMgr0.isShowedTaskCenter()) {
            // Starts at 1 and drops to 0 at the first incomplete task. A null task data value or a
            // null list leaves it at 1, so no tip is shown.
            int v1 = 1;
            int callState = UserAgoraManager.Companion.getInstance().callState;
            boolean z = callState == 2 || callState == 8;
            if(!z) {
                if(MatchManager.getInstance().getMatchState() == 0) {
                    CoinTaskVo coinTaskVo0 = taskCenterMgr0.coinTaskData.getValue();
                    if(coinTaskVo0 != null) {
                        list0 = coinTaskVo0.getTaskList();
                    }
                    if(list0 != null) {
                        for(Object object0: list0) {
                            if(!((TaskInfo)object0).getCompleted()) {
                                v1 = 0;
                                break;
                            }
                        }
                    }
                    if(v1 == 0) {
                        // The second argument re-reads coinTaskData and is true when a value is
                        // present.
                        CommonUtils.showSignTip(taskCenterMgr0.signTipData, taskCenterMgr0.coinTaskData.getValue() != null);
                    }
                }
            }
        }
        // Returning true marks the message as handled for every what value, including ones this
        // method ignores, so the Handler's own handleMessage is not called.
        return true;
    }
}
