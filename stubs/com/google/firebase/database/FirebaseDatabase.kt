// Stand-in for the Firebase Realtime Database (com.google.firebase:firebase-database), which is not
// served: only the members this app calls. An in-memory store for this process: each write is kept at its
// path; nothing leaves the device.
package com.google.firebase.database

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong

class FirebaseDatabase private constructor() {
    internal val values = ConcurrentHashMap<String, Any>()
    internal val pushCount = AtomicLong()

    fun getReference(path: String) = DatabaseReference(this, path.trim('/'))

    companion object {
        private val instance = FirebaseDatabase()

        @JvmStatic
        fun getInstance() = instance
    }
}

class DatabaseReference internal constructor(private val database: FirebaseDatabase, private val path: String) {
    /** A child under a new key; keys sort in the order they were made. */
    fun push() = DatabaseReference(
        database, "$path/%013d-%06d".format(System.currentTimeMillis(), database.pushCount.incrementAndGet())
    )

    /** Stores the value at this path; null removes it. */
    fun setValue(value: Any?): Task<Void?> {
        if (value == null) database.values.remove(path) else database.values[path] = value
        return Tasks.forResult(null)
    }
}
