package listeners;

/** Listens to measurement events; registered once through addEventListener. */
public interface EventCallback {
}
