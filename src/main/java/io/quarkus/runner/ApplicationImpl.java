/*
 * Starts the server by installing the runtime configuration, filling the Config roots and running
 * the startup steps on one shared StartupContext. The steps exchange values through that context
 * under string keys. doStart therefore first puts every value the steps read but none writes, in
 * two phases: a few before the static-init steps and the rest, built from recorders, before the
 * runtime-init steps. The deploy calls run in the order the steps depend on one another, ending
 * with opening the socket and registering the shutdown listener. doStop closes the context that
 * doStart kept.
 */
package io.quarkus.runner;

import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.deployment.steps.SyntheticBeansProcessor$initRuntime975230615;
import io.quarkus.deployment.steps.SyntheticBeansProcessor$initStatic1190120725;
import io.quarkus.deployment.steps.VertxBinderProcessor$build1514299033;
import io.quarkus.deployment.steps.VertxCoreProcessor$build1776260624;
import io.quarkus.deployment.steps.VertxHttpProcessor$cors1355075351;
import io.quarkus.deployment.steps.VertxHttpProcessor$finalizeRouter1136011590;
import io.quarkus.deployment.steps.VertxHttpProcessor$initializeRouter1092737031;
import io.quarkus.deployment.steps.VertxHttpProcessor$openSocket1866188241;
import io.quarkus.deployment.steps.VertxHttpProcessor$preinitializeRouter1141331088;
import io.quarkus.deployment.steps.VertxProcessor$build609260703;
import io.quarkus.micrometer.runtime.MicrometerRecorder;
import io.quarkus.micrometer.runtime.binder.vertx.VertxMeterBinderRecorder;
import io.quarkus.micrometer.runtime.config.runtime.HttpClientConfig;
import io.quarkus.micrometer.runtime.config.runtime.HttpServerConfig;
import io.quarkus.micrometer.runtime.config.runtime.VertxConfig;
import io.quarkus.micrometer.runtime.export.PrometheusRecorder;
import io.quarkus.runtime.Application;
import io.quarkus.runtime.ExecutorRecorder;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.Quarkus;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.ThreadPoolConfig;
import io.quarkus.runtime.configuration.ConfigInstantiator;
import io.quarkus.runtime.configuration.ConfigUtils;
import io.quarkus.runtime.configuration.QuarkusConfigFactory;
import io.quarkus.runtime.generated.Config;
import io.quarkus.runtime.logging.LoggingSetupRecorder;
import io.quarkus.runtime.shutdown.ShutdownListener;
import io.quarkus.runtime.shutdown.ShutdownRecorder;
import io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationRecorder;
import io.quarkus.smallrye.openapi.runtime.OpenApiRecorder;
import io.quarkus.smallrye.openapi.runtime.OpenApiRuntimeConfig;
import io.quarkus.swaggerui.runtime.SwaggerUiRecorder;
import io.quarkus.swaggerui.runtime.SwaggerUiRuntimeConfig;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;
import io.quarkus.vertx.http.runtime.devmode.FileSystemStaticHandler.StaticWebRootConfiguration;
import io.smallrye.openapi.ui.IndexHtmlCreator;
import io.smallrye.openapi.ui.Option;
import io.vertx.core.Handler;
import io.vertx.ext.web.RoutingContext;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;

import org.galrarel.stubs.StandIns;

/**
 * The application that {@link Quarkus#run} loads: it installs the running configuration, hands in
 * what the steps read and no step writes, and runs the steps in the order the build gives them.
 */
public class ApplicationImpl extends Application {
    private StartupContext startupContext;

    public ApplicationImpl() {
        super(false);
    }

    public static void main(String[] args) {
        // Quarkus.run loads this application and calls start, which leads to doStart.
        Quarkus.run(args);
    }

