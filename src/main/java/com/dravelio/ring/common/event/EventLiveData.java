/*
 * Wraps MutableLiveData so that every observer passes through a filter keyed on a count of set
 * values. setValue raises version, reset records the current version, and the wrapper made in
 * observe drops deliveries until a value is set after that reset. observeEvent adds a second
 * filter for each observer, which passes only versions newer than the one current when it
 * subscribed.
 */
package com.dravelio.ring.common.event;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.HashMap;
import java.util.Map;

/**
 * A LiveData for events: besides observing its value, one can observe only the values set from
 * now on, and forget the value held so that later observers do not get it again.
 */
public class EventLiveData<T> extends MutableLiveData<T> {
    /**
     * Counts setValue calls. It is raised before super.setValue, so observers called during that
     * setValue already see the new count.
     */
    private int version;
    /**
     * Starts at -1 so that no version matches before the first reset.
     */
    private int resetVersion = -1;
    private final Map<Observer<? super T>, Observer<T>> wrappers = new HashMap<>();

    @Override
    public void setValue(T value) {
        version++;
        super.setValue(value);
    }

    @Override
    public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
        Observer<T> wrapper = value -> {
            if (version != resetVersion) {
                observer.onChanged(value);
            }
        };
        // Recorded so that removeObserver can unregister the wrapper, which is the object LiveData
        // actually holds, given the caller's own observer.
        wrappers.put(observer, wrapper);
        super.observe(owner, wrapper);
    }

    @Override
    public void removeObserver(@NonNull Observer<? super T> observer) {
        Observer<T> wrapper = wrappers.remove(observer);
        super.removeObserver(wrapper != null ? wrapper : observer);
    }

    /** Observes for as long as the activity lives. */
    public void observeInActivity(AppCompatActivity activity, Observer<? super T> observer) {
        observe(activity, observer);
    }

    /** Observes the values set after this call only, not the one held now. */
    public void observeEvent(LifecycleOwner owner, Observer<? super T> observer) {
        // A one-element array lets the lambda update it. Example: called at version 5, the held
        // value replayed on start is dropped because 5 is not above 5; the next setValue makes 6,
        // which passes and is stored here.
        int[] seen = {version};
        observe(owner, value -> {
            if (version > seen[0]) {
                seen[0] = version;
                observer.onChanged(value);
            }
        });
    }

    /** Forgets the value held: observers get nothing more until the next value is set. */
    public void reset() {
        resetVersion = version;
    }
}
