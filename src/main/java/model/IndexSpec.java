package model;

/** The definition of an index. */
public final class IndexSpec {
}
