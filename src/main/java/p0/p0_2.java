package p0;

import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;

/** Snapshot mutation policies: i = structuralEqualityPolicy. */
public final class p0_2 {
    private p0_2() {}

    @SuppressWarnings("rawtypes")
    public static final SnapshotMutationPolicy i = SnapshotStateKt.structuralEqualityPolicy();
}
