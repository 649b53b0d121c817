package org.galrarel.stubs;

import io.vertx.core.Handler;
import io.vertx.core.http.HttpHeaders;
import io.vertx.ext.web.RoutingContext;

import java.util.function.Supplier;

/**
 * Stand-ins for what the startup steps are handed but this program does not hold: the REST
 * application behind /api/v1, the sign-in filters (sign-in is not rebuilt) and the beans of
 * extensions that are not part of this code, which nothing here looks up.
 */
public final class StandIns {
    private StandIns() {
    }

    /** Stands in for the REST application: answers 200, text/plain "METHOD path". */
    public static Handler<RoutingContext> restApplication() {
        return ctx -> ctx.response().putHeader(HttpHeaders.CONTENT_TYPE, "text/plain")
                .end(ctx.request().method() + " " + ctx.request().path());
    }

    /** Stands in for a sign-in filter: passes each request on. */
    public static Handler<RoutingContext> passFilter() {
        return RoutingContext::next;
    }

    /** Stands in for the bean of an extension that is not in this program: yields null. */
    public static Supplier<Object> emptyBean() {
        return () -> null;
    }
}
