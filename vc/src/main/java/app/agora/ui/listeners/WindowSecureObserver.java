/*
 * Reacts to incoming messages on the video chat screen and handles window-secure notices from the
 * current remote user. A message goes on only if it is a CustomMessage with instruction 15,
 * carries non-null bean data, and comes from UserAgoraManager's remoteUserId. Operation type 2
 * either opens a WindowSecureDlg kept by the shared ScreenGuardManager or shows a toast, depending
 * on isRecordScreen. Operation type 0 closes the manager's recording dialog if it is showing.
 */
package app.agora.ui.listeners;

import android.app.Dialog;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.video.andr.R;
import com.obnotro.im.bean.message.custom.BaseCustomBean;
import com.obnotro.im.bean.message.custom.CustomMessage;
import com.obnotro.im.bean.message.custom.WindowSecureBean;
import com.obnotro.vc.func.agora.ui.AgoraVideoChatActivity;
import com.obnotro.vc.func.windowsecure.WindowSecureDlg;

import kotlin.jvm.internal.Intrinsics;

import app.image.ToastUtils;
import app.agora.call.UserAgoraManager;
import app.dialog.listeners.ClearDialogOnDismissListener;
import app.dialog.listeners.ReportRecordingAction;
import app.dialog.listeners.ReportScreenshotAction;
import app.dialog.listeners.ScreenGuardManager;
import app.statistics.StatisticsReporter;
import app.im.model.BaseMessage;

public final class WindowSecureObserver implements Observer {
  public final AgoraVideoChatActivity activity;
  
  public WindowSecureObserver(AgoraVideoChatActivity paramAgoraVideoChatActivity) {
    this.activity = paramAgoraVideoChatActivity;
  }
  
  @Override
  public final void onChanged(Object paramObject) {
    BaseMessage message = (BaseMessage)paramObject;
    MutableLiveData<Integer> liveData = AgoraVideoChatActivity.stateLiveData;
    ScreenGuardManager screenGuardManager = ScreenGuardManager.Companion.getInstance();
    // Each guard from here on returns quietly, so messages of other kinds, other instructions or
    // other senders are ignored.
    if (!(message instanceof CustomMessage))
      return; 
    CustomMessage customMessage = (CustomMessage)message;
    // Instruction 15 carries a window-secure notice
    if (customMessage.getInst() != 15)
      return; 
    BaseCustomBean<WindowSecureBean> windowSecureBean = customMessage.getWindowSecureBean();
    if (windowSecureBean == null)
      return; 
    WindowSecureBean data = windowSecureBean.getData();
    if (data == null)
      return; 
    String userID = message.getUserID();
    UserAgoraManager companion = UserAgoraManager.getInstance();
    // Notices from anyone but the current remote user are dropped. Kotlin's areEqual treats two
    // nulls as equal.
    if (!Intrinsics.areEqual(userID, companion.remoteUserId))
      return; 
    int operationType = data.getOperationType();
    if (operationType == 2) {
      String userName = data.getUserName();
      if (data.isRecordScreen()) {
        Dialog recordDialog = screenGuardManager.getWindowSecureDialog();
        // A dialog that is already showing blocks a second one, so repeated notices neither stack
        // dialogs nor send the report again.
        if (recordDialog == null || !recordDialog.isShowing()) {
          // The statistics report is sent once for each dialog opened, before the dialog is built.
          StatisticsReporter.INSTANCE.reportPrivacyViolateChat("1", "2", "2", companion.remoteUserId);
          WindowSecureDlg newDialog = new WindowSecureDlg(activity, userName);
          // The dialog is stored in the manager first and read back for each later step, and each
          // step is skipped if the stored dialog is null at that point.
          screenGuardManager.setWindowSecureDialog(newDialog);
          newDialog.setCancelAction(new ReportRecordingAction(screenGuardManager, data, activity));
          WindowSecureDlg secureDlg = screenGuardManager.getWindowSecureDialog();
          if (secureDlg != null)
            secureDlg.setConfirmAction(new ReportScreenshotAction(screenGuardManager, data)); 
          Dialog dismissDialog = screenGuardManager.getWindowSecureDialog();
          if (dismissDialog != null)
            dismissDialog.setOnDismissListener(new ClearDialogOnDismissListener(screenGuardManager)); 
          Dialog showDialog = screenGuardManager.getWindowSecureDialog();
          if (showDialog != null)
            showDialog.show(); 
        } 
      } else {
        // Without the record-screen flag, only a toast built from R.string.zh and the user name is
        // shown.
        String string = activity.getString(R.string.zh, userName);
        ToastUtils.INSTANCE.show(string);
      } 
    } else if (data.getOperationType() == 0) {
      // Type 0 works on the manager's recording dialog, not on the window-secure dialog that type
      // 2 opens.
      Dialog guardDialog = screenGuardManager.getRecordingDialog();
      if (guardDialog != null && guardDialog.isShowing()) {
        Dialog shownDialog = screenGuardManager.getRecordingDialog();
        if (shownDialog != null)
          shownDialog.dismiss(); 
      } 
    } 
  }
}
