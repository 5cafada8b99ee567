/*
 * Serves as a value key built from a model name, a BaseModel and a ModelType. equals, hashCode and
 * toString all use these three fields, with null fields comparing equal to null, so keys with
 * equal fields are interchangeable in hash-based maps. Subclasses create keys through the
 * protected constructor.
 */
package app.model;

import com.google.common.base.MoreObjects;
import com.google.common.base.Objects;

import java.util.EnumMap;
import java.util.Map;

import modeltype.ModelType;

import basemodel.BaseModel;

public abstract class RemoteModelKey {

  private static final Map registry = new EnumMap(BaseModel.class);
  private String modelName;
  private BaseModel baseModel;
  private ModelType modelType;

  protected RemoteModelKey(String modelName, BaseModel baseModel, ModelType modelType)
  {
    this.modelName = modelName;
    this.baseModel = baseModel;
    this.modelType = modelType;
  }

  public boolean equals(Object obj)
  {
    if(obj == this)
    {
      return true;
    }
    if(!(obj instanceof RemoteModelKey))
    {
      return false;
    } else
    {
      RemoteModelKey remoteModelKey = (RemoteModelKey)obj;
      return Objects.equal(modelName, remoteModelKey.modelName) && Objects.equal(baseModel, remoteModelKey.baseModel) && Objects.equal(modelType, remoteModelKey.modelType);
    }
  }

  public int hashCode()
  {
    return Objects.hashCode(modelName, baseModel, modelType);
  }

  public String toString()
  {
    // The output is labelled RemoteModel rather than with the runtime subclass name.
    MoreObjects.ToStringHelper description = MoreObjects.toStringHelper("RemoteModel");
    description.add("modelName", modelName);
    description.add("baseModel", baseModel);
    description.add("modelType", modelType);
    return description.toString();
  }

  /**
   * An EnumMap keyed by BaseModel constants, so only that enum's values can be keys; the map
   * itself is public and mutable.
   */
  public static final Map sharedRegistry;

  static
  {
    sharedRegistry = new EnumMap(BaseModel.class);
  }
}
