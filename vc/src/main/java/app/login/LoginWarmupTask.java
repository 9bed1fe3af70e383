/*
 * Runnable, shared through a single static instance, that asks WarmupHelper to prompt for an
 * update when one is needed.
 */
package app.login;

import com.obnotro.vc.func.login.LoginMainActivity;

import app.chat.room.controller.WarmupHelper;

/**
 * Task that calls {@link WarmupHelper}.
 */
public final class LoginWarmupTask implements Runnable {
    public static final LoginWarmupTask instance = new LoginWarmupTask();

    @Override
    public final void run() {
        int stateNone = LoginMainActivity.STATE_NONE;
        WarmupHelper.INSTANCE.promptUpdateIfNeeded();
    }
}
