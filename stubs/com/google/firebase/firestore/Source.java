// Stand-in for com.google.firebase.firestore.Source (see FirebaseFirestore in stubs/): the
// in-memory store answers every source alike.
package com.google.firebase.firestore;

public enum Source { DEFAULT, SERVER, CACHE }
