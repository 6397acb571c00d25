/*
 * Stores a derived state's cached result together with the dependencies it read, and decides
 * whether that result still holds for a given snapshot. isValid first tries a cheap snapshot id
 * and write-count match, then falls back to computeHash, which rehashes the current records of
 * level-1 dependencies and compares the outcome with resultHash. The cached pair and valueMap are
 * read under SnapshotLock.
 */
package app.snapshot

import androidx.collection.emptyObjectIntMap
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.runtime.snapshots.StateObject
import androidx.compose.runtime.snapshots.StateRecord
import androidx.compose.runtime.snapshots.readable

internal class DerivedStateRecord : StateRecord() {
    // State objects read while calculating the result, with their read level.
    var valueMap = emptyObjectIntMap<StateObject>()

    // The result of the derivedState block when evaluated with the snapshot id below
    var result: Any? = UNSET_VALUE

    // The hash for the set of current records that the result was calculated against.
    var resultHash = 0

    /**
     * These hold the snapshot id and write count of the last successful isValid check; a match
     * lets isValid skip hashing.
     */
    var cachedPrimary = 0
    var cachedSecondary = 0

    /**
     * Copies the cached result, its dependencies and its hash; the cached id and write count are
     * not copied.
     */
    override fun assign(value: StateRecord) {
        value as DerivedStateRecord
        valueMap = value.valueMap
        result = value.result
        resultHash = value.resultHash
    }

    override fun create(): StateRecord = DerivedStateRecord()

    fun isValid(derivedState: DerivedState<*>, snapshot: Snapshot): Boolean {
        val (cachedPrimary, cachedSecondary) = synchronized(SnapshotLock) {
            cachedPrimary to cachedSecondary
        }
        // The record is invalid while result is still UNSET_VALUE; otherwise either the pair match
        // or a hash equal to resultHash makes it valid.
        return result !== UNSET_VALUE &&
            (
                cachedPrimary == snapshot.id &&
                    cachedSecondary == snapshot.writeCount ||
                    resultHash == computeHash(derivedState, snapshot)
                ).also { isValid ->
                if (isValid) {
                    synchronized(SnapshotLock) {
                        this.cachedPrimary = snapshot.id
                        this.cachedSecondary = snapshot.writeCount
                    }
                }
            }
    }

    fun computeHash(derivedState: DerivedState<*>, snapshot: Snapshot): Int {
        // With no dependencies, or none at level 1, the hash stays 7.
        var hash = 7
        val vm = synchronized(SnapshotLock) { valueMap }
        if (vm.size != 0) {
            currentObserverScopes.forEach { it.enter() }
            try {
                vm.forEach { stateObject, readLevel ->
                    // Only dependencies with read level 1 take part in the hash
                    if (readLevel == 1) {
                        // A nested derived state is recalculated so the hashed record reflects its
                        // own dependencies' current values.
                        val current = if (stateObject is DerivedState<*>) {
                            val record = readable(
                                stateObject.currentRecord,
                                snapshot.id,
                                snapshot.invalid,
                            ) ?: notReadableError()
                            stateObject.recalculate(
                                record,
                                snapshot,
                                forceDependencyReads = false,
                                calculation = stateObject.calculation,
                            )
                        } else {
                            readable(
                                stateObject.firstStateRecord,
                                snapshot.id,
                                snapshot.invalid,
                            ) ?: notReadableError()
                        }
                        // Identity hash plus snapshotId means a different record for a dependency
                        // normally changes the hash, even if it holds an equal value.
                        hash = hash * 31 + System.identityHashCode(current)
                        hash = hash * 31 + current.snapshotId
                    }
                }
            } finally {
                // The scopes are exited in finally, so they are left even when reading a
                // dependency throws.
                currentObserverScopes.forEach { it.exit() }
            }
        }
        return hash
    }

    companion object {
        /**
         * A unique sentinel compared by identity, so a null result still counts as set.
         */
        val UNSET_VALUE = Any()
    }
}
