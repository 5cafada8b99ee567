// Stand-in for a Flutter engine type: the engine is a host that cannot be had here; empty.
package e9;

public interface c_2 {
}
