package messaging;

/** Options for a new work queue. */
public final class QueueOptions {
    /** The codec of method channels. */
    public static final SystemCodec METHOD_CODEC = SystemCodec.INSTANCE;
}
