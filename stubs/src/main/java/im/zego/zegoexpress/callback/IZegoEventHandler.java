// Stand-in for the Zego Express SDK's IZegoEventHandler: engine and room events (empty defaults).
package im.zego.zegoexpress.callback;

import im.zego.zegoexpress.constants.ZegoNetworkMode;
import im.zego.zegoexpress.constants.ZegoUpdateType;
import im.zego.zegoexpress.entity.ZegoRoomRecvTransparentMessage;
import im.zego.zegoexpress.entity.ZegoStream;
import im.zego.zegoexpress.entity.ZegoUser;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Declares only five of the SDK handler's callbacks; others, such as onRoomStateUpdate, are
 * absent, so overriding them will not compile.
 */
public abstract class IZegoEventHandler {
    public void onNetworkModeChanged(ZegoNetworkMode mode) {
    }

    public void onFatalError(int errorCode) {
    }

    public void onRoomUserUpdate(String roomID, ZegoUpdateType updateType, ArrayList<ZegoUser> userList) {
    }

    public void onRoomStreamUpdate(String roomID, ZegoUpdateType updateType, ArrayList<ZegoStream> streamList, JSONObject extendedData) {
    }

    public void onRecvRoomTransparentMessage(String roomID, ZegoRoomRecvTransparentMessage message) {
    }
}
