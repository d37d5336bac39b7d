/*
 * Contract for saving and loading a record and a session, and resetting stale sessions.
 */
package app.client.modules.phrase.model

import app.model.values.Checkpoint
import app.model.values.Checkpoint2

interface SessionStore {
    fun saveRecord(record: Checkpoint2)
    fun loadRecord(): Checkpoint2
    fun resetIfStale()
    fun saveSession(session: Checkpoint)
    fun loadSession(): Checkpoint
}
