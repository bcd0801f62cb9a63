package image;

/**
 * 图片加载回调（callback.BitmapCallback）附带的图片信息，目前没有字段被读取
 */
public class BitmapInfo {
}
