// Stand-in for the Zego Express SDK's IZegoDestroyCompletionCallback: told when the engine is destroyed.
package im.zego.zegoexpress.callback;

public interface IZegoDestroyCompletionCallback {
    void onDestroyCompletion();
}
