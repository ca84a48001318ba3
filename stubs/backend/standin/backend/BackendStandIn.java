// Stand-in for the app's backend (json-register-user.php and the background / sticker catalogues), which can't be had here:
// a small HTTP server on 127.0.0.1 that answers the register POST from a settings file and serves a content folder.
package standin.backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class BackendStandIn {
    public static final String REGISTER_PATH = "/play/admin/json-register-user.php";
    private static final String[] BOOLEAN_KEYS = {"success", "status", "adsStatus", "changeAdsStatus"};
    private static final String[] STRING_KEYS = {"sharingText", "privacyurl", "newApplink", "accountLink", "adsBanner", "adsFull", "adsNative", "adsAccountId"};
    private static final Pattern LIST_KEY = Pattern.compile("(applist|specialapplist)\\.(\\d+)\\.(\\w+)");
    private static final Pattern IMAGE = Pattern.compile("(?i).*\\.(png|jpe?g|webp|gif)");

    private final Path contentDir;
    private final Path settingsFile;
    private final Set<String> deviceIds = new LinkedHashSet<>();
    private HttpServer server;

    public BackendStandIn(Path contentDir, Path settingsFile) {
        this.contentDir = contentDir.toAbsolutePath().normalize();
        this.settingsFile = settingsFile;
    }

    public void start() {
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        server.createContext("/", this::handle);
        server.start();
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public String registerUrl() {
        return baseUrl() + REGISTER_PATH;
    }

    public String stickerCatalogueUrl() {
        return baseUrl() + "/stickers.json";
    }

    public String backgroundCatalogueUrl() {
        return baseUrl() + "/backgrounds.json";
    }

    public Set<String> deviceIds() {
        synchronized (deviceIds) {
            return new LinkedHashSet<>(deviceIds);
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if (path.equals(REGISTER_PATH)) {
                register(exchange);
            } else if (path.equals("/backgrounds.json")) {
                send(exchange, 200, "application/json; charset=UTF-8", backgroundCatalogue().getBytes(StandardCharsets.UTF_8));
            } else if (path.equals("/stickers.json")) {
                send(exchange, 200, "application/json; charset=UTF-8", stickerCatalogue().getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/stickers/") && path.endsWith(".zip")) {
                Path pack = contentDir.resolve(path.substring(1, path.length() - 4)).normalize();
                sendOrNotFound(exchange, pack, Files.isDirectory(pack) ? "application/zip" : null, true);
            } else {
                Path file = contentDir.resolve(path.substring(1)).normalize();
                sendOrNotFound(exchange, file, Files.isRegularFile(file) ? contentType(file) : null, false);
            }
        } catch (Exception e) {
            send(exchange, 500, "text/plain; charset=UTF-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    private void register(HttpExchange exchange) throws IOException {
        if (!exchange.getRequestMethod().equals("POST")) {
            send(exchange, 405, "text/plain; charset=UTF-8", "POST only".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8).equals("deviceId")) {
                synchronized (deviceIds) {
                    deviceIds.add(URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        Properties settings = new Properties();
        try (Reader reader = Files.newBufferedReader(settingsFile, StandardCharsets.UTF_8)) {
            settings.load(reader);
        }
        StringBuilder json = new StringBuilder("{");
        for (String key : BOOLEAN_KEYS) {
            if (settings.containsKey(key)) {
                json.append(quote(key)).append(':').append(Boolean.parseBoolean(settings.getProperty(key).trim())).append(',');
            }
        }
        for (String key : STRING_KEYS) {
            if (settings.containsKey(key)) {
                json.append(quote(key)).append(':').append(quote(settings.getProperty(key))).append(',');
            }
        }
        json.append("\"smoke_background_url\":").append(quote(backgroundCatalogueUrl())).append(',');
        json.append("\"smoke_sticker_url\":").append(quote(stickerCatalogueUrl())).append(',');
        json.append("\"applist\":").append(appList(settings, "applist")).append(',');
        json.append("\"specialapplist\":").append(appList(settings, "specialapplist")).append('}');
        send(exchange, 200, "application/json; charset=UTF-8", json.toString().getBytes(StandardCharsets.UTF_8));
    }

    private String appList(Properties settings, String list) {
        Map<Integer, Map<String, String>> apps = new TreeMap<>();
        for (String key : settings.stringPropertyNames()) {
            Matcher m = LIST_KEY.matcher(key);
            if (m.matches() && m.group(1).equals(list)) {
                apps.computeIfAbsent(Integer.parseInt(m.group(2)), i -> new TreeMap<>()).put(m.group(3), settings.getProperty(key).trim());
            }
        }
        List<String> items = new ArrayList<>();
        for (Map<String, String> app : apps.values()) {
            String image = app.getOrDefault("imgpath", "");
            items.add("{\"code\":" + Integer.parseInt(app.getOrDefault("code", "0"))
                    + ",\"title\":" + quote(app.getOrDefault("title", ""))
                    + ",\"packagename\":" + quote(app.getOrDefault("packagename", ""))
                    + ",\"imgpath\":" + quote(image.startsWith("http") ? image : url(image))
                    + ",\"buttoncolor\":" + quote(app.getOrDefault("buttoncolor", "")) + "}");
        }
        return "[" + String.join(",", items) + "]";
    }

    private String backgroundCatalogue() throws IOException {
        List<String> categories = new ArrayList<>();
        for (Path category : folders("backgrounds")) {
            List<String> images = new ArrayList<>();
            for (Path image : images(category)) {
                String address = url(contentDir.relativize(image).toString());
                images.add("{\"img_banner\":" + quote(address) + ",\"img_thumb\":" + quote(address) + "}");
            }
            categories.add("{\"name\":" + quote(category.getFileName().toString()) + ",\"img_data\":[" + String.join(",", images) + "]}");
        }
        return "{\"data\":[" + String.join(",", categories) + "]}";
    }

    private String stickerCatalogue() throws IOException {
        List<String> packs = new ArrayList<>();
        for (Path pack : folders("stickers")) {
            List<Path> images = images(pack);
            if (!images.isEmpty()) {
                String name = pack.getFileName().toString();
                String first = quote(url(contentDir.relativize(images.get(0)).toString()));
                packs.add("{\"zip_url\":" + quote(url("stickers/" + name + ".zip")) + ",\"img_thumb\":" + first
                        + ",\"img_banner\":" + first + ",\"name\":" + quote(name) + "}");
            }
        }
        return "{\"data\":[" + String.join(",", packs) + "]}";
    }

    private List<Path> folders(String area) throws IOException {
        Path dir = contentDir.resolve(area);
        if (!Files.isDirectory(dir)) {
            return new ArrayList<>();
        }
        try (Stream<Path> list = Files.list(dir)) {
            return list.filter(Files::isDirectory).sorted().collect(Collectors.toList());
        }
    }

    private static List<Path> images(Path dir) throws IOException {
        try (Stream<Path> list = Files.list(dir)) {
            return list.filter(p -> Files.isRegularFile(p) && IMAGE.matcher(p.getFileName().toString()).matches()).sorted().collect(Collectors.toList());
        }
    }

    private void sendOrNotFound(HttpExchange exchange, Path target, String type, boolean zipOfFolder) throws IOException {
        if (type == null || !target.startsWith(contentDir)) {
            send(exchange, 404, "text/plain; charset=UTF-8", "not found".getBytes(StandardCharsets.UTF_8));
        } else if (zipOfFolder) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
                for (Path image : images(target)) {
                    zip.putNextEntry(new ZipEntry(image.getFileName().toString()));
                    zip.write(Files.readAllBytes(image));
                    zip.closeEntry();
                }
            }
            send(exchange, 200, type, bytes.toByteArray());
        } else {
            send(exchange, 200, type, Files.readAllBytes(target));
        }
    }

    private static String contentType(Path file) {
        String name = file.getFileName().toString().toLowerCase();
        if (name.endsWith(".png")) return "image/png";
        if (name.endsWith(".jpg") || name.endsWith(".jpeg")) return "image/jpeg";
        if (name.endsWith(".webp")) return "image/webp";
        if (name.endsWith(".gif")) return "image/gif";
        if (name.endsWith(".json")) return "application/json; charset=UTF-8";
        if (name.endsWith(".html")) return "text/html; charset=UTF-8";
        return "application/octet-stream";
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private String url(String relativePath) {
        try {
            return new URI("http", null, "127.0.0.1", server.getAddress().getPort(), "/" + relativePath.replace('\\', '/'), null, null).toASCIIString();
        } catch (URISyntaxException e) {
            throw new IllegalArgumentException(e);
        }
    }

    private static String quote(String text) {
        StringBuilder out = new StringBuilder("\"");
        for (char c : text.toCharArray()) {
            if (c == '"' || c == '\\') out.append('\\').append(c);
            else if (c < 0x20) out.append(String.format("\\u%04x", (int) c));
            else out.append(c);
        }
        return out.append('"').toString();
    }
}
