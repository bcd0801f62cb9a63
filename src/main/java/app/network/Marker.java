/*
 * Empty marker interface in the network package that declares no methods.
 */
package app.network;

public interface Marker {
}
