/*
 * Declares the typed settings of the version store, each read from one property under the mapping
 * prefix. Property names do not follow the getter names, as the mapping test shows: getBatchSize
 * reads tx.batch-size and getParentsPerRefLogEntry reads parent-per-reflog-entry.
 */
package org.galrarel.quarkus.config;

import io.smallrye.config.ConfigMapping;

/**
 * Advanced version-store settings, read under the prefix below by
 * QuarkusVersionStoreAdvancedConfig_2046813893Impl.
 */
@ConfigMapping(prefix = "galrarel.version.store.advanced")
public interface QuarkusVersionStoreAdvancedConfig {
    String getRepositoryId();

    int getBatchSize();

    int getParentsPerRefLogEntry();

    int getAttachmentKeysBatchSize();

    String getJdbcCatalog();

    String getJdbcSchema();

    int getReferencesSegmentSize();

    int getReferencesSegmentPrefetch();

    int getReferenceNamesBatchSize();

    int getRefLogStripes();

    int getCommitLogScanPrefetch();

    long getAssumedWallClockDriftMicros();

    /**
     * The value is parsed as a float, for example 0.5.
     */
    float getKeyListHashLoadFactor();

    int getKeyListEntityPrefetch();

    /**
     * The value must convert to a long; a value such as "soon" is reported as a problem.
     */
    long getCommitTimeout();

    int getCommitRetries();

    long getRetryInitialSleepMillisLower();

    long getRetryInitialSleepMillisUpper();

    /**
     * The value is a long, so it accepts values above the int range, for example 9000000000.
     */
    long getRetryMaxSleepMillis();

    int getParentsPerCommit();

    int getKeyListDistance();

    int getMaxKeyListSize();

    int getMaxKeyListEntitySize();
}
