package payloads;

/** The remote service's notice that an update was done. */
public final class UpdateResult {
}
