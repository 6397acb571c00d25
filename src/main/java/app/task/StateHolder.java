/*
 * Holder whose fields mean different things for each kind set by the constructor, so each method
 * suits only its own kind. One use queues TaskListeners in an ArrayDeque guarded by lock. Kind 1
 * pairs a map of focus nodes with an ItemVector of pending callbacks. Kind 2 carries selection
 * data for toString, and kind 3 pairs an anchor lock with an ApiClient for isSelected.
 */
package app.task;

import java.util.ArrayDeque;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

public final class StateHolder {

    public final int kind;

    /**
     * Draining flag for dispatch and start-handle flag for kind 2; runPending and commitNodes
     * reset it.
     */
    public boolean dispatching;
    public final Object lock;

    public Object queue;

    
    public StateHolder(layout.LayoutAnchor lock, api.ApiClient anchor) {
        this.kind = 3;
        this.lock = lock;
        this.queue = anchor;
    }

    /**
     * Creates the deque on the first add, so queue must be null or a deque here, never the
     * ApiClient of kind 3.
     */
    public final void addListener(TaskListener listener) {
        synchronized(lock) {
            if (this.queue == null) {
                this.queue = new ArrayDeque();
            }
            ((ArrayDeque) this.queue).add(listener);
        }
    }

    /**
     * Calls each listener outside the lock in FIFO order, so a listener may queue more listeners,
     * and the same loop then delivers them.
     */
    public final void dispatch(Task task) {
        synchronized(lock) {
            // Returns when no listener was ever queued or when another call is already draining
            // the deque.
            if (this.queue == null || this.dispatching) {
                return;
            }
            this.dispatching = true;
        }

        while(true) {
            TaskListener listener;
            synchronized(lock) {
                listener = (TaskListener)((ArrayDeque) this.queue).poll();
                if (listener == null) {
                    this.dispatching = false;
                    return;
                }
            }

            listener.onComplete(task);
        }
    }

    /**
     * Scans the ApiClient entries for the first PointerChange whose id equals anchor and returns
     * its pressed flag; no match or an empty list gives false.
     */
    public final boolean isSelected(long anchor) {
        List changes = (List) ((api.ApiClient) this.queue).entries;
        int size = changes.size();
        int i = 0;

        Object found;
        while(true) {
            if (i >= size) {
                found = null;
                break;
            }

            found = changes.get(i);
            if (input.PointerIds.equal(((input.PointerChange) found).id, anchor)) {
                break;
            }

            ++i;
        }

        input.PointerChange change = (input.PointerChange) found;
        if (change != null) {
            return change.pressed;
        }

        return false;
    }

    @Override
    public String toString() {
        switch (kind) {
            case 2: StringBuilder builder = new StringBuilder("SingleSelectionLayout(");
                builder = builder.append("isStartHandle=").append(this.dispatching).append(", ");
                builder = builder.append("crossed=");
                com.google.crypto.tink.shaded.protobuf.n_2 flag = (com.google.crypto.tink.shaded.protobuf.n_2) this.queue;
                int type = flag.h();
                // Codes 1, 2 and 3 print as CROSSED, NOT_CROSSED and COLLAPSED, and any other code
                // prints as null; for example, code 2 gives crossed=NOT_CROSSED.
                String s = type != 1 ? (type != 2 ? (type != 3 ? "null" : "COLLAPSED") : "NOT_CROSSED") : "CROSSED";
                builder = builder.append(s).append(", ");
                builder = builder.append("info=\n\t");
                builder = builder.append(flag);
                return builder.append(')').toString();
            default: return super.toString();
        }
    }

    public StateHolder(boolean isStartHandle, text.SelectionMapping offsetMapping, com.google.crypto.tink.shaded.protobuf.n_2 cut) {
        this.kind = 2;
        this.dispatching = isStartHandle;
        this.lock = offsetMapping;
        this.queue = cut;
    }

    /**
     * Kind 1 gets an empty node map and an ItemVector over 16 slots; every other kind gets a plain
     * monitor and a null queue.
     */
    public StateHolder(int kind) {
        this.kind = kind;
        switch (kind) {
            case 1:this.lock = new LinkedHashMap();
            collection.ItemVector pending = new collection.ItemVector(new functions.ResultProvider[16]);
            this.queue = pending;
            return;
            default:
                this.lock = new Object();
        }
    }


    /**
     * Invokes each pending callback in insertion order, then clears the vector, the node map and
     * the flag. The size check keeps the do-while away from an empty vector, and an exception
     * thrown by a callback skips the clearing.
     */
    public static final void runPending(StateHolder holder) {
        collection.ItemVector pending = (collection.ItemVector) holder.queue;
        int size = pending.size;
        if (size > 0) {
            Object[] items = pending.items;
            int i = 0;
            do {
                ((functions.ResultProvider) items[i]).invoke();
                i++;
            } while (i < size);
        }
        pending.clear();
        ((LinkedHashMap) holder.lock).clear();
        holder.dispatching = false;
    }

    /**
     * Copies each node's state from its owner's current focus transaction into committedState,
     * then empties the map and resets the flag; a node missing from that transaction throws before
     * anything is cleared.
     */
    public static final void commitNodes(StateHolder holder) {
        LinkedHashMap nodes = (LinkedHashMap) holder.lock;
        Iterator iterator = nodes.keySet().iterator();
        while (iterator.hasNext()) {
            focus.FocusTarget node = (focus.FocusTarget) iterator.next();
            focus.FocusStatus state = (focus.FocusStatus)((LinkedHashMap) ((focus.FocusManager) tree.NodeTree.requireOwner(node).getFocusOwner()).transaction.states).get(node);
            if (state == null) {
                throw new IllegalStateException("committing a node that was not updated in the current transaction");
            }
            node.committedState = state;
        }
        nodes.clear();
        holder.dispatching = false;
    }
}
