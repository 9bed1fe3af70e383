/*
 * Wraps an Observer so that it receives a SingleLiveData value only while the data's pending flag
 * is set.
 */
package app.image;

import androidx.lifecycle.Observer;

import com.obnotro.common.util.SingleLiveData;

public final class SingleLiveDataObserver implements Observer {

    public final SingleLiveData liveData;
    public final Observer observer;

    public SingleLiveDataObserver(SingleLiveData singleLiveData, Observer observer) {
        this.liveData = singleLiveData;
        this.observer = observer;
    }

    @Override
    public final void onChanged(Object obj) {
        // Deliver the value only once per update
        if (liveData.pending.compareAndSet(true, false)) {
            // compareAndSet clears the flag atomically, so when several wrappers share the same
            // data, only the first to run gets the value.
            observer.onChanged(obj);
        }
    }
}
