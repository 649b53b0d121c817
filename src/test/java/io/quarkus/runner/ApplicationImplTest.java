/*
 * Starts one ApplicationImpl for the whole class, with system properties that ask for a free port,
 * enable CORS and set the OpenAPI server URL. Each test then checks an endpoint over HTTP/1.1
 * through a shared HttpClient. Tests share the running server and ArcRecorder.supplierMap, so a
 * test that changes global state, such as the readiness registry, restores it in finally. The port
 * is read back after start, expecting the property then to hold the bound port. The final stop
 * checks that the port no longer accepts connections.
 */
package io.quarkus.runner;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.quarkus.arc.Arc;
import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.micrometer.runtime.binder.HttpBinderConfiguration;
import io.quarkus.vertx.runtime.VertxRecorder;
import io.smallrye.health.api.HealthType;
import io.smallrye.health.registry.HealthRegistries;

import java.io.IOException;
import java.net.ConnectException;
import java.net.Socket;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.function.Supplier;

import org.eclipse.microprofile.health.HealthCheck;
import org.eclipse.microprofile.health.HealthCheckResponse;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Runs the program once, as the README starts it, and calls each of its jobs over HTTP. */
class ApplicationImplTest {
    /**
     * The synthetic bean is later expected to return this very array, so identity rather than
     * content is checked.
     */
    private static final String[] ARGS = { "--from-test" };
    private static final HttpClient CLIENT = HttpClient.newBuilder().version(HttpClient.Version.HTTP_1_1).build();
    private static ApplicationImpl application;
    private static int port;

    @BeforeAll
    static void start() {
        // Port 0 asks for any free port.
        System.setProperty("quarkus.http.port", "0");
        System.setProperty("quarkus.http.cors", "true");
        // Every OpenAPI form is expected to contain this server URL.
        System.setProperty("mp.openapi.servers", "http://openapi.example");
        application = new ApplicationImpl();
        application.start(ARGS);
        port = Integer.getInteger("quarkus.http.port");
    }

    @AfterAll
    static void stopClosesThePort() {
        application.stop();
        // Once the application is stopped, connecting to the old port must be refused.
        assertThrows(ConnectException.class, () -> new Socket("localhost", port).close());
    }

    private static HttpResponse<String> send(HttpRequest.Builder request) throws IOException, InterruptedException {
        return CLIENT.send(request.build(), HttpResponse.BodyHandlers.ofString());
    }

    private static HttpResponse<String> get(String path, String... headers) throws IOException, InterruptedException {
        HttpRequest.Builder request = HttpRequest.newBuilder(URI.create("http://localhost:" + port + path));
        // HttpRequest.Builder.headers rejects an empty array, so the builder is used unchanged
        // when no headers are given. Otherwise headers come as name-value pairs, such as "Accept",
        // "application/json".
        return send(headers.length == 0 ? request : request.headers(headers));
    }

    @Test
    void healthAnswersOnEveryPath() throws Exception {
        // The empty string checks /q/health itself. Each path must answer 200 with status UP and a
        // checks list.
        for (String path : new String[] { "", "/live", "/ready", "/started", "/well", "/group" }) {
            HttpResponse<String> response = get("/q/health" + path);
            assertEquals(200, response.statusCode(), path);
            assertTrue(response.body().contains("\"status\": \"UP\""), path);
            assertTrue(response.body().contains("\"checks\""), path);
        }
    }

    @Test
    void downReadinessCheckFailsOnlyReadiness() throws Exception {
        HealthCheck down = () -> HealthCheckResponse.down("database");
        // The failing check is registered at runtime, and the finally block removes it so other
        // tests still see UP.
        HealthRegistries.getRegistry(HealthType.READINESS).register("down", down);
        try {
            HttpResponse<String> ready = get("/q/health/ready");
            // A DOWN readiness check turns readiness into 503 and names the check, while liveness
            // stays at 200.
            assertEquals(503, ready.statusCode());
            assertTrue(ready.body().contains("\"name\": \"database\""), ready.body());
            assertEquals(200, get("/q/health/live").statusCode());
        } finally {
            HealthRegistries.getRegistry(HealthType.READINESS).remove("down");
        }
    }

    @Test
    void metricsScrapeHoldsServedRequests() throws Exception {
        get("/api/v1/metered");
        // The request just above must be counted in the scrape under its URI, with outcome SUCCESS
        // and status 200.
        HttpResponse<String> scrape = get("/q/metrics");
        assertEquals(200, scrape.statusCode());
        assertTrue(scrape.headers().firstValue("Content-Type").orElse("").startsWith("text/plain"));
        assertTrue(scrape.body().contains("http_server_requests_seconds_count{method=\"GET\",outcome=\"SUCCESS\","
                + "status=\"200\",uri=\"/api/v1/metered\",}"), scrape.body());
        // Asking the metrics endpoint for JSON is refused with 406.
        assertEquals(406, get("/q/metrics", "Accept", "application/json").statusCode());
    }

