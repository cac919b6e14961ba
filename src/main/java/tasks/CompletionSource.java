package tasks;

import java.util.concurrent.CompletableFuture;

/** The outcome of a remote call, set once by its callback. */
public final class CompletionSource extends CompletableFuture<Object> {
}
