/*
 * Builds the CORS handler from the shared HTTP runtime configuration and stores it in the startup
 * context under "proxykey61". The finalizeRouter task reads that key back as one of its four
 * filters, so this task must run first.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.http.runtime.cors.CORSRecorder;

public class VertxHttpProcessor$cors1355075351 implements StartupTask {
	@Override
	public void deploy(StartupContext context) {
		context.setCurrentBuildStepName("VertxHttpProcessor.cors");
		Object[] params = $quarkus$createArray();
		this.deploy_0(context, params);
	}

	public void deploy_0(StartupContext context, Object[] params) {
		HttpConfiguration httpConfiguration = Config.HttpConfiguration_2;
		// The recorder is local and dropped after this line; only the handler it returns outlives
		// the method.
		context.putValue("proxykey61", new CORSRecorder(httpConfiguration).corsHandler());
	}

	public Object[] $quarkus$createArray() {
		return new Object[0];
	}
}
