/*
 * Completes the HTTP router setup from values that earlier startup tasks left in the shared
 * context. It creates a graceful-shutdown handler and passes the framework router and the main
 * router to mountFrameworkRouter with the prefix "/q/". It then wraps four stored handlers as
 * prioritized filters and hands everything to finalizeRouter. It reads "proxykey95", "proxykey96",
 * "proxykey299" and "proxykey61", so preinitializeRouter, initializeRouter and the cors task must
 * run before it.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.BeanContainer;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.HttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;
import io.quarkus.vertx.http.runtime.filters.Filters;
import io.quarkus.vertx.http.runtime.filters.GracefulShutdownFilter;
import io.vertx.core.Handler;

import java.util.ArrayList;
import java.util.Optional;
import java.util.concurrent.Executor;
import java.util.function.Consumer;
import java.util.function.Supplier;

public class VertxHttpProcessor$finalizeRouter1136011590 implements StartupTask {
	@Override
	public void deploy(StartupContext context) {
		context.setCurrentBuildStepName("VertxHttpProcessor.finalizeRouter");
		Object[] params = $quarkus$createArray();
		this.deploy_0(context, params);
	}

	public void deploy_0(StartupContext context, Object[] params) {
		HttpBuildTimeConfig buildTimeConfig = Config.HttpBuildTimeConfig;
		HttpConfiguration httpConfiguration = Config.HttpConfiguration_2;
		VertxHttpRecorder recorder = new VertxHttpRecorder(buildTimeConfig, new RuntimeValue(httpConfiguration));
		// Stored under "proxykey301" so the finalizeRouter call below can read it back from the
		// context as its GracefulShutdownFilter argument.
		context.putValue("proxykey301", recorder.createGracefulShutdownHandler());
		Object mainRouter = context.getValue("proxykey95");
		Object frameworkRouter = context.getValue("proxykey299");
		recorder.mountFrameworkRouter((RuntimeValue) mainRouter, (RuntimeValue) frameworkRouter, "/q/");
		// Capacity 4 matches the four filters added below. They keep insertion order with
		// priorities 200, 100, 300 and 100, so two filters share 100 and the CORS handler from
		// "proxykey61" carries the highest value.
		ArrayList filters = new ArrayList(4);
		Filters.SimpleFilter filter1 = new Filters.SimpleFilter();
		filter1.setHandler((Handler) context.getValue("proxykey29"));
		filter1.setPriority(200);
		filters.add(filter1);
		Filters.SimpleFilter filter2 = new Filters.SimpleFilter();
		filter2.setHandler((Handler) context.getValue("proxykey32"));
		filter2.setPriority(100);
		filters.add(filter2);
		Filters.SimpleFilter filter3 = new Filters.SimpleFilter();
		filter3.setHandler((Handler) context.getValue("proxykey61"));
		filter3.setPriority(300);
		filters.add(filter3);
		Filters.SimpleFilter filter4 = new Filters.SimpleFilter();
		filter4.setHandler((Handler) context.getValue("proxykey281"));
		filter4.setPriority(100);
		filters.add(filter4);
		// valueOf maps the literal to the enum constant; a name that is not a constant would throw
		// IllegalArgumentException at startup.
		LaunchMode launchMode = LaunchMode.valueOf("NORMAL");
		// The "/" path, the false flag, the null and Optional.empty() are fixed literals. The bean
		// container, routers, executor and shutdown filter all come from context keys that must
		// already be set.
		recorder.finalizeRouter((BeanContainer) context.getValue("proxykey285"),
				(Consumer) context.getValue("proxykey289"), filters,
				(Supplier) context.getValue("proxykey74"), Config.LiveReloadConfig_2,
				Optional.empty(), (RuntimeValue) context.getValue("proxykey95"),
				(RuntimeValue) context.getValue("proxykey96"), "/", launchMode, false,
				null, (GracefulShutdownFilter) context.getValue("proxykey301"),
				Config.ShutdownConfig, (Executor) context.getValue("proxykey67"));
	}

	public Object[] $quarkus$createArray() {
		return new Object[0];
	}
}
