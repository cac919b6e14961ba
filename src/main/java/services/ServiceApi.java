package services;

/** The API that a service request belongs to. */
public final class ServiceApi {
}
