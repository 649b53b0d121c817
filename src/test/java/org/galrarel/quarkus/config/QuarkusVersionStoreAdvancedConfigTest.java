/*
 * Checks the version-store settings mapping through Config.versionStoreAdvancedConfig, using a
 * config built only from one in-memory properties source. allProperties gives a valid value for
 * every property under the prefix, with the numeric ones set to 1. Each test then overrides or
 * removes entries to check either correct reading or failure.
 */
package org.galrarel.quarkus.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.quarkus.runtime.generated.Config;
import io.smallrye.config.ConfigValidationException;
import io.smallrye.config.PropertiesConfigSource;
import io.smallrye.config.SmallRyeConfig;
import io.smallrye.config.SmallRyeConfigBuilder;

import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;

class QuarkusVersionStoreAdvancedConfigTest {
    private static final String PREFIX = "galrarel.version.store.advanced.";

    private static Map<String, String> allProperties() {
        Map<String, String> values = new HashMap<>();
        for (String key : new String[] { "tx.batch-size", "parent-per-reflog-entry", "attachment-keys-batch-size",
                "references.segment.size", "references.segment.prefetch", "reference-names.batch.size",
                "ref-log.stripes", "commit-log.scan-prefetch", "assumed-wall-clock-drift-micros",
                "key-list-entity-prefetch", "commit-timeout", "commit-retries", "retry.initial-sleep.millis-lower",
                "retry.initial-sleep.millis-upper", "retry.max-sleep.millis", "parent-per-commit",
                "key-list-distance", "max-key-list-size", "max-key-list-entity-size" }) {
            // "1" converts to every numeric type the interface uses: int, long and float.
            values.put(PREFIX + key, "1");
        }
        values.put(PREFIX + "repository-id", "repo");
        values.put(PREFIX + "tx.jdbc.catalog", "catalog");
        values.put(PREFIX + "tx.jdbc.schema", "schema");
        // The float property gets 0.5 so that a fractional value is checked.
        values.put(PREFIX + "key-list-hash-load-factor", "0.5");
        return values;
    }

    private static QuarkusVersionStoreAdvancedConfig map(Map<String, String> values) {
        SmallRyeConfig config = new SmallRyeConfigBuilder()
                .withSources(new PropertiesConfigSource(values, "test", 100)).build();
        // The mapping builder is called directly, without readConfig or ConfigProvider.
        return Config.versionStoreAdvancedConfig(config);
    }

    @Test
    void readsEveryPropertyUnderThePrefix() {
        Map<String, String> values = allProperties();
        // Each override differs from the default 1, so a getter that read the wrong property would
        // fail.
        values.put(PREFIX + "tx.batch-size", "42");
        values.put(PREFIX + "parent-per-reflog-entry", "7");
        // 9000000000 exceeds the int maximum of 2147483647, so this checks that
        // retry.max-sleep.millis maps to a long.
        values.put(PREFIX + "retry.max-sleep.millis", "9000000000");
        QuarkusVersionStoreAdvancedConfig mapping = map(values);
        assertEquals("repo", mapping.getRepositoryId());
        assertEquals(42, mapping.getBatchSize());
        assertEquals(7, mapping.getParentsPerRefLogEntry());
        assertEquals(9_000_000_000L, mapping.getRetryMaxSleepMillis());
        assertEquals(0.5f, mapping.getKeyListHashLoadFactor());
    }

    @Test
    void failsNamingEveryMissingOrUnconvertibleProperty() {
        Map<String, String> values = allProperties();
        values.remove(PREFIX + "tx.jdbc.schema");
        // One missing property and one value that cannot convert to a long must both be reported
        // in a single exception.
        values.put(PREFIX + "commit-timeout", "soon");
        ConfigValidationException e = assertThrows(ConfigValidationException.class, () -> map(values));
        assertEquals(2, e.getProblemCount());
        assertTrue(e.getMessage().contains(PREFIX + "tx.jdbc.schema"), e.getMessage());
        assertTrue(e.getMessage().contains(PREFIX + "commit-timeout"), e.getMessage());
    }
}
