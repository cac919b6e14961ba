package pending;

import java.util.concurrent.CompletableFuture;

/** A result that may not be ready yet. */
public final class PendingResult extends CompletableFuture<Object> {
}
