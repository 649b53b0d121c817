/*
 * Configures Vert.x through VertxRecorder with empty consumer and codec maps and normal launch
 * mode. It then stores the result of forceStart under "proxykey265". Both calls take the supplier
 * under "proxykey74", which must already be in the context.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.runtime.VertxRecorder;

import java.util.HashMap;
import java.util.function.Supplier;

public class VertxProcessor$build609260703 implements StartupTask {
	@Override
	public void deploy(StartupContext context) {
		context.setCurrentBuildStepName("VertxProcessor.build");
		Object[] params = $quarkus$createArray();
		this.deploy_0(context, params);
	}

	public void deploy_0(StartupContext context, Object[] params) {
		VertxRecorder recorder = new VertxRecorder();
		// Both maps are created empty and passed as they are, so configureVertx gets no message
		// consumer or codec entries from this task.
		HashMap messageConsumerConfigurations = new HashMap();
		HashMap codecByClass = new HashMap();
		recorder.configureVertx((Supplier) context.getValue("proxykey74"),
				messageConsumerConfigurations, LaunchMode.valueOf("NORMAL"),
				(ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext"), codecByClass);
		context.putValue("proxykey265",
				recorder.forceStart((Supplier) context.getValue("proxykey74")));
	}

	public Object[] $quarkus$createArray() {
		return new Object[0];
	}
}
