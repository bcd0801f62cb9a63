package valueset;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.PluginValueSet;
import com.bykv.vk.openvk.api.proto.ValueSet;

import java.lang.reflect.Array;
import java.util.function.Function;

/**
 * 广告插件协议的取值集合: 以 SparseArray 存放（键为调用编号或参数序号），
 * 既是构建器（create/from + put*），build() 后又是 ValueSet / PluginValueSet 本身。
 */
public class SparseValueSet implements ValueSet, PluginValueSet {
    /** 空集合 */
    public static final SparseValueSet EMPTY = create();

    /** 缺省的调用处理: 按 -99999985 给出的返回类型回基本类型的零值（int 0、boolean false……），其余回 null */
    public static final Function<SparseArray<Object>, Object> DEFAULT_FUNCTION = args -> {
        Object type = args == null ? null : args.get(-99999985);
        if (type instanceof Class && ((Class<?>) type).isPrimitive() && type != void.class) {
            return Array.get(Array.newInstance((Class<?>) type, 1), 0);
        }
        return null;
    };

    private final SparseArray<Object> values;

    private SparseValueSet(SparseArray<Object> values) {
        this.values = values != null ? values : new SparseArray<>();
    }

    public static SparseValueSet create() {
        return new SparseValueSet(null);
    }

    /** 直接在给定的数组上读写 */
    public static SparseValueSet from(SparseArray<Object> values) {
        return new SparseValueSet(values);
    }

    /** 复制一份已有的集合再修改 */
    public static SparseValueSet fromValueSet(PluginValueSet valueSet) {
        return new SparseValueSet(valueSet == null ? null : valueSet.sparseArray().clone());
    }

    public SparseValueSet putObject(int key, Object value) {
        values.put(key, value);
        return this;
    }

    public SparseValueSet putString(int key, String value) {
        return putObject(key, value);
    }

    public SparseValueSet putBoolean(int key, boolean value) {
        return putObject(key, value);
    }

    public SparseValueSet putInt(int key, int value) {
        return putObject(key, value);
    }

    public SparseValueSet putFloat(int key, float value) {
        return putObject(key, value);
    }

    public SparseValueSet build() {
        return this;
    }

    @Override
    public int intValue(int key) {
        Object value = values.get(key);
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }

    @Override
    public boolean booleanValue(int key) {
        return Boolean.TRUE.equals(values.get(key));
    }

    @Override
    public String stringValue(int key) {
        Object value = values.get(key);
        return value instanceof String ? (String) value : null;
    }

    @Override
    public <T> T objectValue(int key, Class<T> type) {
        Object value = values.get(key);
        return type.isInstance(value) ? type.cast(value) : null;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T[] arrayValue(int key, Class<T> type) {
        Object value = values.get(key);
        return value instanceof Object[] && type.isAssignableFrom(value.getClass().getComponentType()) ? (T[]) value : null;
    }

    @Override
    public boolean containsKey(int key) {
        return values.contains(key);
    }

    @Override
    public SparseArray<Object> sparseArray() {
        return values;
    }
}
