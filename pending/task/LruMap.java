/*
 * Backs a LinkedHashMap whose eviction rule depends on the constructor used. With a UserRepository
 * it is an insertion-ordered map capped at the repository's capacity, and each overflow records
 * the eldest key and its value's second element in the repository's entries. With a DispatchTask
 * it is an access-ordered LRU map capped at the task's index.
 */
package task;

import B1.DispatchTask;

import android.util.Pair;

import java.util.LinkedHashMap;
import java.util.Map;

public final class LruMap extends LinkedHashMap {

    public final int type;

    public final Object owner;

    public LruMap(UserRepository userRepository) {
        super();
        this.type = 0;
        this.owner = userRepository;
    }

    public LruMap(DispatchTask dispatchTask, int initialCapacity) {
        super(initialCapacity, 0.75f, true);
        this.type = 1;
        this.owner = dispatchTask;
    }

    @Override
    public final boolean removeEldestEntry(Map.Entry entry) {
        boolean evict;
        if (this.type != 0) {
            return size() > ((DispatchTask) this.owner).index;
        }

        // The repository itself is the lock, so the capacity check and the append to entries
        // happen as one step.
        synchronized (((UserRepository) this.owner)) {
            if (size() > ((UserRepository) this.owner).capacity) {
                UserRepository repo;

                Pair<String, String> asc = new Pair<>((String) entry.getKey(), (String) ((Pair) entry.getValue()).second);
                repo = (UserRepository) this.owner;
                repo.entries.add(asc);
                evict = size() > ((UserRepository) this.owner).capacity;
            } else {
                evict = false;
            }
        }

        return evict;
    }

}
