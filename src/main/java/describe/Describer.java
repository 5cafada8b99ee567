package describe;

public final class Describer {
  public static Description of(String name) {
    return new Description(name);
  }
}
