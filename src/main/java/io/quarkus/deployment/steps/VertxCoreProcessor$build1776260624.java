/*
 * Configures the Vert.x core from the generated VertxConfiguration and publishes the results in
 * the shared context. The configured instance goes under proxykey74, and the main and boss
 * suppliers under proxykey75 and proxykey76. SyntheticBeansProcessor.initRuntime later registers
 * these as the Vertx bean and the two EventLoopGroup beans.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;
import io.quarkus.vertx.core.runtime.config.VertxConfiguration;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;

public class VertxCoreProcessor$build1776260624 implements StartupTask {

 @Override
 public void deploy(StartupContext context) {
            context.setCurrentBuildStepName("VertxCoreProcessor.build");
         
        deploy_0(context, $quarkus$createArray());
    }

    /**
     * Launch mode is fixed to NORMAL here. The shutdown context and the ExecutorService under
     * proxykey67 are read from the context and cast, so those entries must already be set by
     * earlier steps.
     */
    public void deploy_0(StartupContext context, Object[] args) {
    
         // io.quarkus.vertx.core.runtime.VertxCoreRecorder
         VertxCoreRecorder vertxCoreRecorder = new VertxCoreRecorder();
        // io.quarkus.vertx.core.runtime.config.VertxConfiguration
        VertxConfiguration vertxConfiguration = Config.VertxConfiguration;
        // java.util.ArrayList
        ArrayList customizers = new ArrayList<>(1);
      
        // proxykey42
        Object metricsCustomizer = context.getValue("proxykey42");
        // The list, sized for one, holds only the metrics value from proxykey42, so
        // VertxBinderProcessor.build must have stored it first.
        customizers.add(metricsCustomizer);
        // io.quarkus.runtime.LaunchMode
        LaunchMode launchMode = LaunchMode.valueOf("NORMAL");
        // io.quarkus.runtime.ShutdownContext
        Object shutdownContext = context.getValue("io.quarkus.runtime.ShutdownContext");
        // proxykey67
        Object executor = context.getValue("proxykey67");
        // java.util.concurrent.ExecutorService
        context.putValue("proxykey74", vertxCoreRecorder.configureVertx(vertxConfiguration, launchMode, ((ShutdownContext)shutdownContext), customizers, ((ExecutorService)executor)));
        
        // proxykey75
        context.putValue("proxykey75", vertxCoreRecorder.mainSupplier());
        // proxykey76
        context.putValue("proxykey76", vertxCoreRecorder.bossSupplier());
    }

    public Object[] $quarkus$createArray() {
        Object[] args = new Object[0];
        return args;
    }
}
