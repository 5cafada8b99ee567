/*
 * Builds an a_2.b_2 from known objects and checks, by identity, what a(), b(), c() and d() return.
 * They must give the context, the messenger, the platform-views object and the texture registry,
 * in that order.
 */
package w8;

import static org.junit.Assert.assertSame;

import android.content.Context;

import e9.c_2;

import io.flutter.embedding.engine.d_2;
import io.flutter.plugin.platform.l_2;
import io.flutter.view.TextureRegistry;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PluginBindingTest {

  @Test
  public void pluginReadsWhatTheEngineHandsIt() {
    Context context = RuntimeEnvironment.getApplication();
    c_2 messenger = new c_2() {};
    l_2 platformViews = new l_2() {};
    TextureRegistry textures = new TextureRegistry() {};
    // Textures go in fourth and platform views fifth, yet the test expects c() to give the
    // platform views and d() to give the textures.
    a_2.b_2 binding = new a_2.b_2(context, new io.flutter.embedding.engine.a_2(), messenger, textures,
        platformViews, new a_2.a_3() {}, new d_2());

    List<Object> seen = new ArrayList<>();
    a_2 plugin = new a_2() {
      public void g(b_2 b) {
        seen.add(b.a());
        seen.add(b.b());
        seen.add(b.c());
        seen.add(b.d());
      }

      public void j(b_2 b) {
        g(b);
      }
    };
    plugin.g(binding);
    plugin.j(binding);

    Object[] expected = {context, messenger, platformViews, textures};
    // j calls g, so seen holds the four values twice; i % 4 compares the second round against the
    // same expected array.
    for (int i = 0; i < seen.size(); i++) {
      assertSame(expected[i % 4], seen.get(i));
    }
  }
}
