/*
 * Creates the main router from the Vert.x supplier under "proxykey74" and stores it as
 * "proxykey95". It then derives a Mutiny router from it and stores that as "proxykey96".
 * initializeRouter and finalizeRouter read these keys, so this task must run before both.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.HttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;

import java.util.function.Supplier;

public class VertxHttpProcessor$preinitializeRouter1141331088 implements StartupTask {
	@Override
	public void deploy(StartupContext context) {
		context.setCurrentBuildStepName("VertxHttpProcessor.preinitializeRouter");
		Object[] params = $quarkus$createArray();
		this.deploy_0(context, params);
	}

	public void deploy_0(StartupContext context, Object[] params) {
		HttpBuildTimeConfig buildTimeConfig = Config.HttpBuildTimeConfig;
		HttpConfiguration httpConfiguration = Config.HttpConfiguration_2;
		VertxHttpRecorder recorder = new VertxHttpRecorder(buildTimeConfig, new RuntimeValue(httpConfiguration));
		context.putValue("proxykey95", recorder
				.initializeRouter((Supplier) context.getValue("proxykey74")));
		// The Mutiny router is built from the value read back by key, so the put of "proxykey95"
		// above must come first.
		context.putValue("proxykey96",
				recorder.createMutinyRouter((RuntimeValue) context.getValue("proxykey95")));
	}

	public Object[] $quarkus$createArray() {
		return new Object[0];
	}
}
