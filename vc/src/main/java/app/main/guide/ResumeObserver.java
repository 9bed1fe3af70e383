/*
 * Starts the guide activity when the resumed flag turns true while a start is pending. Clearing
 * pendingStart first means each pending request starts the guide once.
 */
package app.main.guide;

import androidx.lifecycle.Observer;

public final class ResumeObserver implements Observer {
    public final FemaleNewUserGuideMgr mgr;

    public /* synthetic */ ResumeObserver(FemaleNewUserGuideMgr femaleNewUserGuideMgr) {
        this.mgr = femaleNewUserGuideMgr;
    }

    @Override
    public final void onChanged(Object obj) {
        Boolean resumed = (Boolean) obj;
        if (resumed && mgr.pendingStart) {
            mgr.pendingStart = false;
            mgr.startGuideActivity();
        }
    }
}
