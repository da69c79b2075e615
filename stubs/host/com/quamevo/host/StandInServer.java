/*
 * Stand-in for the outside servers the app talks to: the game's HTTP server, the SDK's account and
 * payment server and the image host. They are not rebuilt here; this small server answers each
 * request from a data file in stubs/server/ (one file per endpoint), so the app's own code runs.
 * The app keeps its URLs: the JVM proxy properties point every request at this server, which reads
 * the absolute URL of the request. Payment answers stay unpaid; only a test may change an answer.
 * The game's answers follow the player's progress through the steps in stubs/server/steps/.
 */
package com.quamevo.host;

import org.json.JSONException;
import org.json.JSONObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public class StandInServer {

    /** Sign-in endpoints and their credential parameters: an empty one answers <key>.fail. */
    static final Map<String, String[]> CREDENTIALS = new HashMap<String, String[]>();
    static {
        CREDENTIALS.put("ucid.user.login", new String[] {"userName", "password"});
        CREDENTIALS.put("ucid.user.register", new String[] {"nickname", "password"});
        CREDENTIALS.put("1.user.login", new String[] {"u", "p"});
        CREDENTIALS.put("1.register.reg", new String[] {"u", "p"});
        CREDENTIALS.put("1.register.binding", new String[] {"u", "p"});
        CREDENTIALS.put("1.uc.login", new String[] {"ucsid"});
        CREDENTIALS.put("login.uclogin", new String[] {"ucsid"});
    }

    /**
     * Endpoints that answer per request: the fields of <key>.<that parameter's value>, when such a
     * file exists, set over the key's file.
     */
    static final Map<String, String> CHOICES = new HashMap<String, String>();
    static {
        CHOICES.put("log.log", "a");
        CHOICES.put("pm.pm", "id");
        CHOICES.put("shop.item", "id");
    }

    private static final Map<String, String> ANSWERS = new ConcurrentHashMap<String, String>();
    private static final Pattern PLACEHOLDER = Pattern.compile("\\$\\{(\\w+)\\}");
    private static ServerSocket server;
    private static final ExecutorService POOL = Executors.newCachedThreadPool();
    private static File dataDir = new File("stubs/server");
    /**
     * The player's progress: step n is reached when, at step n - 1, a request of the key that names
     * the folder stubs/server/steps/<n>.<key> is answered from the data files. That folder holds the
     * fields that change from then on (e.g. 1.member.nickname: a new
     * player, with no experience yet; 5.mission.action: the member's level completed).
     */
    private static int step;

    /** Starts the server on a free loopback port (once) and points the JVM's proxy at it. */
    public static synchronized int start() throws IOException {
        if (server == null) {
            server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
            Thread acceptor = new Thread(() -> {
                while (true) {
                    try {
                        Socket socket = server.accept();
                        POOL.execute(() -> handle(socket));
                    } catch (IOException e) {
                        return;
                    }
                }
            }, "stand-in server");
            acceptor.setDaemon(true);
            acceptor.start();
        }
        int port = server.getLocalPort();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
        System.setProperty("http.nonProxyHosts", "");
        return port;
    }

    /** Replaces the answer of one endpoint until reset(). */
    public static void answer(String key, String body) {
        ANSWERS.put(key, body);
    }

    /** Clears the tests' answers and goes back to the first step. */
    public static synchronized void reset() {
        ANSWERS.clear();
        step = 0;
    }

    /**
     * One request on one connection (closed after the answer). The request line is read as UTF-8:
     * the app's URLs carry raw Chinese text, as the device's HTTP client sends them.
     */
    private static void handle(Socket socket) {
        // Serves one request per connection and then closes it, unlike an HTTP/1.1 server's
        // default persistent connection; send's Connection: close header tells the client so.
        try (Socket s = socket) {
            InputStream in = new BufferedInputStream(s.getInputStream());
            String[] request = readLine(in).split(" ");
            Map<String, String> headers = new HashMap<String, String>();
            for (String line = readLine(in); !line.isEmpty(); line = readLine(in)) {
                int colon = line.indexOf(':');
                headers.put(line.substring(0, colon).trim().toLowerCase(), line.substring(colon + 1).trim());
            }
            byte[] body = in.readNBytes(Integer.parseInt(headers.getOrDefault("content-length", "0")));
            String target = request[1];
            int hostStart = target.indexOf("://") + 3;
            String host = hostStart > 2 ? target.substring(hostStart, target.indexOf('/', hostStart)) : headers.get("host");
            String path = hostStart > 2 ? target.substring(target.indexOf('/', hostStart)) : target;
            String query = path.contains("?") ? path.substring(path.indexOf('?') + 1) : null;
            path = query == null ? path : path.substring(0, path.indexOf('?'));
            OutputStream out = s.getOutputStream();
            try {
                if (host != null && host.startsWith("img.")) {
                    send(out, 200, "image/png", image(path), "");
                } else if (path.endsWith(".apk")) {
                    sendFile(out, headers.get("range"), apk());
                } else {
                    send(out, 200, "text/html; charset=utf-8", respond(query,
                            new String(body, StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8), "");
                }
            } catch (Exception e) {
                e.printStackTrace();
                send(out, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8), "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        for (int c = in.read(); c != -1 && c != '\n'; c = in.read()) {
            if (c != '\r') {
                line.write(c);
            }
        }
        return line.toString(StandardCharsets.UTF_8);
    }

    /** The answer to one request: its key's file (or a test's answer) with the parameters filled in. */
    static String respond(String query, String body) throws Exception {
        Map<String, String> params = new HashMap<String, String>();
        parseForm(query, params);
        String key;
        if (body.trim().startsWith("{") && new JSONObject(body.trim()).has("service")) {
            JSONObject request = new JSONObject(body.trim());
            key = request.getString("service");
            JSONObject data = request.optJSONObject("data");
            for (Iterator<String> it = data == null ? null : data.keys(); it != null && it.hasNext();) {
                String name = it.next();
                params.put(name, data.optString(name));
            }
        } else {
            parseForm(body, params);
            key = String.join(".", Arrays.stream(new String[] {params.get("do"), params.get("c"), params.get("m")})
                    .filter(v -> v != null && !v.isEmpty()).toArray(String[]::new));
        }
        String[] credentials = CREDENTIALS.get(key);
        if (credentials != null) {
            for (String name : credentials) {
                if (params.getOrDefault(name, "").trim().isEmpty()) {
                    key = key + ".fail";
                    break;
                }
            }
        }
        String chosen = CHOICES.containsKey(key) ? read(key + "." + params.get(CHOICES.get(key))) : "-1";
        String answer = ANSWERS.containsKey(key) ? ANSWERS.get(key) : !"-1".equals(chosen) ? over(read(key), chosen) : progress(key);
        Matcher m = PLACEHOLDER.matcher(answer);
        StringBuffer out = new StringBuffer();
        while (m.find()) {
            m.appendReplacement(out, Matcher.quoteReplacement(params.getOrDefault(m.group(1), "")));
        }
        m.appendTail(out);
        return out.toString();
    }

    /** The data-file answer at this step; a request of the next step's key then reaches that step. */
    private static synchronized String progress(String key) throws IOException {
        String answer = read(key);
        File next = stepDir(step + 1);
        if (next != null && next.getName().equals((step + 1) + "." + key)) {
            step++;
        }
        return answer;
    }

    /**
     * The key's file in stubs/server, "-1" when none, with the fields that each step up to this one
     * changes in its folder's file of that key.
     */
    public static String read(String key) throws IOException {
        String answer = "-1";
        for (int s = 0; s <= step; s++) {
            for (String ext : new String[] {".json", ".txt"}) {
                File file = new File(s == 0 ? dataDir : stepDir(s), key + ext);
                if (file.isFile()) {
                    String data = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).trim();
                    answer = s == 0 ? data : over(answer, data);
                }
            }
        }
        return answer;
    }

    /** The answer with the fields of changes set over it; changes alone when either is no JSON object. */
    private static String over(String answer, String changes) throws IOException {
        try {
            return answer.startsWith("{") && changes.startsWith("{")
                    ? changed(new JSONObject(answer), new JSONObject(changes)).toString() : changes;
        } catch (JSONException e) {
            throw new IOException(changes + ": " + e);
        }
    }

    /** The answer with each field that changes set anew, those of an object that changes one by one. */
    private static JSONObject changed(JSONObject answer, JSONObject changes) throws JSONException {
        for (Iterator<String> names = changes.keys(); names.hasNext();) {
            String name = names.next();
            Object value = changes.get(name);
            answer.put(name, value instanceof JSONObject && answer.optJSONObject(name) != null
                    ? changed(answer.getJSONObject(name), (JSONObject) value) : value);
        }
        return answer;
    }

    /** The folder of step n, stubs/server/steps/<n>.<key>, else null. */
    private static File stepDir(int n) {
        File[] dirs = new File(dataDir, "steps").listFiles(dir -> dir.getName().startsWith(n + "."));
        return dirs == null || dirs.length == 0 ? null : dirs[0];
    }

    private static void parseForm(String form, Map<String, String> params) throws IOException {
        if (form == null) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
                        URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
    }

    /** A small one-colour PNG, its colour taken from the image's name. */
    private static byte[] image(String path) throws IOException {
        int hash = path.hashCode();
        Color colour = new Color(60 + (hash & 0x7f), 60 + ((hash >> 8) & 0x7f), 60 + ((hash >> 16) & 0x7f));
        BufferedImage image = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 48; y++) {
            for (int x = 0; x < 48; x++) {
                image.setRGB(x, y, colour.getRGB());
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static byte[] apk() {
        // The download is 20000 patterned bytes (byte i is i * 31, cut to a byte), not a package
        // archive: byte 0 is 0, so the file lacks the ZIP signature every APK begins with.
        byte[] bytes = new byte[20000];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) (i * 31);
        }
        return bytes;
    }

    /** Sends a download, or the byte range it asks for. */
    private static void sendFile(OutputStream out, String range, byte[] file) throws IOException {
        Matcher m = range == null ? null : Pattern.compile("bytes=(\\d+)-(\\d*)").matcher(range);
        if (m == null || !m.matches()) {
            send(out, 200, "application/vnd.android.package-archive", file, "");
            return;
        }
        int from = Integer.parseInt(m.group(1));
        int to = m.group(2).isEmpty() ? file.length - 1 : Math.min(file.length - 1, Integer.parseInt(m.group(2)));
        send(out, 206, "application/vnd.android.package-archive", Arrays.copyOfRange(file, from, to + 1),
                "Content-Range: bytes " + from + "-" + to + "/" + file.length + "\r\n");
    }

    private static void send(OutputStream out, int code, String type, byte[] data, String headers) throws IOException {
        out.write(("HTTP/1.1 " + code + (code < 300 ? " OK" : " Error") + "\r\nContent-Type: " + type
                + "\r\nContent-Length: " + data.length + "\r\n" + headers + "Connection: close\r\n\r\n")
                .getBytes(StandardCharsets.UTF_8));
        out.write(data);
        out.flush();
    }
}
