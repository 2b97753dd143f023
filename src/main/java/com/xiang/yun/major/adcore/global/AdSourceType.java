/*
 * Has only INTERACTION, so every getAdSourceType can return only that value.
 */
package com.xiang.yun.major.adcore.global;

/**
 * The kind of ad that an ad adapter loads.
 */
public enum AdSourceType {
    INTERACTION
}
