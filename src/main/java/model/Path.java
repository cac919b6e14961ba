package model;

import java.util.List;

/** A path of segments, compared by value. */
public record Path(List<String> segments) {
}
