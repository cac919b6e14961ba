/*
 * The contract of a local index store: it tracks collection-group parents, index definitions,
 * per-group fill offsets and per-target lookups. Its lists and collections are raw types, so
 * callers cast the elements themselves.
 */
package indexing;

import java.util.Collection;
import java.util.List;

/** Keeps the indexes of a local store. */
public interface IndexStore {
    void start();

    void addParent(model.Path path);

    List getParents(String group);

    void addIndex(model.IndexSpec index);

    void deleteIndex(model.IndexSpec index);

    void deleteAllIndexes();

    Collection getIndexes();

    String nextGroupToUpdate();

    model.Offset getGroupOffset(String group);

    /**
     * Offsets record how far each group has been filled; Offset.NONE means nothing is indexed yet.
     */
    void updateGroupOffset(String group, model.Offset offset);

    model.Offset getTargetOffset(changes.QueryTarget target);

    List getMatchingKeys(changes.QueryTarget target);

    IndexKind getIndexKind(changes.QueryTarget target);

    void createIndexes(changes.QueryTarget target);

    void updateEntries(sorted.SortedEntries entries);
}
