// Stand-in for the ElegantBus event bus (cody.bus, not on Maven Central): named channels over
// LiveData, one per name, shared by every type it is asked for. Observers get only the values
// posted after they subscribe; values posted off the main thread are delivered on it.
package cody.bus;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.HashMap;
import java.util.Map;

public final class ElegantBus {
    private static final Map<String, Channel<Object>> CHANNELS = new HashMap<>();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ElegantBus() {
    }

    public static Channel<Object> getDefault(String name) {
        return getDefault(name, Object.class);
    }

    @SuppressWarnings("unchecked")
    public static synchronized <T> Channel<T> getDefault(String name, Class<T> type) {
        Channel<Object> channel = CHANNELS.get(name);
        if (channel == null) {
            channel = new Channel<>();
            CHANNELS.put(name, channel);
        }
        return (Channel<T>) channel;
    }

    /** A value with the number of the post that carried it. */
    private static final class Event {
        final long seq;
        final Object value;

        Event(long seq, Object value) {
            this.seq = seq;
            this.value = value;
        }
    }

    public static final class Channel<T> {
        private final MutableLiveData<Event> data = new MutableLiveData<>();
        private final Map<ObserverWrapper<T>, Observer<Event>> observers = new HashMap<>();
        private long posted;

        public void post(T value) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                data.setValue(new Event(++posted, value));
            } else {
                MAIN.post(() -> post(value));
            }
        }

        public void observe(LifecycleOwner owner, ObserverWrapper<T> observer) {
            data.observe(owner, wrap(observer));
        }

        public void observeForever(ObserverWrapper<T> observer) {
            data.observeForever(wrap(observer));
        }

        public void removeObserver(ObserverWrapper<T> observer) {
            Observer<Event> o = observers.remove(observer);
            if (o != null) {
                data.removeObserver(o);
            }
        }

        @SuppressWarnings("unchecked")
        private Observer<Event> wrap(ObserverWrapper<T> observer) {
            final long since = posted;
            Observer<Event> o = event -> {
                if (event.seq > since) {
                    observer.onChanged((T) event.value);
                }
            };
            observers.put(observer, o);
            return o;
        }
    }
}
