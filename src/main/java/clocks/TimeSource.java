package clocks;

/** The analytics host's clock. */
public final class TimeSource {
}
