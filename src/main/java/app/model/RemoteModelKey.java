package app.model;

import describe.Describer;
import describe.Description;

import java.util.EnumMap;
import java.util.Map;

import compare.Equality;

import modeltype.ModelType;

import basemodel.BaseModel;

/**
 * Key made of a model name, base model and model type; equals, hashCode and toString all use these
 * same three fields, so they stay consistent.
 */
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
    // The instanceof test lets any subclass instance compare equal when the three fields match.
    if(!(obj instanceof RemoteModelKey))
    {
      return false;
    } else
    {
      RemoteModelKey remoteModelKey = (RemoteModelKey)obj;
      return Equality.equal(modelName, remoteModelKey.modelName) && Equality.equal(baseModel, remoteModelKey.baseModel) && Equality.equal(modelType, remoteModelKey.modelType);
    }
  }

  public int hashCode()
  {
    return Equality.hashOf(new Object[] {
            modelName, baseModel, modelType
    });
  }

  public String toString()
  {
    Description description = Describer.of("RemoteModel");
    description.add("modelName", modelName);
    description.add("baseModel", baseModel);
    description.add("modelType", modelType);
    return description.toString();
  }

  /**
   * Map keyed by BaseModel constants; as an EnumMap it rejects null keys.
   */
  public static final Map sharedRegistry;

  static
  {
    sharedRegistry = new EnumMap(BaseModel.class);
  }
}
