// Stand-in for a Flutter engine type: the engine is a host that cannot be had here; empty.
package io.flutter.embedding.engine;

public class d_2 {
}
