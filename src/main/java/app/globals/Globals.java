/*
 * Holds one process-wide SnapshotState, built with NullResultFunction.INSTANCE and shared through
 * a static field.
 */
package app.globals;

import app.snapshot.SnapshotState;

public abstract class Globals {

    public static final SnapshotState shared = new SnapshotState(NullResultFunction.INSTANCE);


}
