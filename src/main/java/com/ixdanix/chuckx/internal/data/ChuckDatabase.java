/*
 * Keeps one lazily built EntityStore, and HttpTransaction is registered on it as soon as the class
 * loads. buildDatabase returns a newly configured store built from that cached one.
 */
package com.ixdanix.chuckx.internal.data;

import entitystore.EntityStore;
import entitystore.EntityStoreBuilder;

public abstract class ChuckDatabase {
    private static EntityStore instance = null;

    static {
        cachedDatabase().register(HttpTransaction.class);
    }

    public static EntityStore buildDatabase() {
        return new EntityStoreBuilder(cachedDatabase()).configure().build();
    }

    public static EntityStore cachedDatabase() {
        if (instance == null) {
            instance = new EntityStoreBuilder().build();
        }
        return instance;
    }
}
