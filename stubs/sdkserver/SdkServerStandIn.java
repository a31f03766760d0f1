/*
 * Stand-in for the SDK's server, which can't be had here: a small HTTP server on a free port of
 * this machine (127.0.0.1). It records each request it gets (method, path, headers, body) for its
 * caller to read, and answers each with JSON: for get_regions, the regions it was given.
 */
package sdkserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class SdkServerStandIn {

    private static final String GET_REGIONS = "get_regions";

    private final HttpServer server;
    private final List<RecordedRequest> requests = new ArrayList<>();
    private final JSONArray regions = new JSONArray();
    private int responseStatus = 200;

    private SdkServerStandIn(HttpServer server) {
        this.server = server;
    }

    /**
     * Starts the server on a free port of this machine.
     */
    public static SdkServerStandIn start() throws IOException {
        HttpServer httpServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        SdkServerStandIn standIn = new SdkServerStandIn(httpServer);
        httpServer.createContext("/", standIn::handle);
        httpServer.start();
        return standIn;
    }

    /**
     * @return the address to store as the SDK's server setting
     */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /**
     * Adds a region to those get_regions answers with.
     */
    public synchronized void addRegion(String regionId, double latitude, double longitude) throws JSONException {
        regions.put(new JSONObject().put("region_id", regionId).put("latitude", latitude).put("longitude", longitude));
    }

    /**
     * Makes every following answer carry this HTTP status.
     */
    public synchronized void setResponseStatus(int status) {
        this.responseStatus = status;
    }

    public synchronized List<RecordedRequest> requests() {
        return new ArrayList<>(requests);
    }

    /**
     * Waits until a request to a path ending with the given suffix has come.
     *
     * @return that request, or null when none came in time
     */
    public RecordedRequest awaitRequest(String pathSuffix, long timeoutMillis) throws InterruptedException {
        long deadline = System.nanoTime() + TimeUnit.MILLISECONDS.toNanos(timeoutMillis);
        synchronized (this) {
            while (true) {
                for (RecordedRequest request : requests) {
                    if (request.path.endsWith(pathSuffix)) {
                        return request;
                    }
                }
                long left = TimeUnit.NANOSECONDS.toMillis(deadline - System.nanoTime());
                if (left <= 0) {
                    return null;
                }
                wait(left);
            }
        }
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> headers = new HashMap<>();
        for (Map.Entry<String, List<String>> header : exchange.getRequestHeaders().entrySet()) {
            headers.put(header.getKey().toLowerCase(), String.join(",", header.getValue()));
        }
        RecordedRequest request = new RecordedRequest(exchange.getRequestMethod(),
                exchange.getRequestURI().getPath(), headers, read(exchange.getRequestBody()));
        String answer;
        int status;
        synchronized (this) {
            requests.add(request);
            notifyAll();
            status = responseStatus;
            answer = request.path.endsWith(GET_REGIONS) ? regionsAnswer() : "{\"status\":\"ok\"}";
        }
        byte[] body = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private String regionsAnswer() {
        try {
            return new JSONObject().put("regions", regions).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int count;
        while ((count = in.read(buffer)) != -1) {
            out.write(buffer, 0, count);
        }
        return out.toString(StandardCharsets.UTF_8.name());
    }

    /**
     * A request the server got.
     */
    public static final class RecordedRequest {
        public final String method;
        public final String path;
        public final Map<String, String> headers;
        public final String body;

        RecordedRequest(String method, String path, Map<String, String> headers, String body) {
            this.method = method;
            this.path = path;
            this.headers = headers;
            this.body = body;
        }
    }
}
