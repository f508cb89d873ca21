// Stand-in for Firebase Realtime Database's DatabaseError (com.google.firebase:firebase-database is not served by any registry): with no server and
// no rules, the in-memory database never cancels a listener, so none is made.
package com.google.firebase.database;

public class DatabaseError {

    private DatabaseError() {
    }
}
