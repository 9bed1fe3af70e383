/*
 * Runs PopupAlertManager.showAlert, so the alert can be posted or scheduled as a Runnable.
 */
package app.notify.push;

public final class CacheClearTask implements Runnable {

    public static final CacheClearTask INSTANCE = new CacheClearTask();

    @Override
    public final void run() {
        PopupAlertManager popupAlertManager = PopupAlertManager.INSTANCE;
        popupAlertManager.showAlert();
    }
}
