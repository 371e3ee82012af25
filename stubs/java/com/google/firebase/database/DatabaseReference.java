/* Stand-in for Firebase's DatabaseReference: a path in the stand-in database (see FirebaseDatabase). */
package com.google.firebase.database;

import java.util.Arrays;

public class DatabaseReference extends Query {
    DatabaseReference(String[] path) {
        super(path);
    }

    public DatabaseReference child(String pathString) {
        String[] child = Arrays.copyOf(path, path.length + 1);
        child[path.length] = pathString;
        return new DatabaseReference(child);
    }
}
