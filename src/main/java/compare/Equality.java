package compare;

import java.util.Arrays;
import java.util.Objects;

public final class Equality {
  public static boolean equal(Object a, Object b) {
    return Objects.equals(a, b);
  }

  public static int hashOf(Object[] values) {
    return Arrays.hashCode(values);
  }
}