    @Override
    protected void doStart(String[] args) {
        // The configuration is installed first because Config.readConfig reads it through
        // ConfigProvider and casts it to SmallRyeConfig.
        QuarkusConfigFactory.setConfig(ConfigUtils.configBuilder(true, LaunchMode.NORMAL).build());
        LoggingSetupRecorder.handleFailedStart();
        Config.readConfig();
        StartupContext context = new StartupContext();
        // The context is kept in a field so that doStop closes the same context.
        startupContext = context;
        context.setCommandLineArguments(args);
        // The startup context holds a shutdown context under the ShutdownContext class name.
        // Recorders below are handed it so they can register their cleanup.
        ShutdownContext shutdown = (ShutdownContext) context.getValue(ShutdownContext.class.getName());

        // Static init
        context.putValue("proxykey24", StandIns.emptyBean());
        // Like the line above, this puts a supplier that returns null. These three suppliers and
        // the empty RuntimeValue must be in place before the two static deploy calls read them.
        context.putValue("proxykey27", StandIns.emptyBean());
        context.putValue("proxykey31", new RuntimeValue<>());
        context.putValue("proxykey104", StandIns.emptyBean());
        new VertxBinderProcessor$build1514299033().deploy(context);
        // Together with the runtime SyntheticBeansProcessor step further down, this fills
        // ArcRecorder.supplierMap, which Default_ComponentsProvider reads.
        new SyntheticBeansProcessor$initStatic1190120725().deploy(context);

        // Runtime init
        VertxCoreRecorder vertxCore = new VertxCoreRecorder();
        // One executor is built from ThreadPoolConfig with the Vert.x thread factory and context
        // handler. It is put under a key and also handed to the context-propagation recorder
        // below, so both use one pool.
        ExecutorService executor = new ExecutorRecorder(ConfigInstantiator.handleObject(ThreadPoolConfig::new))
                .setupRunTime(shutdown, LaunchMode.NORMAL, vertxCore.createThreadFactory(LaunchMode.NORMAL),
                        vertxCore.executionContextHandler());
        context.putValue("proxykey67", executor);
        // The event-loop thread count comes from the Vert.x config root that Config.readConfig
        // filled.
        context.putValue("proxykey46", vertxCore.calculateEventLoopThreads(Config.VertxConfiguration));
        ArcRecorder arc = new ArcRecorder();
        try {
            // Both init calls declare checked exceptions. Any failure is rethrown unchecked, so
            // startup stops here before any route exists.
            context.putValue("proxykey285", arc.initBeanContainer(arc.initContainer(shutdown, null), List.of()));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        PrometheusRecorder prometheus = new PrometheusRecorder();
        // The route, handler, fallback route and fallback handler are each put under two keys,
        // with a separate recorder call for each key.
        context.putValue("proxykey71", prometheus.route());
        context.putValue("proxykey86", prometheus.route());
        context.putValue("proxykey85", prometheus.getHandler());
        context.putValue("proxykey87", prometheus.getHandler());
        context.putValue("proxykey88", prometheus.fallbackRoute());
        context.putValue("proxykey91", prometheus.fallbackRoute());
        context.putValue("proxykey90", prometheus.getFallbackHandler());
        context.putValue("proxykey92", prometheus.getFallbackHandler());
        context.putValue("proxykey55", new MicrometerRecorder().configureHttpMetrics(true, false,
                ConfigInstantiator.handleObject(HttpServerConfig::new),
                ConfigInstantiator.handleObject(HttpClientConfig::new),
                ConfigInstantiator.handleObject(VertxConfig::new)));
        // The recorder is given the HTTP config root, which Config.readConfig must already have
        // filled.
        OpenApiRecorder openApi = new OpenApiRecorder(new RuntimeValue<>(Config.HttpConfiguration_2));
        context.putValue("proxykey108", openApi.handler(ConfigInstantiator.handleObject(OpenApiRuntimeConfig::new)));
        context.putValue("proxykey106", openApi.autoSecurityFilterSupplier(null));
        // The Swagger UI handler is built now, so its index page is written to disk during
        // startup.
        context.putValue("proxykey101", swaggerUi(shutdown));
        // The same executor built above backs the managed executor.
        context.putValue("proxykey69", new SmallRyeContextPropagationRecorder().initializeManagedExecutor(executor));
        // The /api/v1 handler answers each request with text/plain "METHOD path", for example
        // "POST /api/v1/a/b".
        context.putValue("proxykey297", StandIns.restApplication());
        // These three filters only call next, so every request reaches its route unchanged.
        context.putValue("proxykey29", StandIns.passFilter());
        context.putValue("proxykey32", StandIns.passFilter());
        context.putValue("proxykey281", StandIns.passFilter());
        context.putValue("proxykey53", StandIns.emptyBean());
        context.putValue("proxykey81", StandIns.emptyBean());
        context.putValue("proxykey83", StandIns.emptyBean());
        context.putValue("proxykey270", new RuntimeValue<>());

        // The runtime steps run in dependency order. Vert.x core comes first. The router is then
        // pre-initialized, given CORS, initialized and finalized. The runtime synthetic beans, the
        // meter binder and the Vert.x step follow. The socket opens last, so requests only arrive
        // once the router is complete.
        new VertxCoreProcessor$build1776260624().deploy(context);
        new VertxHttpProcessor$preinitializeRouter1141331088().deploy(context);
        new VertxHttpProcessor$cors1355075351().deploy(context);
        new VertxHttpProcessor$initializeRouter1092737031().deploy(context);
        new VertxHttpProcessor$finalizeRouter1136011590().deploy(context);
        new SyntheticBeansProcessor$initRuntime975230615().deploy(context);
        new VertxMeterBinderRecorder().configureBinderAdapter();
        new VertxProcessor$build609260703().deploy(context);
        new VertxHttpProcessor$openSocket1866188241().deploy(context);
        // The listener is read from a key that one of the steps above puts, so this must come
        // after them. List.of rejects null, so startup fails here if no step has put that key.
        new ShutdownRecorder(Config.ShutdownConfig)
                .setListeners(List.of((ShutdownListener) context.getValue("proxykey301")));
    }

    /**
     * The Swagger UI files of smallrye-open-api-ui, with an index.html made to load /q/openapi.
     */
    private static Handler<RoutingContext> swaggerUi(ShutdownContext shutdown) {
        try {
            // The directory's deleteOnExit is registered before the file's. Java deletes in
            // reverse order of registration, so the file goes first and the then-empty directory
            // can be removed.
            Path root = Files.createTempDirectory("swagger-ui");
            root.toFile().deleteOnExit();
            // Option.url points Swagger UI at the OpenAPI document route, /q/openapi.
            Map<Option, String> options = new HashMap<>(Map.of(Option.url, "/q/openapi"));
            Path index = Files.write(root.resolve("index.html"), IndexHtmlCreator.createIndexHtml(options));
            index.toFile().deleteOnExit();
            // The UI assets are served from the jar or directory that holds IndexHtmlCreator,
            // located through that class's code source.
            String uiJar = IndexHtmlCreator.class.getProtectionDomain().getCodeSource().getLocation().getPath();
            // The temporary directory holding the written index.html is listed ahead of the asset
            // folder inside that jar.
            return new SwaggerUiRecorder().handler(root.toString(), "/q/swagger-ui",
                    List.of(new StaticWebRootConfiguration(root.toString(), ""),
                            new StaticWebRootConfiguration(uiJar, "META-INF/resources/openapi-ui")),
                    ConfigInstantiator.handleObject(SwaggerUiRuntimeConfig::new), shutdown);
        } catch (IOException e) {
            // An I/O failure while writing the index page is rethrown unchecked and aborts
            // startup.
            throw new UncheckedIOException(e);
        }
    }

    @Override
    protected void doStop() {
        // Closing the startup context runs the shutdown tasks registered during doStart.
        startupContext.close();
    }

    @Override
    public String getName() {
        return "galrarel-quarkus-server";
    }
}
