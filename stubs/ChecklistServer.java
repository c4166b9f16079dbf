// Stand-in for the app's server, for runs and tests on this machine: it keeps the last checklist
// posted to /update_checklist for each job and label, prints it and answers 200, or 400 when a
// form field is missing or data is not a JSON array. Start: java stubs/ChecklistServer.java [port]

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ChecklistServer {

    private static final List<String> FIELDS = List.of("access_token", "job_id", "label", "data");
    private static final Pattern LITERAL = Pattern.compile("true|false|null|-?(0|[1-9]\\d*)(\\.\\d+)?([eE][+-]?\\d+)?");

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        Map<String, String> checklists = new ConcurrentHashMap<>();
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/update_checklist", exchange -> {
            Map<String, String> form = new HashMap<>();
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            for (String pair : body.split("&")) {
                int equals = pair.indexOf('=');
                if (equals > 0) {
                    form.put(decode(pair.substring(0, equals)), decode(pair.substring(equals + 1)));
                }
            }
            int code = 400;
            if (form.keySet().containsAll(FIELDS) && isJsonArray(form.get("data"))) {
                checklists.put(form.get("job_id") + "/" + form.get("label"), form.get("data"));
                System.out.println("stored job " + form.get("job_id") + " " + form.get("label") + ": " + form.get("data")
                        + " (" + checklists.size() + " kept)");
                code = 200;
            }
            exchange.sendResponseHeaders(code, -1);
            exchange.close();
        });
        server.start();
        System.out.println("listening on " + port);
    }

    private static String decode(String text) {
        return URLDecoder.decode(text, StandardCharsets.UTF_8);
    }

    static boolean isJsonArray(String text) {
        try {
            return text.trim().startsWith("[") && value(text, 0) == text.length();
        } catch (RuntimeException e) {
            return false;
        }
    }

    /** Reads one JSON value from i on and returns the index past it and the blanks after it. */
    private static int value(String s, int i) {
        i = skip(s, i);
        char open = s.charAt(i);
        if (open == '[' || open == '{') {
            char close = open == '[' ? ']' : '}';
            i = skip(s, i + 1);
            if (s.charAt(i) == close) {
                return skip(s, i + 1);
            }
            while (true) {
                if (open == '{') {
                    i = skip(s, string(s, skip(s, i)));
                    if (s.charAt(i++) != ':') {
                        throw new IllegalArgumentException();
                    }
                }
                i = value(s, i);
                if (s.charAt(i) == close) {
                    return skip(s, i + 1);
                }
                if (s.charAt(i++) != ',') {
                    throw new IllegalArgumentException();
                }
            }
        }
        if (open == '"') {
            return skip(s, string(s, i));
        }
        Matcher matcher = LITERAL.matcher(s).region(i, s.length());
        if (!matcher.lookingAt()) {
            throw new IllegalArgumentException();
        }
        return skip(s, matcher.end());
    }

    private static int string(String s, int i) {
        if (s.charAt(i++) != '"') {
            throw new IllegalArgumentException();
        }
        while (s.charAt(i) != '"') {
            i += s.charAt(i) == '\\' ? 2 : 1;
        }
        return i + 1;
    }

    private static int skip(String s, int i) {
        while (i < s.length() && Character.isWhitespace(s.charAt(i))) {
            i++;
        }
        return i;
    }
}
