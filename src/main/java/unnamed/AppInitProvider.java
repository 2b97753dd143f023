package unnamed;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * Extends the ARouter IProvider, so ARouter can look up implementations.
 */
public interface AppInitProvider extends IProvider {
    /**
     * Init data
     * @param context ctx
     */
    void initData(Context context);
}
