package w8;

import android.content.Context;

import e9.c_2;

import io.flutter.embedding.engine.d_2;
import io.flutter.plugin.platform.l_2;
import io.flutter.view.TextureRegistry;

public interface a_2 {
  void g(b_2 binding);

  void j(b_2 binding);

  interface a_3 {}

  /** Holds the context and engine objects handed to {@link a_2#g} and {@link a_2#j}. */
  class b_2 {
    private final Context a;
    private final io.flutter.embedding.engine.a_2 b;
    private final c_2 c;
    private final TextureRegistry d;
    private final l_2 e;
    private final a_3 f;
    private final d_2 g;

    public b_2(
        Context applicationContext,
        io.flutter.embedding.engine.a_2 flutterEngine,
        c_2 binaryMessenger,
        TextureRegistry textureRegistry,
        l_2 platformViewRegistry,
        a_3 extra,
        d_2 dartExecutor) {
      this.a = applicationContext;
      this.b = flutterEngine;
      this.c = binaryMessenger;
      this.d = textureRegistry;
      this.e = platformViewRegistry;
      this.f = extra;
      this.g = dartExecutor;
    }

    /**
     * Accessor letters do not follow field letters: b() returns field c, and c() returns field e.
     * Only a() and d() match. Fields b, f and g have no accessor in this class.
     */
    public Context a() {
      return a;
    }

    public c_2 b() {
      return c;
    }

    public l_2 c() {
      return e;
    }

    public TextureRegistry d() {
      return d;
    }
  }
}
