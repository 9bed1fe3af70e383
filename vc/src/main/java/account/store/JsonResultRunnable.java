/*
 * Delivers a JSON response body to StringCallback.onSuccess as text, after stripping its
 * error_result entry.
 */
package account.store;

import account.login.listener.StringCallback;

import org.json.JSONObject;

public final class JsonResultRunnable implements Runnable {

    public final JSONObject jsonBody;
    public final StringCallback callback;

    public JsonResultRunnable(JSONObject jsonObject, StringCallback stringCallback) {
        this.jsonBody = jsonObject;
        this.callback = stringCallback;
    }

    @Override
    public final void run() {
        // remove changes the JSONObject passed in, not a copy, and does nothing if the key is
        // absent.
        jsonBody.remove("error_result");
        callback.onSuccess(jsonBody.toString());
    }
}
