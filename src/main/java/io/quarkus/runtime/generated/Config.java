/*
 * Holds the config roots the startup steps read as static fields, filled by readConfig from the
 * configuration installed through ConfigProvider. Most roots are built by ConfigInstantiator. The
 * version-store settings instead go through a SmallRye config mapping, whose context constructor
 * and problem list are reached by reflection. readConfig must run after the configuration is
 * installed and before any step reads these fields, as ApplicationImpl.doStart does.
 */
package io.quarkus.runtime.generated;

import io.quarkus.runtime.LiveReloadConfig;
import io.quarkus.runtime.configuration.ConfigInstantiator;
import io.quarkus.runtime.shutdown.ShutdownConfig;
import io.quarkus.vertx.core.runtime.config.VertxConfiguration;
import io.quarkus.vertx.http.runtime.HttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.smallrye.config.ConfigMapping;
import io.smallrye.config.ConfigMappingContext;
import io.smallrye.config.ConfigValidationException;
import io.smallrye.config.SmallRyeConfig;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.List;

import org.eclipse.microprofile.config.ConfigProvider;
import org.galrarel.quarkus.config.QuarkusVersionStoreAdvancedConfig;
import org.galrarel.quarkus.config.QuarkusVersionStoreAdvancedConfig_2046813893Impl;

/**
 * The config roots that the startup steps read, filled from the running configuration by
 * {@link #readConfig()}.
 */
public class Config {
    /**
     * The fields are static and mutable, and each readConfig call replaces every one of them.
     */
    public static VertxConfiguration VertxConfiguration;
    public static HttpConfiguration HttpConfiguration_2;
    public static HttpBuildTimeConfig HttpBuildTimeConfig;
    public static LiveReloadConfig LiveReloadConfig_2;
    public static ShutdownConfig ShutdownConfig;
    public static QuarkusVersionStoreAdvancedConfig QuarkusVersionStoreAdvancedConfig;

    /**
     * Fills every root from the running configuration, which must be installed first.
     */
    public static void readConfig() {
        // The cast requires the installed configuration to be a SmallRyeConfig; any other
        // implementation fails with a ClassCastException.
        SmallRyeConfig config = (SmallRyeConfig) ConfigProvider.getConfig();
        VertxConfiguration = ConfigInstantiator.handleObject(VertxConfiguration::new);
        HttpConfiguration_2 = ConfigInstantiator.handleObject(HttpConfiguration::new);
        HttpBuildTimeConfig = ConfigInstantiator.handleObject(HttpBuildTimeConfig::new);
        LiveReloadConfig_2 = ConfigInstantiator.handleObject(LiveReloadConfig::new);
        ShutdownConfig = ConfigInstantiator.handleObject(ShutdownConfig::new);
        QuarkusVersionStoreAdvancedConfig = versionStoreAdvancedConfig(config);
    }

    /**
     * Builds the settings mapping through a ConfigMappingContext under the interface's prefix, as
     * SmallRye does for the mappings it finds itself, and fails listing every problem reported.
     */
    public static QuarkusVersionStoreAdvancedConfig versionStoreAdvancedConfig(SmallRyeConfig config) {
        try {
            // The constructor taking the config is found by reflection, and setAccessible allows
            // calling it even if it is not public.
            Constructor<ConfigMappingContext> constructor = ConfigMappingContext.class
                    .getDeclaredConstructor(SmallRyeConfig.class);
            constructor.setAccessible(true);
            ConfigMappingContext context = constructor.newInstance(config);
            // The prefix seeds the context's name builder, so the mapping reads keys such as
            // galrarel.version.store.advanced.tx.batch-size.
            context.getStringBuilder().append(
                    QuarkusVersionStoreAdvancedConfig.class.getAnnotation(ConfigMapping.class).prefix());
            // Building the mapping reads every property at once. Missing or unconvertible values
            // are collected as problems in the context rather than thrown one by one.
            QuarkusVersionStoreAdvancedConfig mapping = new QuarkusVersionStoreAdvancedConfig_2046813893Impl(context);
            Method getProblems = ConfigMappingContext.class.getDeclaredMethod("getProblems");
            getProblems.setAccessible(true);
            List<ConfigValidationException.Problem> problems = (List<ConfigValidationException.Problem>) getProblems
                    .invoke(context);
            // All problems are thrown together, so one run names every bad property. In the test,
            // a missing schema plus commit-timeout=soon gives a problem count of 2.
            if (!problems.isEmpty()) {
                throw new ConfigValidationException(problems.toArray(ConfigValidationException.Problem.NO_PROBLEMS));
            }
            return mapping;
        } catch (ReflectiveOperationException e) {
            // Only reflection failures are wrapped here; a ConfigValidationException passes
            // through unchanged.
            throw new IllegalStateException(e);
        }
    }
}
