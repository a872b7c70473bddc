/* Stand-in for the Google Drive v2 REST service (a server that can't be had here): an HTTP server on 127.0.0.1 that keeps uploaded files in memory and answers the calls the cloud backup screen makes. */
package drive;

import com.google.api.client.json.JsonFactory;
import com.google.api.client.json.jackson2.JacksonFactory;
import com.google.api.client.util.DateTime;
import com.google.api.services.drive.model.ChildList;
import com.google.api.services.drive.model.ChildReference;
import com.google.api.services.drive.model.File;
import com.google.api.services.drive.model.FileList;
import com.google.api.services.drive.model.ParentReference;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.GZIPInputStream;

/**
 * Answers, under its root URL (give it to the Drive client's builder as the root URL):
 * files list (with a {@code q} of {@code field = 'value'} clauses joined by {@code and}), files get,
 * children list, folder insert, resumable insert and update of a file's bytes, and the download
 * of a file's bytes from its {@code downloadUrl}. Every answer is computed from what was uploaded.
 * Run on its own with {@code main [port]}; tests call {@link #start()} and {@link #stop()}.
 */
public class LocalDriveServer implements HttpHandler {
    private static final String FOLDER = "application/vnd.google-apps.folder";
    private static final Pattern CLAUSE = Pattern.compile("\\s*(\\w+)\\s*=\\s*(?:'((?:[^'\\\\]|\\\\.)*)'|(\\w+))\\s*");
    private final JsonFactory json = JacksonFactory.getDefaultInstance();
    private final Map<String, File> files = new LinkedHashMap<>();
    private final Map<String, byte[]> contents = new LinkedHashMap<>();
    private final Map<String, Upload> uploads = new LinkedHashMap<>();
    private HttpServer server;
    private int nextId = 1;

    /** A resumable upload: the metadata of the file to create (or the id to update) and the bytes so far. */
    private static final class Upload {
        File metadata;
        String updateId;
        String contentType;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    }

    public static LocalDriveServer start() throws IOException {
        return start(0);
    }

    public static LocalDriveServer start(int port) throws IOException {
        LocalDriveServer drive = new LocalDriveServer();
        drive.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        drive.server.createContext("/", drive);
        drive.server.start();
        return drive;
    }

    public static void main(String[] args) throws IOException {
        LocalDriveServer drive = start(args.length > 0 ? Integer.parseInt(args[0]) : 8765);
        System.out.println("Drive stand-in at " + drive.rootUrl());
    }

    public String rootUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** What the server holds, for a test to look at: the files and folders, and each file's bytes. */
    public synchronized List<File> files() {
        return new ArrayList<>(files.values());
    }

    public synchronized byte[] content(String id) {
        return contents.get(id);
    }

    @Override
    public synchronized void handle(HttpExchange exchange) throws IOException {
        try {
            String method = exchange.getRequestMethod();
            String path = exchange.getRequestURI().getPath();
            Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
            InputStream in = exchange.getRequestBody();
            boolean gzip = "gzip".equalsIgnoreCase(exchange.getRequestHeaders().getFirst("Content-Encoding"));
            byte[] body = read(gzip ? new GZIPInputStream(in) : in);
            String[] parts = path.replaceAll("^/+|/+$", "").split("/");
            if (path.startsWith("/download/") && method.equals("GET")) {
                byte[] bytes = contents.get(parts[1]);
                send(exchange, bytes == null ? 404 : 200, bytes == null ? new byte[0] : bytes, "application/octet-stream");
            } else if (path.startsWith("/upload/session/") && method.equals("PUT")) {
                receiveChunk(exchange, parts[2], body);
            } else if (path.startsWith("/upload/drive/v2/files") && "resumable".equals(query.get("uploadType"))) {
                Upload upload = new Upload();
                upload.metadata = body.length > 0 ? json.fromString(new String(body, StandardCharsets.UTF_8), File.class) : new File();
                upload.updateId = parts.length > 4 ? parts[4] : null;
                upload.contentType = exchange.getRequestHeaders().getFirst("X-Upload-Content-Type");
                if (upload.updateId != null && !files.containsKey(upload.updateId)) {
                    sendError(exchange, 404, "File not found: " + upload.updateId);
                    return;
                }
                String session = String.valueOf(uploads.size() + 1);
                uploads.put(session, upload);
                exchange.getResponseHeaders().add("Location", rootUrl() + "upload/session/" + session);
                send(exchange, 200, new byte[0], "application/json");
            } else if (path.startsWith("/drive/v2/files")) {
                answerFiles(exchange, method, parts, query, body);
            } else {
                sendError(exchange, 404, "Not found: " + path);
            }
        } catch (RuntimeException | IOException e) {
            sendError(exchange, 400, String.valueOf(e.getMessage()));
        }
    }

