// Stand-in for the ElegantBus library's ObserverWrapper (cody.bus, not on Maven Central): the
// callback an ElegantBus channel delivers its values to.
package cody.bus;

public abstract class ObserverWrapper<T> {
    public abstract void onChanged(T value);
}
