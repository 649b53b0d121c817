/*
 * Reads a fixed set of advanced version-store settings from a SmallRyeConfig mapping context and
 * keeps them in plain fields behind read-only getters. The context-taking constructor steps
 * through the property keys one at a time. For each key it appends the name to the shared prefix
 * in the context's string builder, fetches the converter registered for the matching interface
 * getter, and stores the converted value. A lookup or conversion failure is passed to the
 * context's problem reporter rather than thrown, so the remaining keys are still read and the
 * failed field keeps its Java default. After each key the builder is trimmed back to the prefix,
 * so the caller gets it back unchanged.
 */
package org.galrarel.quarkus.config;

import io.smallrye.config.ConfigMappingContext;
import io.smallrye.config.ConfigMappingObject;
import io.smallrye.config.SmallRyeConfig;

import org.eclipse.microprofile.config.spi.Converter;

/**
 * ConfigMappingObject adds the fillInOptionals hook to the mapping interface; every getter below
 * only returns what a constructor stored.
 */
public class QuarkusVersionStoreAdvancedConfig_2046813893Impl implements ConfigMappingObject, QuarkusVersionStoreAdvancedConfig {
    /**
     * The three String settings (this one and the two JDBC names) stay null when their lookup
     * reports a problem instead of producing a value.
     */
    private String repositoryId;
    /**
     * Each int field holds the unboxed Integer from its converter; a key that failed to load
     * leaves 0 here.
     */
    private int batchSize;
    private int parentsPerRefLogEntry;
    private int attachmentKeysBatchSize;
    private String jdbcCatalog;
    private String jdbcSchema;
    private int referencesSegmentSize;
    private int referencesSegmentPrefetch;
    private int referenceNamesBatchSize;
    private int refLogStripes;
    private int commitLogScanPrefetch;
    /**
     * The long fields are read through Long converters and keep 0L when their lookup fails.
     */
    private long assumedWallClockDriftMicros;
    /**
     * This is the only float setting; it is read through a Float converter and stays 0.0f on
     * failure.
     */
    private float keyListHashLoadFactor;
    private int keyListEntityPrefetch;
    private long commitTimeout;
    private int commitRetries;
    /**
     * The lower and upper initial-sleep bounds are read independently with no cross-check in this
     * class; any relation between them is left to the code that uses them.
     */
    private long retryInitialSleepMillisLower;
    private long retryInitialSleepMillisUpper;
    private long retryMaxSleepMillis;
    private int parentsPerCommit;
    private int keyListDistance;
    private int maxKeyListSize;
    private int maxKeyListEntitySize;
    /**
     * Reads no configuration and leaves every field at its Java default (null, 0, 0L or 0.0f).
     */
    public QuarkusVersionStoreAdvancedConfig_2046813893Impl() {
    }
    /**
     * Expects the context's builder to hold this mapping's prefix, which may be empty; the builder
     * belongs to the context and is restored to that prefix before returning.
     */
    public QuarkusVersionStoreAdvancedConfig_2046813893Impl(final ConfigMappingContext mc) {
        final StringBuilder builder;
        final int length;
        // The builder is reused, not copied, so the prefix length is recorded once and every key
        // appended below is cut back to it.
        builder = mc.getStringBuilder();
        length = builder.length();
        // Example: a prefix "store" gives "store.repository-id", and an empty prefix gives
        // "repository-id" with no leading dot.
        if (builder.length() != 0) {
            builder.append('.');
        }
        builder.append("repository-id");
        final SmallRyeConfig smallRyeConfig0 = mc.getConfig();
        final String string0 = builder.toString();
        // The converter is looked up by the interface class and the getter name as a string, so
        // this literal has to match the getter declared in QuarkusVersionStoreAdvancedConfig.
        final Converter converter0 = mc.getValueConverter(QuarkusVersionStoreAdvancedConfig.class, "getRepositoryId");
        // Only the lookup and cast sit in the try, and catching RuntimeException lets construction
        // go on to the next key, so one bad value does not hide problems with later ones.
        try {
            repositoryId = (java.lang.String) smallRyeConfig0.getValue(string0, converter0);
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        // Cutting back to the prefix before the next key is required; without it the next name
        // would be built as "store.repository-id.tx.batch-size".
        builder.setLength(length);
        if (builder.length() != 0) {
            builder.append('.');
        }
        // A dotted suffix such as "tx.batch-size" adds nested segments under the same prefix; only
        // the single separator before it comes from the check above.
        builder.append("tx.batch-size");
        final SmallRyeConfig smallRyeConfig1 = mc.getConfig();
        final String string1 = builder.toString();
        final Converter converter1 = mc.getValueConverter(QuarkusVersionStoreAdvancedConfig.class, "getBatchSize");
        try {
            // The boxed Integer is unboxed into the int field; a failing cast or unboxing also
            // throws a RuntimeException and reaches the same catch.
            batchSize = (java.lang.Integer) smallRyeConfig1.getValue(string1, converter1);
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        builder.setLength(length);
        if (builder.length() != 0) {
            builder.append('.');
        }
        // The key is spelled "parent-per-reflog-entry" while the getter is
        // getParentsPerRefLogEntry; configuration must use the key exactly as written here.
        builder.append("parent-per-reflog-entry");
        final SmallRyeConfig smallRyeConfig2 = mc.getConfig();
        final String string2 = builder.toString();
        final Converter converter2 = mc.getValueConverter(QuarkusVersionStoreAdvancedConfig.class, "getParentsPerRefLogEntry");
        try {
            parentsPerRefLogEntry = (java.lang.Integer) smallRyeConfig2.getValue(string2, converter2);
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        builder.setLength(length);
        if (builder.length() != 0) {
            builder.append('.');
        }
        builder.append("attachment-keys-batch-size");
        final SmallRyeConfig smallRyeConfig3 = mc.getConfig();
        final String string3 = builder.toString();
        final Converter converter3 = mc.getValueConverter(QuarkusVersionStoreAdvancedConfig.class, "getAttachmentKeysBatchSize");
        try {
            attachmentKeysBatchSize = (java.lang.Integer) smallRyeConfig3.getValue(string3, converter3);
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        builder.setLength(length);
        if (builder.length() != 0) {
            builder.append('.');
        }
        // Catalog and schema share the "tx.jdbc" segment, and batch size sits one level up under
        // "tx", so all three end up under the same "tx" branch of the prefix.
        builder.append("tx.jdbc.catalog");
        final SmallRyeConfig smallRyeConfig4 = mc.getConfig();
        final String string4 = builder.toString();
        final Converter converter4 = mc.getValueConverter(QuarkusVersionStoreAdvancedConfig.class, "getJdbcCatalog");
        try {
            jdbcCatalog = (java.lang.String) smallRyeConfig4.getValue(string4, converter4);
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        builder.setLength(length);
        if (builder.length() != 0) {
            builder.append('.');
        }
        builder.append("tx.jdbc.schema");
        final SmallRyeConfig smallRyeConfig5 = mc.getConfig();
        final String string5 = builder.toString();
        final Converter converter5 = mc.getValueConverter(QuarkusVersionStoreAdvancedConfig.class, "getJdbcSchema");
        try {
            jdbcSchema = (java.lang.String) smallRyeConfig5.getValue(string5, converter5);
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        builder.setLength(length);
        if (builder.length() != 0) {
            builder.append('.');
        }
        // Keys with dots, such as "references.segment.size", are appended whole; the builder
        // treats them as one suffix and resets past all of their segments at once.
        builder.append("references.segment.size");
        final SmallRyeConfig smallRyeConfig6 = mc.getConfig();
        final String string6 = builder.toString();
        final Converter converter6 = mc.getValueConverter(QuarkusVersionStoreAdvancedConfig.class, "getReferencesSegmentSize");
        try {
            referencesSegmentSize = (java.lang.Integer) smallRyeConfig6.getValue(string6, converter6);
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        builder.setLength(length);
        if (builder.length() != 0) {
            builder.append('.');
        }
        builder.append("references.segment.prefetch");
        final SmallRyeConfig smallRyeConfig7 = mc.getConfig();
        final String string7 = builder.toString();
        final Converter converter7 = mc.getValueConverter(QuarkusVersionStoreAdvancedConfig.class, "getReferencesSegmentPrefetch");
        try {
            referencesSegmentPrefetch = (java.lang.Integer) smallRyeConfig7.getValue(string7, converter7);
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        builder.setLength(length);
        if (builder.length() != 0) {
            builder.append('.');
        }
        builder.append("reference-names.batch.size");
        final SmallRyeConfig smallRyeConfig8 = mc.getConfig();
        final String string8 = builder.toString();
        final Converter converter8 = mc.getValueConverter(QuarkusVersionStoreAdvancedConfig.class, "getReferenceNamesBatchSize");
        try {
            referenceNamesBatchSize = (java.lang.Integer) smallRyeConfig8.getValue(string8, converter8);
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        builder.setLength(length);
        if (builder.length() != 0) {
            builder.append('.');
        }
        builder.append("ref-log.stripes");
        final SmallRyeConfig smallRyeConfig9 = mc.getConfig();
        final String string9 = builder.toString();
        final Converter converter9 = mc.getValueConverter(QuarkusVersionStoreAdvancedConfig.class, "getRefLogStripes");
        try {
            refLogStripes = (java.lang.Integer) smallRyeConfig9.getValue(string9, converter9);
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        builder.setLength(length);
        if (builder.length() != 0) {
            builder.append('.');
        }
        builder.append("commit-log.scan-prefetch");
        final SmallRyeConfig smallRyeConfig10 = mc.getConfig();
        final String string10 = builder.toString();
        final Converter converter10 = mc.getValueConverter(QuarkusVersionStoreAdvancedConfig.class, "getCommitLogScanPrefetch");
        try {
            commitLogScanPrefetch = (java.lang.Integer) smallRyeConfig10.getValue(string10, converter10);
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        builder.setLength(length);
        if (builder.length() != 0) {
            builder.append('.');
        }
        // The value is stored as the raw long that was read; the micros unit lives only in the key
        // name, and no conversion happens here.
        builder.append("assumed-wall-clock-drift-micros");
        final SmallRyeConfig smallRyeConfig11 = mc.getConfig();
        final String string11 = builder.toString();
        final Converter converter11 = mc.getValueConverter(QuarkusVersionStoreAdvancedConfig.class, "getAssumedWallClockDriftMicros");
        try {
            assumedWallClockDriftMicros = (java.lang.Long) smallRyeConfig11.getValue(string11, converter11);
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        builder.setLength(length);
        if (builder.length() != 0) {
            builder.append('.');
        }
        builder.append("key-list-hash-load-factor");
        final SmallRyeConfig smallRyeConfig12 = mc.getConfig();
        final String string12 = builder.toString();
        final Converter converter12 = mc.getValueConverter(QuarkusVersionStoreAdvancedConfig.class, "getKeyListHashLoadFactor");
        try {
            // Cast to Float and unboxed into the float field; a failed conversion leaves 0.0f.
            keyListHashLoadFactor = (java.lang.Float) smallRyeConfig12.getValue(string12, converter12);
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        builder.setLength(length);
        if (builder.length() != 0) {
            builder.append('.');
        }
        builder.append("key-list-entity-prefetch");
        final SmallRyeConfig smallRyeConfig13 = mc.getConfig();
        final String string13 = builder.toString();
        final Converter converter13 = mc.getValueConverter(QuarkusVersionStoreAdvancedConfig.class, "getKeyListEntityPrefetch");
        try {
            keyListEntityPrefetch = (java.lang.Integer) smallRyeConfig13.getValue(string13, converter13);
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        builder.setLength(length);
        if (builder.length() != 0) {
            builder.append('.');
        }
        builder.append("commit-timeout");
        final SmallRyeConfig smallRyeConfig14 = mc.getConfig();
        final String string14 = builder.toString();
        final Converter converter14 = mc.getValueConverter(QuarkusVersionStoreAdvancedConfig.class, "getCommitTimeout");
        try {
            // The key carries no unit, and the long is stored exactly as converted with no
            // scaling.
            commitTimeout = (java.lang.Long) smallRyeConfig14.getValue(string14, converter14);
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        builder.setLength(length);
        if (builder.length() != 0) {
            builder.append('.');
        }
        builder.append("commit-retries");
        final SmallRyeConfig smallRyeConfig15 = mc.getConfig();
        final String string15 = builder.toString();
        final Converter converter15 = mc.getValueConverter(QuarkusVersionStoreAdvancedConfig.class, "getCommitRetries");
        try {
            commitRetries = (java.lang.Integer) smallRyeConfig15.getValue(string15, converter15);
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        builder.setLength(length);
        if (builder.length() != 0) {
            builder.append('.');
        }
        // The lower and upper sleep bounds use sibling keys under "retry.initial-sleep", and each
        // is read on its own.
        builder.append("retry.initial-sleep.millis-lower");
        final SmallRyeConfig smallRyeConfig16 = mc.getConfig();
        final String string16 = builder.toString();
        final Converter converter16 = mc.getValueConverter(QuarkusVersionStoreAdvancedConfig.class, "getRetryInitialSleepMillisLower");
        try {
            retryInitialSleepMillisLower = (java.lang.Long) smallRyeConfig16.getValue(string16, converter16);
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        builder.setLength(length);
        if (builder.length() != 0) {
            builder.append('.');
        }
        builder.append("retry.initial-sleep.millis-upper");
        final SmallRyeConfig smallRyeConfig17 = mc.getConfig();
        final String string17 = builder.toString();
        final Converter converter17 = mc.getValueConverter(QuarkusVersionStoreAdvancedConfig.class, "getRetryInitialSleepMillisUpper");
        try {
            retryInitialSleepMillisUpper = (java.lang.Long) smallRyeConfig17.getValue(string17, converter17);
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        builder.setLength(length);
        if (builder.length() != 0) {
            builder.append('.');
        }
        // Unlike the initial-sleep keys, this one sits under "retry.max-sleep" with a single
        // "millis" leaf.
        builder.append("retry.max-sleep.millis");
        final SmallRyeConfig smallRyeConfig18 = mc.getConfig();
        final String string18 = builder.toString();
        final Converter converter18 = mc.getValueConverter(QuarkusVersionStoreAdvancedConfig.class, "getRetryMaxSleepMillis");
        try {
            retryMaxSleepMillis = (java.lang.Long) smallRyeConfig18.getValue(string18, converter18);
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        builder.setLength(length);
        if (builder.length() != 0) {
            builder.append('.');
        }
        // As with the ref-log key, the configuration key says "parent-per-commit" while the getter
        // says getParentsPerCommit.
        builder.append("parent-per-commit");
        final SmallRyeConfig smallRyeConfig19 = mc.getConfig();
        final String string19 = builder.toString();
        final Converter converter19 = mc.getValueConverter(QuarkusVersionStoreAdvancedConfig.class, "getParentsPerCommit");
        try {
            parentsPerCommit = (java.lang.Integer) smallRyeConfig19.getValue(string19, converter19);
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        builder.setLength(length);
        if (builder.length() != 0) {
            builder.append('.');
        }
        builder.append("key-list-distance");
        final SmallRyeConfig smallRyeConfig20 = mc.getConfig();
        final String string20 = builder.toString();
        final Converter converter20 = mc.getValueConverter(QuarkusVersionStoreAdvancedConfig.class, "getKeyListDistance");
        try {
            keyListDistance = (java.lang.Integer) smallRyeConfig20.getValue(string20, converter20);
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        builder.setLength(length);
        if (builder.length() != 0) {
            builder.append('.');
        }
        builder.append("max-key-list-size");
        final SmallRyeConfig smallRyeConfig21 = mc.getConfig();
        final String string21 = builder.toString();
        final Converter converter21 = mc.getValueConverter(QuarkusVersionStoreAdvancedConfig.class, "getMaxKeyListSize");
        try {
            maxKeyListSize = (java.lang.Integer) smallRyeConfig21.getValue(string21, converter21);
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        builder.setLength(length);
        if (builder.length() != 0) {
            builder.append('.');
        }
        builder.append("max-key-list-entity-size");
        final SmallRyeConfig smallRyeConfig22 = mc.getConfig();
        final String string22 = builder.toString();
        final Converter converter22 = mc.getValueConverter(QuarkusVersionStoreAdvancedConfig.class, "getMaxKeyListEntitySize");
        try {
            maxKeyListEntitySize = (java.lang.Integer) smallRyeConfig22.getValue(string22, converter22);
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        // This final reset gives the caller back its original prefix; without it the shared
        // builder would still end with ".max-key-list-entity-size".
        builder.setLength(length);
    }
    /**
     * Fetches the builder but does nothing with it; every field is already assigned in the
     * constructor and none is optional, so there is nothing left to fill in.
     */
    @Override
    public void fillInOptionals(final ConfigMappingContext mc) {
        mc.getStringBuilder();
    }
    /**
     * Returns null when the "repository-id" lookup reported a problem during construction.
     */
    @Override
    public String getRepositoryId() {
        return repositoryId;
    }
    /**
     * Backed by the "tx.batch-size" key.
     */
    @Override
    public int getBatchSize() {
        return batchSize;
    }
    @Override
    public int getParentsPerRefLogEntry() {
        return parentsPerRefLogEntry;
    }
    @Override
    public int getAttachmentKeysBatchSize() {
        return attachmentKeysBatchSize;
    }
    /**
     * Backed by "tx.jdbc.catalog", and null if that lookup failed.
     */
    @Override
    public String getJdbcCatalog() {
        return jdbcCatalog;
    }
    /**
     * Backed by "tx.jdbc.schema", and null if that lookup failed.
     */
    @Override
    public String getJdbcSchema() {
        return jdbcSchema;
    }
    @Override
    public int getReferencesSegmentSize() {
        return referencesSegmentSize;
    }
    @Override
    public int getReferencesSegmentPrefetch() {
        return referencesSegmentPrefetch;
    }
    @Override
    public int getReferenceNamesBatchSize() {
        return referenceNamesBatchSize;
    }
    @Override
    public int getRefLogStripes() {
        return refLogStripes;
    }
    @Override
    public int getCommitLogScanPrefetch() {
        return commitLogScanPrefetch;
    }
    /**
     * Returns the raw long read from "assumed-wall-clock-drift-micros", with no unit conversion
     * here.
     */
    @Override
    public long getAssumedWallClockDriftMicros() {
        return assumedWallClockDriftMicros;
    }
    @Override
    public float getKeyListHashLoadFactor() {
        return keyListHashLoadFactor;
    }
    @Override
    public int getKeyListEntityPrefetch() {
        return keyListEntityPrefetch;
    }
    /**
     * Returns the raw long read from "commit-timeout", with no unit conversion here.
     */
    @Override
    public long getCommitTimeout() {
        return commitTimeout;
    }
    @Override
    public int getCommitRetries() {
        return commitRetries;
    }
    /**
     * Returns the lower bound exactly as read; it is not compared with
     * getRetryInitialSleepMillisUpper.
     */
    @Override
    public long getRetryInitialSleepMillisLower() {
        return retryInitialSleepMillisLower;
    }
    @Override
    public long getRetryInitialSleepMillisUpper() {
        return retryInitialSleepMillisUpper;
    }
    @Override
    public long getRetryMaxSleepMillis() {
        return retryMaxSleepMillis;
    }
    @Override
    public int getParentsPerCommit() {
        return parentsPerCommit;
    }
    @Override
    public int getKeyListDistance() {
        return keyListDistance;
    }
    @Override
    public int getMaxKeyListSize() {
        return maxKeyListSize;
    }
    /**
     * Backed by "max-key-list-entity-size", the last key the constructor reads.
     */
    @Override
    public int getMaxKeyListEntitySize() {
        return maxKeyListEntitySize;
    }
}
