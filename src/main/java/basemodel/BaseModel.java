/*
 * Three constants that, with a name and a ModelType, make up a RemoteModelKey.
 */
package basemodel;

public enum BaseModel {
  TEXT,
  IMAGE,
  AUDIO
}
