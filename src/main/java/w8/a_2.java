/*
 * Declares a two-method contract, g and j, whose implementations each receive a b_2 carrying the
 * application context and engine objects. It also declares the b_2 holder itself, which cannot be
 * changed after construction.
 */
package w8;

import android.content.Context;

import e9.c_2;

import io.flutter.embedding.engine.d_2;
import io.flutter.plugin.platform.l_2;
import io.flutter.view.TextureRegistry;

public interface a_2 {
  void g(b_2 binding);

  void j(b_2 binding);

  /**
   * Declares no methods, so b_2 accepts any implementing object as its extra value.
   */
  interface a_3 {}

  /** Holds the context and engine objects handed to {@link a_2#g} and {@link a_2#j}. */
  class b_2 {
    private final Context applicationContext;
    private final io.flutter.embedding.engine.a_2 flutterEngine;
    private final c_2 binaryMessenger;
    private final TextureRegistry textureRegistry;
    private final l_2 platformViewRegistry;
    private final a_3 extra;
    private final d_2 dartExecutor;

    /**
     * Stores every argument as given with no null checks; all fields are final, so the references
     * cannot change later.
     */
    public b_2(
        Context applicationContext,
        io.flutter.embedding.engine.a_2 flutterEngine,
        c_2 binaryMessenger,
        TextureRegistry textureRegistry,
        l_2 platformViewRegistry,
        a_3 extra,
        d_2 dartExecutor) {
      this.applicationContext = applicationContext;
      this.flutterEngine = flutterEngine;
      this.binaryMessenger = binaryMessenger;
      this.textureRegistry = textureRegistry;
      this.platformViewRegistry = platformViewRegistry;
      this.extra = extra;
      this.dartExecutor = dartExecutor;
    }

    /** flutterEngine, extra and dartExecutor have no accessor in this class. */
    public Context a() {
      return applicationContext;
    }

    public c_2 b() {
      return binaryMessenger;
    }

    /**
     * Accessor letters do not follow constructor order: c returns the platform view registry and d
     * returns the texture registry.
     */
    public l_2 c() {
      return platformViewRegistry;
    }

    public TextureRegistry d() {
      return textureRegistry;
    }
  }
}
