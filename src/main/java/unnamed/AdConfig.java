/*
 * Feeds AdWaterfall, which makes one tier per inner list and one loader per item, keeping list
 * order. positionId also prefixes every tier's log lines.
 */
package unnamed;

import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;

import java.util.List;

/**
 * An ad position and its waterfall.
 */
public class AdConfig {
    public final String positionId;
    /**
     * The tiers, first to last; the items of a tier load together.
     */
    public final List<List<PositionConfigBean.PositionConfigItem>> tiers;

    public AdConfig(String positionId, List<List<PositionConfigBean.PositionConfigItem>> tiers) {
        this.positionId = positionId;
        this.tiers = tiers;
    }
}