    private void answerFiles(HttpExchange exchange, String method, String[] parts, Map<String, String> query, byte[] body)
            throws IOException {
        if (parts.length == 3 && method.equals("GET")) {
            List<File> found = new ArrayList<>();
            for (File file : files.values()) {
                if (matches(file, query.get("q"))) found.add(file);
            }
            // Every match comes back in one page with no nextPageToken, and maxResults and
            // pageToken are ignored, whereas Drive pages long lists.
            sendJson(exchange, new FileList().setItems(found));
        } else if (parts.length == 3 && method.equals("POST")) {
            File metadata = json.fromString(new String(body, StandardCharsets.UTF_8), File.class);
            sendJson(exchange, store(metadata, null, null));
        } else if (parts.length >= 4 && !files.containsKey(parts[3])) {
            sendError(exchange, 404, "File not found: " + parts[3]);
        } else if (parts.length == 4 && method.equals("GET")) {
            sendJson(exchange, files.get(parts[3]));
        } else if (parts.length == 5 && parts[4].equals("children") && method.equals("GET")) {
            List<ChildReference> children = new ArrayList<>();
            for (File file : files.values()) {
                for (ParentReference parent : file.getParents()) {
                    if (parts[3].equals(parent.getId())) {
                        children.add(new ChildReference().setId(file.getId()).setKind("drive#childReference"));
                    }
                }
            }
            sendJson(exchange, new ChildList().setItems(children));
        } else {
            // A metadata-only PUT or PATCH, a DELETE and a trash call all reach this 405, though
            // Drive v2 answers each of them.
            sendError(exchange, 405, method + " is not answered here");
        }
    }

    private void receiveChunk(HttpExchange exchange, String session, byte[] body) throws IOException {
        Upload upload = uploads.get(session);
        if (upload == null) {
            sendError(exchange, 404, "No upload session " + session);
            return;
        }
        upload.bytes.write(body);
        String range = exchange.getRequestHeaders().getFirst("Content-Range");
        // With Content-Range bytes 0-262143/600000 and 262144 bytes held, 262144 < 600000, so the
        // answer is 308 with Range bytes=0-262143. A total of * has no digits to match, so such a
        // chunk finishes the upload here, whereas Drive waits for a later chunk that states the
        // total.
        Matcher total = Pattern.compile("/(\\d+)$").matcher(range == null ? "" : range);
        if (total.find() && upload.bytes.size() < Long.parseLong(total.group(1))) {
            exchange.getResponseHeaders().add("Range", "bytes=0-" + (upload.bytes.size() - 1));
            send(exchange, 308, new byte[0], "application/json");
            return;
        }
        uploads.remove(session);
        File file;
        if (upload.updateId != null) {
            file = files.get(upload.updateId);
            // Of the update's metadata only the title is applied; Drive applies the other writable
            // fields it is sent as well.
            if (upload.metadata.getTitle() != null) file.setTitle(upload.metadata.getTitle());
            contents.put(file.getId(), upload.bytes.toByteArray());
            file.setFileSize((long) upload.bytes.size()).setModifiedDate(new DateTime(System.currentTimeMillis()));
        } else {
            file = store(upload.metadata, upload.contentType, upload.bytes.toByteArray());
        }
        sendJson(exchange, file);
    }

    /** Gives the new file or folder its id, its parents (the root when none), its type and, for a file, its bytes. */
    private File store(File metadata, String contentType, byte[] bytes) {
        String id = "f" + nextId++;
        metadata.setId(id).setKind("drive#file");
        if (metadata.getParents() == null || metadata.getParents().isEmpty()) {
            metadata.setParents(Collections.singletonList(new ParentReference().setId("root").setIsRoot(true)));
        }
        if (metadata.getMimeType() == null) {
            metadata.setMimeType(contentType != null ? contentType : "application/octet-stream");
        }
        // Drive also fills fields such as createdDate, md5Checksum and owners, which stay null
        // here.
        metadata.setLabels(new File.Labels().setTrashed(false));
        metadata.setModifiedDate(new DateTime(System.currentTimeMillis()));
        if (!FOLDER.equals(metadata.getMimeType())) {
            contents.put(id, bytes == null ? new byte[0] : bytes);
            metadata.setFileSize((long) contents.get(id).length).setDownloadUrl(rootUrl() + "download/" + id);
        }
        files.put(id, metadata);
        return metadata;
    }

    /** True when every clause of q ({@code title}, {@code mimeType} or {@code trashed} compared with =) holds. */
    private static boolean matches(File file, String q) {
        if (q == null || q.trim().isEmpty()) return true;
        for (String clause : q.split("(?i)\\s+and\\s+")) {
            Matcher m = CLAUSE.matcher(clause);
            if (!m.matches()) throw new IllegalArgumentException("Invalid Value: " + clause);
            String value = m.group(2) != null ? m.group(2).replace("\\'", "'") : m.group(3);
            String actual;
            switch (m.group(1)) {
                case "title":
                    actual = file.getTitle();
                    break;
                case "mimeType":
                    actual = file.getMimeType();
                    break;
                case "trashed":
                    actual = String.valueOf(file.getLabels() != null && Boolean.TRUE.equals(file.getLabels().getTrashed()));
                    break;
                default:
                    throw new IllegalArgumentException("Invalid Value: " + m.group(1));
            }
            if (!value.equals(actual)) return false;
        }
        return true;
    }

    private static Map<String, String> query(String raw) throws IOException {
        Map<String, String> query = new LinkedHashMap<>();
        if (raw == null) return query;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            query.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return query;
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    private void sendJson(HttpExchange exchange, Object value) throws IOException {
        send(exchange, 200, json.toString(value).getBytes(StandardCharsets.UTF_8), "application/json; charset=UTF-8");
    }

    private void sendError(HttpExchange exchange, int code, String message) throws IOException {
        String error = "{\"error\":{\"code\":" + code + ",\"message\":" + json.toString(message) + "}}";
        send(exchange, code, error.getBytes(StandardCharsets.UTF_8), "application/json; charset=UTF-8");
    }

    private static void send(HttpExchange exchange, int code, byte[] body, String type) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }
}
