/*
 * Creates a second router and registers a fixed set of routes on it, then adds two routes to the
 * main router. The new router comes from initializeRouter with the supplier under "proxykey74" and
 * is stored as "proxykey299" before any route reads it. Routes 1 to 16 cover metrics, Swagger UI,
 * health and OpenAPI paths on that router. Routes 17 and 18 go on "proxykey95", which
 * preinitializeRouter stores, so that task must run first. Each route pairs a BasicRoute path with
 * a handler and a HandlerType chosen by name.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.smallrye.health.runtime.SmallRyeHealthGroupHandler;
import io.quarkus.smallrye.health.runtime.SmallRyeHealthHandler;
import io.quarkus.smallrye.health.runtime.SmallRyeLivenessHandler;
import io.quarkus.smallrye.health.runtime.SmallRyeReadinessHandler;
import io.quarkus.smallrye.health.runtime.SmallRyeStartupHandler;
import io.quarkus.smallrye.health.runtime.SmallRyeWellnessHandler;
import io.quarkus.vertx.http.runtime.BasicRoute;
import io.quarkus.vertx.http.runtime.HandlerType;
import io.quarkus.vertx.http.runtime.HttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;
import io.vertx.core.Handler;

import java.util.function.Consumer;
import java.util.function.Supplier;

public class VertxHttpProcessor$initializeRouter1092737031 implements StartupTask {
	@Override
	public void deploy(StartupContext context) {
		context.setCurrentBuildStepName("VertxHttpProcessor.initializeRouter");
		Object[] params = $quarkus$createArray();
		this.deploy_0(context, params);
	}

	public void deploy_0(StartupContext context, Object[] params) {
		HttpBuildTimeConfig buildTimeConfig = Config.HttpBuildTimeConfig;
		HttpConfiguration httpConfiguration = Config.HttpConfiguration_2;
		VertxHttpRecorder recorder = new VertxHttpRecorder(buildTimeConfig, new RuntimeValue(httpConfiguration));
		// Must come before the routes below, because each addRoute call reads the router back from
		// the context by this key rather than from a local variable.
		context.putValue("proxykey299", recorder
				.initializeRouter((Supplier) context.getValue("proxykey74")));
		BasicRoute route1 = new BasicRoute();
		route1.setPath("/metrics");
		// The customizer is a Consumer taken from the context; only the four metrics routes set
		// one, and all later routes register without one.
		route1.setCustomizer((Consumer) context.getValue("proxykey71"));
		Object router1 = context.getValue("proxykey299");
		Object handler1 = context.getValue("proxykey85");
		// valueOf turns the literal into a HandlerType constant; a misspelled name would throw
		// IllegalArgumentException during startup.
		HandlerType type1 = HandlerType.valueOf("BLOCKING");
		recorder.addRoute((RuntimeValue) router1, route1, (Handler) handler1, type1);
		BasicRoute route2 = new BasicRoute();
		route2.setPath("/metrics/*");
		route2.setCustomizer((Consumer) context.getValue("proxykey86"));
		Object router2 = context.getValue("proxykey299");
		Object handler2 = context.getValue("proxykey87");
		HandlerType type2 = HandlerType.valueOf("BLOCKING");
		recorder.addRoute((RuntimeValue) router2, route2, (Handler) handler2,
				type2);
		BasicRoute route3 = new BasicRoute();
		route3.setPath("/metrics");
		route3.setCustomizer((Consumer) context.getValue("proxykey88"));
		Object router3 = context.getValue("proxykey299");
		Object handler3 = context.getValue("proxykey90");
		HandlerType type3 = HandlerType.valueOf("NORMAL");
		recorder.addRoute((RuntimeValue) router3, route3, (Handler) handler3, type3);
		BasicRoute route4 = new BasicRoute();
		route4.setPath("/metrics/*");
		route4.setCustomizer((Consumer) context.getValue("proxykey91"));
		Object router4 = context.getValue("proxykey299");
		Object handler4 = context.getValue("proxykey92");
		HandlerType type4 = HandlerType.valueOf("NORMAL");
		recorder.addRoute((RuntimeValue) router4, route4, (Handler) handler4, type4);
		BasicRoute route5 = new BasicRoute();
		// "/swagger-ui" and "/swagger-ui*" share the handler under "proxykey101". The
		// trailing-star form also matches paths that continue the prefix, such as
		// "/swagger-ui/index.html".
		route5.setPath("/swagger-ui");
		Object router5 = context.getValue("proxykey299");
		Object handler5 = context.getValue("proxykey101");
		HandlerType type5 = HandlerType.valueOf("NORMAL");
		recorder.addRoute((RuntimeValue) router5, route5, (Handler) handler5, type5);
		BasicRoute route6 = new BasicRoute();
		route6.setPath("/swagger-ui*");
		Object router6 = context.getValue("proxykey299");
		Object handler6 = context.getValue("proxykey101");
		HandlerType type6 = HandlerType.valueOf("NORMAL");
		recorder.addRoute((RuntimeValue) router6, route6, (Handler) handler6, type6);
		BasicRoute route7 = new BasicRoute();
		route7.setPath("/health");
		// The health handlers are built here with new rather than taken from the context, one
		// fresh instance per route. All six are registered as BLOCKING.
		SmallRyeHealthHandler healthHandler = new SmallRyeHealthHandler();
		Object router7 = context.getValue("proxykey299");
		HandlerType type7 = HandlerType.valueOf("BLOCKING");
		recorder.addRoute((RuntimeValue) router7, route7, healthHandler, type7);
		BasicRoute route8 = new BasicRoute();
		route8.setPath("/health/live");
		SmallRyeLivenessHandler livenessHandler = new SmallRyeLivenessHandler();
		Object router8 = context.getValue("proxykey299");
		HandlerType type8 = HandlerType.valueOf("BLOCKING");
		recorder.addRoute((RuntimeValue) router8, route8, livenessHandler,
				type8);
		BasicRoute route9 = new BasicRoute();
		route9.setPath("/health/ready");
		SmallRyeReadinessHandler readinessHandler = new SmallRyeReadinessHandler();
		Object router9 = context.getValue("proxykey299");
		HandlerType type9 = HandlerType.valueOf("BLOCKING");
		recorder.addRoute((RuntimeValue) router9, route9, readinessHandler,
				type9);
		BasicRoute route10 = new BasicRoute();
		route10.setPath("/health/group");
		SmallRyeHealthGroupHandler groupHandler = new SmallRyeHealthGroupHandler();
		Object router10 = context.getValue("proxykey299");
		HandlerType type10 = HandlerType.valueOf("BLOCKING");
		recorder.addRoute((RuntimeValue) router10, route10, groupHandler,
				type10);
		BasicRoute route11 = new BasicRoute();
		route11.setPath("/health/well");
		SmallRyeWellnessHandler wellnessHandler = new SmallRyeWellnessHandler();
		Object router11 = context.getValue("proxykey299");
		HandlerType type11 = HandlerType.valueOf("BLOCKING");
		recorder.addRoute((RuntimeValue) router11, route11, wellnessHandler,
				type11);
		BasicRoute route12 = new BasicRoute();
		route12.setPath("/health/started");
		SmallRyeStartupHandler startupHandler = new SmallRyeStartupHandler();
		Object router12 = context.getValue("proxykey299");
		HandlerType type12 = HandlerType.valueOf("BLOCKING");
		recorder.addRoute((RuntimeValue) router12, route12, startupHandler,
				type12);
		BasicRoute route13 = new BasicRoute();
		// The four OpenAPI paths share the handler under "proxykey108". Only the bare "/openapi"
		// is BLOCKING; the ".json", ".yaml" and ".yml" forms are NORMAL.
		route13.setPath("/openapi");
		Object router13 = context.getValue("proxykey299");
		Object handler13 = context.getValue("proxykey108");
		HandlerType type13 = HandlerType.valueOf("BLOCKING");
		recorder.addRoute((RuntimeValue) router13, route13, (Handler) handler13, type13);
		BasicRoute route14 = new BasicRoute();
		route14.setPath("/openapi.json");
		Object router14 = context.getValue("proxykey299");
		Object handler14 = context.getValue("proxykey108");
		HandlerType type14 = HandlerType.valueOf("NORMAL");
		recorder.addRoute((RuntimeValue) router14, route14, (Handler) handler14, type14);
		BasicRoute route15 = new BasicRoute();
		route15.setPath("/openapi.yaml");
		Object router15 = context.getValue("proxykey299");
		Object handler15 = context.getValue("proxykey108");
		HandlerType type15 = HandlerType.valueOf("NORMAL");
		recorder.addRoute((RuntimeValue) router15, route15, (Handler) handler15, type15);
		BasicRoute route16 = new BasicRoute();
		route16.setPath("/openapi.yml");
		Object router16 = context.getValue("proxykey299");
		Object handler16 = context.getValue("proxykey108");
		HandlerType type16 = HandlerType.valueOf("NORMAL");
		recorder.addRoute((RuntimeValue) router16, route16, (Handler) handler16,
				type16);
		BasicRoute route17 = new BasicRoute();
		route17.setPath("/api/v1/");
		route17.setOrder(20500);
		Object router17 = context.getValue("proxykey95");
		Object handler17 = context.getValue("proxykey297");
		HandlerType type17 = HandlerType.valueOf("NORMAL");
		recorder.addRoute((RuntimeValue) router17, route17, (Handler) handler17,
				type17);
		BasicRoute route18 = new BasicRoute();
		route18.setPath("/api/v1/*");
		route18.setOrder(20500);
		Object router18 = context.getValue("proxykey95");
		Object handler18 = context.getValue("proxykey297");
		HandlerType type18 = HandlerType.valueOf("NORMAL");
		recorder.addRoute((RuntimeValue) router18, route18, (Handler) handler18,
				type18);
	}

	/**
	 * Returns a new zero-length array on each call; deploy passes it straight to deploy_0.
	 */
	public Object[] $quarkus$createArray() {
		return new Object[0];
	}
}
