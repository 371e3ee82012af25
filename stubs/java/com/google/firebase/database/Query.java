/*
 * Stand-in for Firebase's Query: the children of a path, in key order. Events reach the listeners later
 * on the main looper, as the real client delivers them: each child as added, then the value.
 */
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * Sends each listener only the data read when it is added; unlike Firebase, later changes never
 * arrive, and no child change, removal, move or cancel events are ever sent.
 */
public class Query {
    final String[] path;
    private final List<ChildEventListener> childListeners = new ArrayList<>();
    private final List<ValueEventListener> valueListeners = new ArrayList<>();

    Query(String[] path) {
        this.path = path;
    }

    public ChildEventListener addChildEventListener(ChildEventListener listener) {
        childListeners.add(listener);
        Object value = value();
        new Handler(Looper.getMainLooper()).post(() -> {
            String previousKey = null;
            for (String key : keys(value)) {
                if (!childListeners.contains(listener)) {
                    return;
                }
                listener.onChildAdded(new DataSnapshot(key, ((JSONObject) value).opt(key)), previousKey);
                previousKey = key;
            }
        });
        return listener;
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        valueListeners.add(listener);
        DataSnapshot snapshot = new DataSnapshot(path.length == 0 ? null : path[path.length - 1], value());
        new Handler(Looper.getMainLooper()).post(() -> {
            if (valueListeners.contains(listener)) {
                listener.onDataChange(snapshot);
            }
        });
        return listener;
    }

    public void removeEventListener(ChildEventListener listener) {
        childListeners.remove(listener);
    }

    public void removeEventListener(ValueEventListener listener) {
        valueListeners.remove(listener);
    }

    private Object value() {
        Object node = FirebaseDatabase.read();
        for (String key : path) {
            node = node instanceof JSONObject ? ((JSONObject) node).opt(key) : null;
        }
        return node;
    }

    private static List<String> keys(Object value) {
        List<String> keys = new ArrayList<>();
        if (value instanceof JSONObject) {
            for (Iterator<String> it = ((JSONObject) value).keys(); it.hasNext(); ) {
                keys.add(it.next());
            }
        }
        // Plain string order, unlike Firebase, which puts integer keys first in numeric order.
        Collections.sort(keys);
        return keys;
    }
}
