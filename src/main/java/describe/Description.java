package describe;

import java.util.StringJoiner;

/**
 * Collects named fields and prints them as {@code name{key=value, key=value}}.
 */
public final class Description {
  private final StringJoiner fields;

  Description(String name) {
    fields = new StringJoiner(", ", name + "{", "}");
  }

  public void add(String key, Object value) {
    fields.add(key + "=" + value);
  }

  public String toString() {
    return fields.toString();
  }
}