    @Test
    void openApiServesEveryForm() throws Exception {
        // Each pair is a path and a text its body must hold: YAML for the plain, .yaml and .yml
        // paths, and JSON for .json and format=json.
        String[][] forms = { { "/q/openapi", "openapi: 3.0.3" }, { "/q/openapi.yaml", "openapi: 3.0.3" },
                { "/q/openapi.yml", "openapi: 3.0.3" }, { "/q/openapi.json", "\"openapi\" : \"3.0.3\"" },
                { "/q/openapi?format=json", "\"openapi\" : \"3.0.3\"" } };
        for (String[] form : forms) {
            HttpResponse<String> response = get(form[0]);
            assertEquals(200, response.statusCode(), form[0]);
            assertTrue(response.body().contains(form[1]), form[0]);
            assertTrue(response.body().contains("http://openapi.example"), form[0]);
        }
        // An Accept header alone also switches /q/openapi to JSON.
        assertTrue(get("/q/openapi", "Accept", "application/json").body().contains("\"openapi\" : \"3.0.3\""));
    }

    @Test
    void swaggerUiLoadsTheOpenApiDocument() throws Exception {
        HttpResponse<String> redirect = get("/q/swagger-ui");
        // The UI path without a trailing slash redirects to the slash form.
        assertEquals(302, redirect.statusCode());
        assertEquals("/q/swagger-ui/", redirect.headers().firstValue("Location").orElse(null));
        HttpResponse<String> page = get("/q/swagger-ui/");
        assertEquals(200, page.statusCode());
        // The index page must load /q/openapi, the URL set in ApplicationImpl.swaggerUi, and the
        // bundle script must be served from the UI assets.
        assertTrue(page.body().contains("url: '/q/openapi'"), page.body());
        assertEquals(200, get("/q/swagger-ui/swagger-ui-bundle.js").statusCode());
    }

    @Test
    void restApplicationServesEveryPathBelowApiV1() throws Exception {
        // The /api/v1 handler echoes the method and path, so the body is exactly "GET /api/v1/".
        assertEquals("GET /api/v1/", get("/api/v1/").body());
        HttpResponse<String> post = send(HttpRequest.newBuilder(URI.create("http://localhost:" + port + "/api/v1/a/b"))
                .POST(HttpRequest.BodyPublishers.noBody()));
        assertEquals(200, post.statusCode());
        assertEquals("POST /api/v1/a/b", post.body());
        // /api/v2 lies outside the /api/v1 routes and gets 404.
        assertEquals(404, get("/api/v2").statusCode());
    }

    @Test
    void corsFilterAnswersPreflight() throws Exception {
        HttpResponse<String> preflight = send(HttpRequest.newBuilder(URI.create("http://localhost:" + port + "/api/v1/x"))
                .method("OPTIONS", HttpRequest.BodyPublishers.noBody())
                .header("Origin", "http://client.example").header("Access-Control-Request-Method", "GET"));
        // With CORS enabled by the start-up property, the preflight answer echoes the request's
        // origin.
        assertEquals("http://client.example",
                preflight.headers().firstValue("Access-Control-Allow-Origin").orElse(null));
    }

    @Test
    void syntheticBeansAreRegistered() {
        // Every key that the two steps put, the two EventLoopGroup keys apart.
        assertEquals(17, ArcRecorder.supplierMap.size());
        // The Vert.x bean must be the instance VertxRecorder holds, and the Object bean must be
        // the ARGS array passed to start.
        assertSame(VertxRecorder.getVertx(), bean("io_vertx_core_Vertx_97d170e1550eee4afc0af065b78cda302a97674c"));
        assertSame(ARGS, bean("java_lang_Object_378331e485730beeab5690cc37406fbaf5d47707"));
        Object httpMetrics = bean(
                "io_quarkus_micrometer_runtime_binder_HttpBinderConfiguration_97d170e1550eee4afc0af065b78cda302a97674c");
        assertNotNull(httpMetrics);
        // The container's HttpBinderConfiguration must be the object the synthetic supplier
        // returns, since Default_ComponentsProvider reads it from that map.
        assertSame(httpMetrics, Arc.container().instance(HttpBinderConfiguration.class).get());
    }

    private static Object bean(String key) {
        // Each map value is a Supplier, and calling it yields the bean.
        return ((Supplier<?>) ArcRecorder.supplierMap.get(key)).get();
    }
}
