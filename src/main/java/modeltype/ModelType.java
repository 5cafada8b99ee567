/*
 * Two constants that, with a name and a BaseModel, make up a RemoteModelKey.
 */
package modeltype;

public enum ModelType {
  FULL,
  COMPRESSED
}
