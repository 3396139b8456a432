/*
 * Per-screen bookkeeping over the shared EventBus. on registers a bus observable for an event
 * name, remembers it under that name and subscribes the action on the main thread into one
 * CompositeSubscription. remove hands the remembered observables back to the bus. clear
 * unsubscribes everything, then removes every name.
 */
package com.lorvito.sqtwin.rx;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

/**
 * Holds one screen's subscriptions and its EventBus listeners, and drops them all in clear().
 */
public class SubscriptionManager {
    private final EventBus bus = EventBus.getInstance();
    /**
     * A plain HashMap, so on, remove and clear must all run on one thread.
     */
    private final Map<String, List<Observable<?>>> observables = new HashMap<>();
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    public <T> void on(String eventName, Action1<T> action) {
        Observable<T> observable = bus.register(eventName);
        List<Observable<?>> list = observables.get(eventName);
        if (list == null) {
            list = new ArrayList<>();
            observables.put(eventName, list);
        }
        list.add(observable);
        subscriptions.add(observable.observeOn(AndroidSchedulers.mainThread())
                .subscribe(action, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        // If the action throws, the error lands here and that subscription ends,
                        // so later posts no longer reach the action.
                        e.printStackTrace();
                    }
                }));
    }

    public void add(Subscription subscription) {
        subscriptions.add(subscription);
    }

    public void post(Object tag, Object content) {
        bus.post(tag, content);
    }

    public void remove(String eventName) {
        List<Observable<?>> list = observables.remove(eventName);
        if (list != null) {
            for (Observable<?> observable : list) {
                bus.unregister(eventName, observable);
            }
        }
    }

    public void clear() {
        // An unsubscribed CompositeSubscription unsubscribes anything added afterwards, so clear
        // has to be the last call on this manager.
        subscriptions.unsubscribe();
        // Iterates over a copy because remove deletes keys from observables.
        for (String eventName : new ArrayList<>(observables.keySet())) {
            remove(eventName);
        }
    }
}
