package binding;

import android.view.View;

import butterknife.internal.Utils;

/**
 * ButterKnife 生成的 _ViewBinding 类用的查找方法
 */
public class ViewBinder {

    public static <T> T findRequiredViewAsType(View source, int id, String who, Class<T> cls) {
        return Utils.findRequiredViewAsType(source, id, who, cls);
    }
}
