package unnamed;

import com.xiang.yun.major.adcore.ad.loader.AdLoader;

/**
 * Where a tier's load stands.
 */
public class AdLoadState {
    /**
     * The loader that the tier waits on.
     */
    public AdLoader activeLoader;
    /**
     * The best loader whose load has ended.
     */
    public AdLoader bestLoader;
}
