/*
 * Maps each collection group to the set of its parent paths.
 */
package parents;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/** The parent paths of each collection group, the group being a path's last segment. */
public final class ParentIndex {
    public final HashMap<String, HashSet<model.Path>> groups = new HashMap<>();

    public ParentIndex(int kind) {
    }

    public void add(model.Path path) {
        List<String> segments = path.segments();
        int last = segments.size() - 1;
        // Example: ["rooms","r1","messages"] adds ["rooms","r1"] under "messages". An empty path
        // makes last -1, so get throws. List.copyOf detaches the parent from the caller's list,
        // and the set drops duplicate parents by value.
        groups.computeIfAbsent(segments.get(last), group -> new HashSet<>())
                .add(new model.Path(List.copyOf(segments.subList(0, last))));
    }
}
