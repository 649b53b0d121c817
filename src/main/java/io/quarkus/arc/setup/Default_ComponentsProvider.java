/*
 * Builds the fixed set of singleton beans the container serves: a health reporter, a Prometheus
 * meter registry, the HTTP metrics binder settings and the OpenAPI document service. getComponents
 * wraps a supplier for each in a SingletonBean. Each SingletonBean's get defers to the container's
 * Singleton context, so a supplier runs when its bean is first looked up. Two suppliers read
 * ArcRecorder.supplierMap, so the steps that fill that map must have run before those beans are
 * first resolved.
 */
package io.quarkus.arc.setup;

import io.micrometer.core.instrument.Metrics;
import io.micrometer.prometheus.PrometheusConfig;
import io.micrometer.prometheus.PrometheusMeterRegistry;
import io.quarkus.arc.Arc;
import io.quarkus.arc.Components;
import io.quarkus.arc.ComponentsProvider;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.micrometer.runtime.binder.HttpBinderConfiguration;
import io.quarkus.smallrye.openapi.runtime.OpenApiDocumentService;
import io.smallrye.health.SmallRyeHealthReporter;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;
import javax.inject.Singleton;

import org.eclipse.microprofile.config.ConfigProvider;
import org.eclipse.microprofile.openapi.OASFilter;

/**
 * The bean registry: the singletons that run here. HttpBinderConfiguration and the OAS filter come
 * from the synthetic beans that the startup steps put into ArcRecorder.supplierMap.
 */
public class Default_ComponentsProvider implements ComponentsProvider {

    @Override
    public Components getComponents() {
        // The registry is created once, outside any supplier, so the registry added to
        // Micrometer's global registry and the injected bean are the same object.
        PrometheusMeterRegistry prometheus = new PrometheusMeterRegistry(PrometheusConfig.DEFAULT);
        Metrics.addRegistry(prometheus);
        // The HttpBinderConfiguration and OpenApiDocumentService suppliers read
        // ArcRecorder.supplierMap only when invoked. A key missing from the map at that moment
        // makes get return null, and the chained get call then throws a NullPointerException.
        List<InjectableBean<?>> beans = List.of(
                new SingletonBean<>(SmallRyeHealthReporter.class, () -> {
                    SmallRyeHealthReporter reporter = new SmallRyeHealthReporter();
                    // postConstruct is called here because the supplier, not the container,
                    // creates the reporter.
                    reporter.postConstruct();
                    return reporter;
                }),
                new SingletonBean<>(PrometheusMeterRegistry.class, () -> prometheus),
                new SingletonBean<>(HttpBinderConfiguration.class, () -> (HttpBinderConfiguration) ArcRecorder.supplierMap.get(
                        "io_quarkus_micrometer_runtime_binder_HttpBinderConfiguration_97d170e1550eee4afc0af065b78cda302a97674c").get()),
                new SingletonBean<>(OpenApiDocumentService.class, () -> new OpenApiDocumentService(
                        (OASFilter) ArcRecorder.supplierMap.get(
                                "org_eclipse_microprofile_openapi_OASFilter_97d170e1550eee4afc0af065b78cda302a97674c").get(),
                        ConfigProvider.getConfig())));
        return new Components(beans, List.of(), List.of(), Map.of());
    }

    /** A singleton bean of one type, made by its supplier on first use. */
    static final class SingletonBean<T> implements InjectableBean<T> {
        private final Class<T> type;
        private final Supplier<T> supplier;

        SingletonBean(Class<T> type, Supplier<T> supplier) {
            this.type = type;
            this.supplier = supplier;
        }

        @Override
        public String getIdentifier() {
            // The class name is the identifier, so two SingletonBeans for the same type would
            // share one identifier.
            return type.getName();
        }

        @Override
        public Set<Type> getTypes() {
            // A bean matches lookups only by its exact class or by Object, not by the supertypes
            // or interfaces of that class.
            return Set.of(type, Object.class);
        }

        @Override
        public Class<? extends Annotation> getScope() {
            return Singleton.class;
        }

        @Override
        public Class<?> getBeanClass() {
            return type;
        }

        @Override
        public T create(CreationalContext<T> creationalContext) {
            // The supplier runs on every call; keeping one instance is left to the Singleton
            // context that get goes through.
            return supplier.get();
        }

        @Override
        public T get(CreationalContext<T> creationalContext) {
            // The Singleton context calls create on the first request for this bean and returns
            // the stored instance on later requests.
            return Arc.container().getActiveContext(Singleton.class).get(this, creationalContext);
        }
    }
}
