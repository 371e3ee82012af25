/*
 * Stand-in for the Firebase Realtime Database (client and server), which no reachable registry serves.
 * The database is the JSON tree in the file that the system property "database.json" names, read anew
 * each time a listener is added, as a server would answer with its data of the moment.
 */
package com.google.firebase.database;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public class FirebaseDatabase {
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(new String[0]);
    }

    static JSONObject read() {
        try {
            return new JSONObject(new String(Files.readAllBytes(Paths.get(System.getProperty("database.json"))),
                    StandardCharsets.UTF_8));
        } catch (IOException | JSONException e) {
            throw new DatabaseException("Cannot read the database: " + e.getMessage());
        }
    }
}
