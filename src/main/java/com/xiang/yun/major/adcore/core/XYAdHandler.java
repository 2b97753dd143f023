/*
 * Counts finished load rounds and keeps recorded info strings in arrival order. One instance is
 * shared by every tier of an AdWaterfall, and getStatInfo renders the count, e.g. "loads
 * completed: 2".
 */
package com.xiang.yun.major.adcore.core;

import java.util.ArrayList;
import java.util.List;

import unnamed.AdConfig;

/**
 * Collects what the waterfall reports of its loads.
 */
public class XYAdHandler {
    public int completedLoads;
    public final List<String> records = new ArrayList<>();

    public void onLoadComplete(AdConfig config) {
        completedLoads++;
    }

    public void recordInfo(String info) {
        records.add(info);
    }

    public String getStatInfo() {
        return "loads completed: " + completedLoads;
    }
}
