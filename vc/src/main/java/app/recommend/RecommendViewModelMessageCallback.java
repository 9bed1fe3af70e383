package app.recommend;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

import app.image.ServerTimeSync;
import app.im.message.CommonUtils;

import com.obnotro.common.XLog;
import com.obnotro.vc.func.recommend.RecommendViewModel;

import kotlin.jvm.internal.Intrinsics;

/**
 * Handler tick for browse time. Each message 1 either fires the virtual-user trigger or
 * reschedules itself one second later.
 */
public final class RecommendViewModelMessageCallback implements Handler.Callback {
    public final RecommendViewModel viewModel;

    public RecommendViewModelMessageCallback(RecommendViewModel recommendViewModel) {
        this.viewModel = recommendViewModel;
    }

    @Override // android.os.Handler.Callback
    public final boolean handleMessage(Message message) {
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        Intrinsics.checkNotNullParameter(message, "it");
        // Any other message id is consumed without doing anything.
        if (message.what != 1) {
            return true;
        }
        // The current time is server-corrected when ServerTimeSync is synced and falls back to the
        // wall clock otherwise. The comparison is whole elapsed seconds since lastTickTime against
        // randomCount minus lastSyncTime. For example, 31 s elapsed against 30 triggers.
        if (((ServerTimeSync.synced ? SystemClock.elapsedRealtime() + ServerTimeSync.offset : System.currentTimeMillis()) - viewModel.getLastTickTime()) / 1000 > viewModel.getRandomCount() - viewModel.getLastSyncTime()) {
            XLog.INSTANCE.d("RecommendViewModel", "已满足浏览时间，触发抽取虚拟在线用户");
            CommonUtils.setValueSafely(viewModel.getToastLiveData(), Boolean.TRUE);
            // No reschedule happens on this path, so ticking stops until something sends message 1
            // again.
            viewModel.setPaused(true);
        } else {
            message.getTarget().sendEmptyMessageDelayed(1, 1000L);
        }
        return true;
    }
}
