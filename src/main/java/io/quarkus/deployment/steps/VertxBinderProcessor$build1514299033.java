/*
 * Creates the Vert.x metrics options from VertxMeterBinderRecorder and stores them in the shared
 * context under proxykey42. VertxCoreProcessor.build reads them there as its single customizer, so
 * this step must run before that one.
 */
package io.quarkus.deployment.steps;

import io.quarkus.micrometer.runtime.binder.vertx.VertxMeterBinderRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class VertxBinderProcessor$build1514299033 implements StartupTask {

 @Override
 public void deploy(StartupContext context) {
            context.setCurrentBuildStepName("VertxBinderProcessor.build");
         
        deploy_0(context, $quarkus$createArray());
    }

    /**
     * No argument is read; the recorder call's result is the only output.
     */
    public void deploy_0(StartupContext context, Object[] args) {
    
         // io.quarkus.micrometer.runtime.binder.vertx.VertxMeterBinderRecorder
         VertxMeterBinderRecorder vertxMeterBinderRecorder = new VertxMeterBinderRecorder();
        // proxykey42
        context.putValue("proxykey42", vertxMeterBinderRecorder.setVertxMetricsOptions());
        
    }

    public Object[] $quarkus$createArray() {
        Object[] args = new Object[0];
        return args;
    }
}
