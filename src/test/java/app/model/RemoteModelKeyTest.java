/*
 * Checks RemoteModelKey's value semantics: equal fields give equal keys, equal hashes and a fixed
 * toString. Also checks that its static sharedRegistry throws on a null key.
 */
package app.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import basemodel.BaseModel;
import modeltype.ModelType;

import org.junit.Test;

public class RemoteModelKeyTest {

  private static RemoteModelKey key(String name, BaseModel baseModel, ModelType modelType) {
    return new RemoteModelKey(name, baseModel, modelType) {};
  }

  @Test
  public void keysWithTheSameFieldsAreEqual() {
    RemoteModelKey key = key("digits", BaseModel.TEXT, ModelType.FULL);
    // Built inline as a second anonymous subclass, so the equality asserted below holds across
    // different classes, not only across instances of one class.
    RemoteModelKey same = new RemoteModelKey("digits", BaseModel.TEXT, ModelType.FULL) {};
    assertEquals(key, same);
    assertEquals(key.hashCode(), same.hashCode());
    assertNotEquals(key, key("letters", BaseModel.TEXT, ModelType.FULL));
    assertNotEquals(key, key("digits", BaseModel.IMAGE, ModelType.FULL));
    assertNotEquals(key, key("digits", BaseModel.TEXT, ModelType.COMPRESSED));
    assertEquals("RemoteModel{modelName=digits, baseModel=TEXT, modelType=FULL}", key.toString());
  }

  @SuppressWarnings("unchecked")
  @Test(expected = NullPointerException.class)
  public void sharedRegistryRefusesANullKey() {
    // The registry is static and shared, so the size check holds only if no earlier put in this
    // run left an entry.
    RemoteModelKey.sharedRegistry.put(BaseModel.AUDIO, key("speech", BaseModel.AUDIO, ModelType.FULL));
    assertEquals(1, RemoteModelKey.sharedRegistry.size());
    RemoteModelKey.sharedRegistry.put(null, key("speech", BaseModel.AUDIO, ModelType.FULL));
  }
}
