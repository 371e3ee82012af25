/* Stand-in for Firebase's DatabaseError, which FirebaseUI's listeners take; the stand-in database never cancels. */
package com.google.firebase.database;

public class DatabaseError {
    public DatabaseException toException() {
        return new DatabaseException("The database cancelled the listener");
    }
}
