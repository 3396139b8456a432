/*
 * Keeps, for each tag, a list of serialized publish subjects. register adds a subject and returns
 * it as the observable a listener subscribes to, and post pushes a value into every subject under
 * that tag. unregister takes a returned observable back out and drops the tag once its list is
 * empty. All callers share the one instance from getInstance.
 */
package com.lorvito.sqtwin.rx;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.Subject;

/**
 * App-wide event bus: whatever is posted under a tag reaches every observable registered for it.
 */
public class EventBus {
    private static EventBus instance;
    private final Map<Object, List<Subject>> subjects = new ConcurrentHashMap<>();

    public static synchronized EventBus getInstance() {
        if (instance == null) {
            instance = new EventBus();
        }
        return instance;
    }

    @SuppressWarnings("unchecked")
    public <T> Observable<T> register(Object tag) {
        List<Subject> list = subjects.get(tag);
        if (list == null) {
            list = new CopyOnWriteArrayList<>();
            subjects.put(tag, list);
        }
        // toSerialized lets several threads post to the same tag without overlapping onNext calls
        // on one subscriber.
        Subject<T, T> subject = PublishSubject.<T>create().toSerialized();
        list.add(subject);
        return subject;
    }

    public void unregister(Object tag, Observable<?> observable) {
        List<Subject> list = subjects.get(tag);
        if (list != null) {
            // Removal matches by identity, so pass the exact observable that register returned.
            list.remove(observable);
            if (list.isEmpty()) {
                subjects.remove(tag);
            }
        }
    }

    public void unregisterAll(Object tag) {
        subjects.remove(tag);
    }

    @SuppressWarnings("unchecked")
    public void post(Object tag, Object content) {
        List<Subject> list = subjects.get(tag);
        if (list != null) {
            // A publish subject does not replay, so a value posted before anyone registers is
            // lost.
            for (Subject subject : list) {
                subject.onNext(content);
            }
        }
    }
}
