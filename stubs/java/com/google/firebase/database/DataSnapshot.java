/*
 * Stand-in for Firebase's DataSnapshot: one node of the stand-in database. getValue fills a model through its
 * no-argument constructor and its setters, each setter's name less "set", first letter lowered, naming a
 * property (setsId is sId), as Firebase maps them.
 */
package com.google.firebase.database;

import org.json.JSONObject;

import java.lang.reflect.Method;

public class DataSnapshot {
    private final String key;
    private final Object value;

    DataSnapshot(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public <T> T getValue(Class<T> valueType) {
        try {
            JSONObject object = (JSONObject) value;
            T model = valueType.getConstructor().newInstance();
            for (Method method : valueType.getMethods()) {
                String name = method.getName();
                if (name.startsWith("set") && name.length() > 3 && method.getParameterCount() == 1) {
                    String property = Character.toLowerCase(name.charAt(3)) + name.substring(4);
                    if (object.has(property)) {
                        method.invoke(model, object.opt(property));
                    }
                }
            }
            return model;
        } catch (ReflectiveOperationException | RuntimeException e) {
            throw new DatabaseException("Cannot convert " + key + " to " + valueType.getName() + ": " + e);
        }
    }
}
