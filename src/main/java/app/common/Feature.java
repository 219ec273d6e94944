package app.common;

/**
 * A named feature and the version of it that the client supports.
 */
public class Feature {

  private final String name;
  private final long version;

  public Feature(String name, long version) {
    this.name = name;
    this.version = version;
  }
}
