/*
 * Starts the HTTP server once the routers are in place. It uses the Vert.x supplier under
 * "proxykey74", the shutdown context and a second supplier under "proxykey46". Any throwable from
 * the recorder passes through rethrow$ unchanged, which lets deploy_0 keep a signature without
 * checked exceptions.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.HttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;

import java.util.ArrayList;
import java.util.function.Supplier;

public class VertxHttpProcessor$openSocket1866188241 implements StartupTask {
	@Override
	public void deploy(StartupContext context) {
		context.setCurrentBuildStepName("VertxHttpProcessor.openSocket");
		Object[] params = $quarkus$createArray();
		this.deploy_0(context, params);
	}

	public void deploy_0(StartupContext context, Object[] params) {
		try {
			HttpBuildTimeConfig buildTimeConfig = Config.HttpBuildTimeConfig;
			HttpConfiguration httpConfiguration = Config.HttpConfiguration_2;
			VertxHttpRecorder recorder = new VertxHttpRecorder(buildTimeConfig, new RuntimeValue(httpConfiguration));
			// Created empty and never filled here, so startServer receives an empty websocket
			// subprotocol list.
			ArrayList websocketSubProtocols = new ArrayList();
			// The launch mode and the three booleans are fixed literals. The ShutdownContext is
			// looked up under its class name as key, not under a numbered key.
			recorder.startServer((Supplier) context.getValue("proxykey74"),
					(ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext"),
					LaunchMode.valueOf("NORMAL"), false, true,
					(Supplier) context.getValue("proxykey46"), websocketSubProtocols, false);
		} catch (Throwable undeclared$) {
			// Writing throw on the result lets Java's flow analysis see the catch block end, even
			// though rethrow$ throws before returning.
			throw rethrow$(undeclared$);
		}
	}

	public Object[] $quarkus$createArray() {
		return new Object[0];
	}

	// Rethrows any throwable unchecked without wrapping it
	private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
		// The cast to T is unchecked and erased at runtime. The original throwable, checked or
		// not, therefore propagates with its own type and stack trace.
		throw (T) thrown;
	}
}
