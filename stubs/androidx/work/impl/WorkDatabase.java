// Stand-in for the work manager's database (not served from Maven Central).
package androidx.work.impl;

/** The database that scheduled work is kept in. */
public class WorkDatabase {
}
