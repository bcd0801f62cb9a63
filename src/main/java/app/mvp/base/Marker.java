package app.mvp.base;

/**
 * 空接口
 */
public interface Marker {
}
