/*
 * Stand-in for the app's REST and GraphQL servers, for tests and the start command: an HTTP
 * server on 127.0.0.1 that answers the REST API under /appApi10 (Retrofit 1: query parameters,
 * form fields, multipart), the GraphQL endpoint /hyperion/GraphQl, uploaded pictures under
 * /privateCostumer/getImagePublic/file/ and user documents under /document/. Data lives in memory
 * (Store), seeded from server/seed.json; every call but login and sign-up needs the apiKey handed
 * out at login.
 */
package server;

import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static server.Store.copy;
import static server.Store.listOf;
import static server.Store.map;
import static server.Store.num;
import static server.Store.s;

public final class StandInServer {

    private static final Pattern DISPOSITION = Pattern.compile("name=\"([^\"]*)\"(?:; filename=\"([^\"]*)\")?");

    private final Store store = new Store();
    private final GraphQlApi graphQl = new GraphQlApi(store);
    private final HttpServer http;

    private StandInServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts a server with fresh seed data on a free port. */
    public static StandInServer start() throws IOException {
        return start(0);
    }

    public static StandInServer start(int port) throws IOException {
        return new StandInServer(port);
    }

    /** "http://127.0.0.1:port": replaces the scheme and host of the app's server URLs. */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** The rows the stand-in holds in one table (for the tests: what the app has sent that no call reads back); "company" is the company's one row. */
    public List<Map<String, Object>> table(String name) {
        return name.equals("company") ? Collections.singletonList(store.company) : store.table(name);
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath();
            Map<String, String> params = form(ex.getRequestURI().getRawQuery());
            Map<String, byte[]> files = new HashMap<>();
            byte[] body = read(ex.getRequestBody());
            String type = s(ex.getRequestHeaders().getFirst("Content-Type"));
            if (type.startsWith("application/x-www-form-urlencoded")) {
                params.putAll(form(new String(body, StandardCharsets.UTF_8)));
            } else if (type.startsWith("multipart/form-data")) {
                multipart(body, type.substring(type.indexOf("boundary=") + 9), params, files);
            }
            if (path.equals("/hyperion/GraphQl")) {
                Map<String, Object> user = store.sessions.get(s(ex.getRequestHeaders().getFirst("Authorization")));
                if (user == null) {
                    send(ex, 401, map("errors", listOf(map("message", "Ogiltig apiKey"))));
                    return;
                }
                @SuppressWarnings("unchecked")
                Map<String, Object> request = (Map<String, Object>) Store.plain(JsonParser.parseString(new String(body, StandardCharsets.UTF_8)));
                send(ex, 200, graphQl.execute(request, user));
            } else if (path.startsWith("/appApi10/")) {
                rest(ex, path.substring(10), params, files, body);
            } else if (path.startsWith("/privateCostumer/getImagePublic/file/")) {
                sendFile(ex, store.files.get(path.split("/")[4]), "image/jpeg");
            } else if (path.startsWith("/document/") && store.sessions.containsKey(s(params.get("apiKey")))) {
                documentPage(ex, store.byId("userDocuments", path.substring(10)));
            } else {
                send(ex, 404, map("success", false, "msg", "Not found: " + path));
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, map("success", false, "msg", String.valueOf(e)));
        } finally {
            ex.close();
        }
    }

    private void rest(HttpExchange ex, String name, Map<String, String> p, Map<String, byte[]> files, byte[] body) throws IOException {
        String[] seg = name.split("/");
        if (name.isEmpty()) {
            String apiKey = store.login(s(p.get("username")), s(p.get("password")));
            if (apiKey != null && !s(p.get("firebaseToken")).isEmpty()) {
                store.sessions.get(apiKey).put("firebaseToken", p.get("firebaseToken"));
            }
            send(ex, 200, apiKey == null ? map("success", false, "msg", "Fel e-post eller lösenord")
                    : map("success", true, "apiKey", apiKey));
            return;
        }
        if (name.equals("CreateAccount")) {
            send(ex, 200, createAccount(p));
            return;
        }
        p.putIfAbsent("apiKey", s(p.get("api_key")));
        Map<String, Object> me = store.sessions.get(p.get("apiKey"));
        if (me == null) {
            boolean modelled = !seg[0].equals("copyDocument") && !seg[0].equals("document") && !seg[0].equals("productDetails")
                    && !seg[0].equals("HandleDocumentChanges") && !seg[0].equals("getDocument");
            send(ex, modelled ? 200 : 401, map("isAut", false, "success", false, "msg", "Ogiltig apiKey, logga in igen", "errors", new ArrayList<>()));
            return;
        }
        switch (seg[0]) {
            case "copyDocument":
                send(ex, 200, copyDocument(seg[2], me));
                return;
            case "document":
                Map<String, Object> doc = store.byId("userDocuments", seg[2]);
                send(ex, doc == null ? 404 : 200, doc == null ? map("msg", "Dokumentet finns inte") : doc.get("rows"));
                return;
            case "HandleDocumentChanges":
                send(ex, 200, documentChanges(Store.plain(JsonParser.parseString(new String(body, StandardCharsets.UTF_8)))));
                return;
            case "productDetails":
                send(ex, 200, productDetails(seg[1], seg[2]));
                return;
            case "getDocument":
                Map<String, Object> file = store.byId("documents", seg[2]);
                sendFile(ex, file == null ? null : store.files.get(s(file.get("file"))), "application/octet-stream");
                return;
            default:
                send(ex, 200, call(seg[0], p, files, me));
        }
    }

    /** The REST calls that answer in the app's common envelope {isAut, success, msg, errors, result}. */
    private Object call(String name, Map<String, String> p, Map<String, byte[]> files, Map<String, Object> me) {
        String myId = s(me.get("id"));
        switch (name) {
            case "InitApp": {
                @SuppressWarnings("unchecked")
                Map<String, Object> result = (Map<String, Object>) copy(store.company.get("settings"));
                result.putIfAbsent("block", false);
                result.put("user", map("id", myId, "type", s(me.get("type")), "username", me.get("email"),
                        "firstName", me.get("firstName"), "lastName", me.get("lastName")));
                return Boolean.TRUE.equals(result.get("block")) ? okMsg(s(store.company.get("blockMsg")), result) : ok(result);
            }
            case "logout":
                store.sessions.remove(p.get("apiKey"));
                me.remove("firebaseToken");
                return ok(null);
            case "refreshFireBaseToken":
                me.put("firebaseToken", p.get("newToken"));
                return ok(null);
            case "postError":
                store.add("errors", map("userId", myId, "created", Store.now(), "error", p.get("errorString")));
                return ok(null);
            case "getProjects":
            case "getAttendanceProjects":
            case "getProject": {
                List<Object> list = new ArrayList<>();
                for (Map<String, Object> project : store.table("projects")) {
                    if (!name.equals("getProject") || s(project.get("id")).equals(p.get("projectId"))) {
                        list.add(projectView(project));
                    }
                }
                return name.equals("getProject") && list.isEmpty() ? fail("Projektet finns inte") : ok(list);
            }
            case "PostProject": {
                @SuppressWarnings("unchecked")
                Map<String, Object> project = (Map<String, Object>) json(p.get("project"));
                if (project == null || s(project.get("mark")).trim().isEmpty()) {
                    return fail("Ange ett projektnamn");
                }
                project.replaceAll((k, v) -> s(v));
                Map<String, Object> type = store.byId("projectTypes", project.get("typeId"));
                store.add("projects", project).putAll(map("createdBy", myId, "created", Store.now(), "isId06", "0",
                        "availableForTimeReport", "1", "shortMessage", ""));
                project.put("trueId", (type == null ? "P" : s(type.get("prefix"))) + project.get("id"));
                project.putIfAbsent("status", "1");
                return ok(map("id", project.get("id"), "trueId", project.get("trueId")));
            }
            case "getContacts": {
                List<Object> users = new ArrayList<>();
                for (Map<String, Object> user : store.table("users")) {
                    users.add(map("id", user.get("id"), "name", store.fullName(user.get("id")), "firstName", user.get("firstName"),
                            "lastName", user.get("lastName"), "mail", user.get("email"), "type", user.get("type"),
                            "mobilePhone", user.get("mobilePhone"), "phone", user.get("phone"), "personalNumber", user.get("personalNumber"),
                            "address", user.get("address"), "address2", s(user.get("address2")), "cityCode", user.get("cityCode"), "city", user.get("city"),
                            "orderBuisnessName", ""));
                }
                return ok(map("contactsAttributes", map(), "contacts", map(
                        "users", map("label", "Personal", "data", users),
                        "costumerContacts", map("label", "Kunder", "data", store.table("contacts")))));
            }
            case "CreateUser": {
                if (s(p.get("firstName")).trim().isEmpty() || s(p.get("email")).trim().isEmpty()) {
                    return fail("Ange namn och e-post");
                }
                if (store.first("users", "email", p.get("email").trim()) != null) {
                    return fail("E-postadressen används redan");
                }
                Map<String, Object> user = store.add("users", fields(p, "firstName", "lastName", "email", "type", "mobilePhone", "personalNumber", "phone"));
                user.putAll(map("type", s(p.get("type")).isEmpty() ? "1" : p.get("type"), "password", "", "created", Store.now()));
                return ok(null);
            }
            case "getInternalForumPosts": {
                List<Map<String, Object>> posts = new ArrayList<>();
                for (Map<String, Object> post : store.table("forum")) {
                    posts.add(map("id", (long) num(post.get("id")), "head", post.get("head"), "text", post.get("text"),
                            "user", store.fullName(post.get("userId")), "created", post.get("created"), "projectId", post.get("projectId")));
                }
                posts.sort((a, b) -> s(b.get("created")).compareTo(s(a.get("created"))));
                return ok(posts);
            }
            case "PostNotice":
                if (s(p.get("comment")).trim().isEmpty()) {
                    return fail("Skriv ett inlägg");
                }
                store.add("forum", map("head", s(p.get("head")), "text", p.get("comment"), "userId", myId,
                        "created", orNow(p.get("created")), "projectId", ""));
                return ok(null);
            case "postCommentToProject":
                if (store.byId("projects", p.get("projectId")) == null || s(p.get("comment")).trim().isEmpty()) {
                    return fail("Ange projekt och anteckning");
                }
                store.add("projectComments", map("projectId", p.get("projectId"), "comment", p.get("comment"),
                        "created", orNow(p.get("created")), "userId", myId));
                return ok(null);
            case "postImage":
            case "UploadDocument": {
                String part = name.equals("postImage") ? "picture" : "document";
                if (!files.containsKey(part) || store.byId("projects", p.get("projectId")) == null) {
                    return fail("Fil eller projekt saknas");
                }
                String id = store.newId();
                String file = id + (name.equals("postImage") ? ".jpg" : "_" + s(p.get(part)).replaceAll("[^A-Za-z0-9._-]", "_"));
                store.files.put(file, files.get(part));
                Map<String, Object> row = store.add(name.equals("postImage") ? "pictures" : "documents", map("id", id, "projectId", p.get("projectId"),
                        name.equals("postImage") ? "picture" : "file", file, "comment", s(p.get("comment")), "created", orNow(p.get("created"))));
                if (name.equals("postImage")) {
                    row.put("displayOnPrint", "1");
                }
                return ok(null);
            }
            case "DeletePicture":
            case "DeleteDocument": {
                String table = name.equals("DeletePicture") ? "pictures" : "documents";
                String key = name.equals("DeletePicture") ? "picture" : "file";
                Map<String, Object> row = store.first(table, key, p.get(key));
                if (row == null || !s(row.get("projectId")).equals(s(p.get("projectId")))) {
                    return fail("Filen finns inte");
                }
                store.remove(table, row.get("id"));
                store.files.remove(s(row.get(key)));
                return ok(null);
            }
            case "getProductsTopList":
            case "getProductsList": {
                String term = s(p.get("search")).toLowerCase();
                List<Map<String, Object>> products = new ArrayList<>();
                for (Map<String, Object> product : store.table("products")) {
                    if ((s(product.get("benamning")) + " " + s(product.get("artnr"))).toLowerCase().contains(term)) {
                        Map<String, Object> view = copy(product);
                        view.put("productId", product.get("id"));
                        view.put("used", store.where("projectProducts", "productId", product.get("id")).size());
                        products.add(view);
                    }
                }
                if (name.equals("getProductsTopList")) {
                    products.sort((a, b) -> Long.compare((Integer) b.get("used"), (Integer) a.get("used")));
                }
                return ok(products.subList(0, Math.min(products.size(), 50)));
            }
            case "postProductToProject": {
                Object list = json(p.get("products"));
                if (store.byId("projects", p.get("projectId")) == null || !(list instanceof List)) {
                    return fail("Ange projekt och produkter");
                }
                for (Object o : (List<?>) list) {
                    @SuppressWarnings("unchecked")
                    Map<String, Object> in = (Map<String, Object>) o;
                    in.replaceAll((k, v) -> s(v));
                    Map<String, Object> product = store.byId("products", in.get("productId"));
                    Map<String, Object> row = product == null ? map("artnr", "", "leverantor", "") : map("artnr", product.get("artnr"), "leverantor", product.get("leverantor"));
                    row.putAll(in);
                    row.putAll(map("projectId", p.get("projectId"), "projectCostTypeId", in.get("companyCostTypeId"), "userId", myId,
                            "created", orNow(s(in.get("created"))), "invoiceId", "", "type", "product"));
                    store.add("projectProducts", row);
                }
                return ok(null);
            }
            case "GetProjectProducts":
                return ok(map("projectProducts", store.where("projectProducts", "projectId", p.get("projectId"))));
            case "SetProjectProduct": {
                @SuppressWarnings("unchecked")
                Map<String, Object> changes = (Map<String, Object>) json(p.get("Products"));
                for (Object o : changes == null ? Collections.emptyList() : changes.values()) {
                    Map<?, ?> in = (Map<?, ?>) o;
                    Map<String, Object> row = store.byId("projectProducts", in.get("id"));
                    if (row == null || !s(row.get("invoiceId")).isEmpty()) {
                        return fail(row == null ? "Produkten finns inte" : "Produkten är fakturerad");
                    }
                    row.putAll(map("antal", s(in.get("antal")), "avtalspris", s(in.get("avtalspris")), "extra", s(in.get("extra")),
                            "date", s(in.get("date")), "benamning", s(in.get("benamning")), "enhet", s(in.get("unit"))));
                }
                return ok(null);
            }
            case "DeleteProjectProduct": {
                Map<String, Object> row = store.byId("projectProducts", p.get("id"));
                if (row == null || !s(row.get("projectId")).equals(s(p.get("projectId")))) {
                    return fail("Produkten finns inte");
                }
                store.remove("projectProducts", p.get("id"));
                return ok(null);
            }
            case "GetEDIProducts": {
                Map<String, Map<String, Object>> bySupplier = new LinkedHashMap<>();
                for (Map<String, Object> order : store.table("ediOrders")) {
                    Map<String, Object> edi = bySupplier.computeIfAbsent(s(order.get("supplierName")),
                            k -> map("supplierName", k, "orders", new ArrayList<>()));
                    if (!s(((Map<?, ?>) order.get("head")).get("savedToProject")).equals("1")) {
                        list(edi.get("orders")).add(map("head", order.get("head"), "rows", order.get("rows")));
                    }
                }
                return ok(map("edi", new ArrayList<>(bySupplier.values())));
            }
            case "SetEDIOrder":
                return setEdiOrder(json(p.get("EdiOrders")), me);
            case "GetCostTypes":
                return ok(store.table("costTypes"));
            case "getCompanyUserCostTypes":
                return ok(store.table("companyCostTypes"));
            case "GetProjectTypes":
                return ok(store.table("projectTypes"));
            case "GetTimeTransactions":
                return ok(store.company.get("timeTransactions"));
            case "getDays":
                return days(p, me);
            case "postReport":
                return postReport(p, me);
            case "SetReport":
            case "SetLeaveReport": {
                Object days = json(p.get("Days"));
                for (Object o : days instanceof Map ? ((Map<?, ?>) days).values() : Collections.emptyList()) {
                    String error = editDay(o, me);
                    if (error != null) {
                        return fail(error);
                    }
                }
                return ok(null);
            }
            case "NotarizeDay": {
                Object days = json(p.get("Days"));
                for (Map.Entry<?, ?> e : days instanceof Map ? ((Map<?, ?>) days).entrySet() : Collections.<Map.Entry<?, ?>>emptySet()) {
                    Map<String, Object> day = store.byId("days", e.getKey());
                    if (day == null) {
                        return fail("Tidrapporten finns inte");
                    }
                    boolean on = num(e.getValue()) > 0;
                    day.put("notarized", on ? "1" : "0");
                    day.put("notarizedBy", on ? myId : "");
                }
                return ok(null);
            }
            case "PostAttendanceReport":
                return attendance(p, me);
            case "GetNotClosedAttendanceReport": {
                for (Map<String, Object> report : store.where("attendance", "userId", myId)) {
                    if (s(report.get("mode")).equals("open")) {
                        return ok(map("attendanceId", report.get("id"), "project", report.get("projectId"), "startTime", report.get("startTime")));
                    }
                }
                return ok(null);
            }
            case "GetNotClosedAttendanceReportsForProject":
            case "GetNotClosedAttendanceReportsId06ForProject": {
                List<Object> open = new ArrayList<>();
                for (Map<String, Object> report : store.where("attendance", "projectId", p.get("projectId"))) {
                    if (s(report.get("mode")).equals("open")) {
                        Map<String, Object> person = s(report.get("freeUserId")).isEmpty()
                                ? store.byId("users", report.get("userId")) : store.byId("freeUsers", report.get("freeUserId"));
                        open.add(map("report", report, "realUser", map("firstName", person == null ? "" : person.get("firstName"),
                                "lastName", person == null ? "" : person.get("lastName"))));
                    }
                }
                return ok(open);
            }
            case "GetAttendanceReports": {
                List<Map<String, Object>> reports = new ArrayList<>();
                for (Map<String, Object> report : store.where("attendance", "userId", myId)) {
                    String day = s(report.get("startTime"));
                    if (inRange(day, p.get("from"), p.get("to"))) {
                        Map<String, Object> view = copy(report);
                        view.put("project", store.byId("projects", report.get("projectId")));
                        reports.add(view);
                    }
                }
                reports.sort((a, b) -> s(b.get("startTime")).compareTo(s(a.get("startTime"))));
                Map<String, Object> response = ok(map("attendanceReports", reports));
                response.put("extraProjects", leaveProjects());
                return response;
            }
            case "GetAttendanceFreeUsers":
                return ok(store.table("freeUsers"));
            case "PostAttendanceFreeUser": {
                if (s(p.get("firstName")).trim().isEmpty() || s(p.get("lastName")).trim().isEmpty()) {
                    return fail("Ange för- och efternamn");
                }
                Map<String, Object> sub = store.first("subcontractors", "orgNr", p.get("subCompanyOrgNr"));
                store.add("freeUsers", map("firstName", p.get("firstName"), "lastName", p.get("lastName"),
                        "personalNumber", s(p.get("personalNumber")), "companyOrgNr", s(p.get("subCompanyOrgNr")),
                        "subcontractorName", sub == null ? s(p.get("subCompanyOrgNr")) : sub.get("name")));
                return ok(null);
            }
            case "SendAttendanceToMail":
                if (s(p.get("emails")).trim().isEmpty()) {
                    return fail("Ange minst en e-postadress");
                }
                store.add("mails", map("to", p.get("emails"), "body", s(p.get("body")), "projectId", s(p.get("projectId")),
                        "userId", myId, "created", Store.now()));
                return okMsg("Mailet har skickats", null);
            case "GetOutsourcers":
                return ok(store.table("outsourcers"));
            case "ApproveOutsourcer": {
                Map<String, Object> row = store.byId("outsourcers", p.get("id"));
                if (row == null) {
                    return fail("Beställaren finns inte");
                }
                row.put("approvedByCompanyId", "-1".equals(p.get("approvedByCompanyId")) ? "" : s(store.company.get("id")));
                return ok(store.table("outsourcers"));
            }
            case "GetSubcontractors":
                return ok(store.table("subcontractors"));
            case "SetTodoStatus": {
                Map<String, Object> todo = store.byId("todos", p.get("id"));
                if (todo == null) {
                    return fail("Arbetsuppgiften finns inte");
                }
                todo.put("done", s(p.get("status")));
                return ok(null);
            }
            case "GetInvoiceData":
                return invoiceData(s(p.get("projectId")));
            case "GetOrders":
                return ok(store.table("orders"));
            default:
                return fail("Okänd tjänst: " + name);
        }
    }

    private Object createAccount(Map<String, String> p) {
        if (s(p.get("email")).trim().isEmpty() || s(p.get("password")).length() < 6) {
            return fail("Ange e-post och ett lösenord med minst 6 tecken");
        }
        if (store.first("users", "email", p.get("email").trim()) != null) {
            return fail("E-postadressen används redan");
        }
        // one company in this stand-in: the sign-up becomes its administrator (type 3)
        Map<String, Object> user = fields(p, "firstName", "lastName", "email", "password", "phone");
        user.putAll(map("type", "3", "companyName", s(p.get("name")), "orgNr", s(p.get("orgNr")), "created", Store.now()));
        store.add("users", user);
        return ok(map("apiKey", store.login(s(p.get("email")), s(p.get("password")))));
    }

    /** A project as ClsProjectResult: the row, its data block and its to-dos grouped by topic. */
    private Map<String, Object> projectView(Map<String, Object> project) {
        Object id = project.get("id");
        List<Object> comments = new ArrayList<>();
        for (Map<String, Object> c : store.where("projectComments", "projectId", id)) {
            comments.add(map("comment", map("id", (long) num(c.get("id")), "comment", c.get("comment"), "created", c.get("created")),
                    "userFullName", store.fullName(c.get("userId"))));
        }
        Map<String, Object> todo = new LinkedHashMap<>();
        for (Map<String, Object> t : store.where("todos", "projectId", id)) {
            Map<String, Object> topic = store.byId("todotopics", t.get("type"));
            Map<String, Object> group = (Map<String, Object>) todo.computeIfAbsent(s(t.get("type")), k -> map(
                    "topicName", topic == null ? "" : topic.get("Name"), "topicOrder", topic == null ? 0 : (long) num(topic.get("order")),
                    "todos", new ArrayList<>()));
            list(group.get("todos")).add(map("id", t.get("id"), "description", t.get("description"), "orderNr", s(t.get("orderNr")),
                    "done", (long) num(t.get("done")), "order", (long) num(t.get("orderNr"))));
        }
        Map<String, Object> view = copy(project);
        view.put("data", map("project", copy(project), "establishmentContact", contact(project.get("establishment")),
                "clientContact", contact(project.get("client")), "pictures", store.where("pictures", "projectId", id),
                "documents", store.where("documents", "projectId", id), "comments", comments));
        view.put("todo", todo);
        return view;
    }

    private Map<String, Object> contact(Object id) {
        Map<String, Object> contact = store.byId("contacts", id);
        return contact == null ? map() : contact;
    }

    private List<Object> leaveProjects() {
        List<Object> views = new ArrayList<>();
        for (Map<String, Object> project : store.table("leaveProjects")) {
            views.add(projectView(project));
        }
        return views;
    }

    private Object productDetails(String source, String sourceId) {
        for (Map<String, Object> product : store.where("products", "sourceId", sourceId)) {
            if (s(product.get("source")).equals(source)) {
                return map("msg", "", "result", map("name", product.get("benamning"), "source", source, "sourceId", sourceId,
                        "salesPrice", product.get("avtalspris"), "salesPriceUnit", product.get("enhet"),
                        "listPrice", product.get("listPrice"), "listPriceUnit", product.get("enhet"), "currency", "SEK"));
            }
        }
        return map("msg", "Produkten finns inte", "result", null);
    }

    private Object setEdiOrder(Object json, Map<String, Object> me) {
        Map<?, ?> in = json instanceof Map ? (Map<?, ?>) json : map();
        Map<String, Object> order = null;
        for (Map<String, Object> o : store.table("ediOrders")) {
            if (s(((Map<?, ?>) o.get("head")).get("id")).equals(s(in.get("headId")))) {
                order = o;
            }
        }
        if (order == null || store.byId("projects", in.get("projectId")) == null) {
            return fail("Välj projekt och order");
        }
        for (Object o : in.get("rows") instanceof List ? (List<?>) in.get("rows") : Collections.emptyList()) {
            Map<?, ?> change = (Map<?, ?>) o;
            for (Object r : list(order.get("rows"))) {
                @SuppressWarnings("unchecked")
                Map<String, Object> row = (Map<String, Object>) r;
                if (s(row.get("id")).equals(s(change.get("id"))) && num(change.get("antal")) > 0) {
                    row.put("delivered", s(change.get("antal")));
                    store.add("projectProducts", map("projectId", s(in.get("projectId")), "benamning", row.get("itemDescription"),
                            "artnr", row.get("partID"), "antal", s(change.get("antal")), "avtalspris", row.get("unitPriceValue"),
                            "enhet", row.get("UOMCoded"), "ediOrderRowId", row.get("id"), "leverantor", order.get("supplierName"),
                            "source", "edi", "extra", "0", "userId", me.get("id"), "created", Store.now(),
                            "projectCostTypeId", store.table("costTypes").isEmpty() ? "" : store.table("costTypes").get(0).get("id"),
                            "date", Store.now().substring(0, 10), "invoiceId", "", "type", "edi"));
                }
            }
        }
        @SuppressWarnings("unchecked")
        Map<String, Object> head = (Map<String, Object>) order.get("head");
        head.put("savedToProject", "1");
        head.put("projectId", s(in.get("projectId")));
        return okMsg("Ordern är sparad på projektet", null);
    }

    /** Time reports of the chosen users (default: me) in [from, to], split into work and leave. */
    private Object days(Map<String, String> p, Map<String, Object> me) {
        List<String> users = ids(p.get("userIds"));
        List<String> projects = ids(p.get("projectIds"));
        if (users.isEmpty()) {
            users.add(s(me.get("id")));
        }
        List<Object> days = new ArrayList<>();
        List<Object> leaveDays = new ArrayList<>();
        for (Map<String, Object> day : store.table("days")) {
            if (users.contains(s(day.get("userId"))) && (projects.isEmpty() || projects.contains(s(day.get("projectId"))))
                    && inRange(s(day.get("date")), p.get("from"), p.get("to"))) {
                if (store.byId("leaveProjects", day.get("projectId")) != null) {
                    leaveDays.add(day);
                    continue;
                }
                Map<String, Object> view = copy(day);
                Map<String, Object> notarizer = store.byId("users", day.get("notarizedBy"));
                Map<String, Object> todo = store.byId("todos", day.get("todoId"));
                view.putAll(map("project", store.byId("projects", day.get("projectId")),
                        "costType", map("companyCostTypeId", day.get("costTypeId")),
                        "notarizedUser", notarizer == null ? null : map("firstName", notarizer.get("firstName"), "lastName", notarizer.get("lastName")),
                        "todos", todo == null ? listOf() : listOf(todo),
                        "userName", store.fullName(day.get("userId")), "userType", typeOf(day.get("userId"))));
                days.add(view);
            }
        }
        List<Object> extra = leaveProjects();
        Map<String, Object> response = ok(map("days", days, "leaveDays", leaveDays, "extraProjects", extra));
        response.put("extraProjects", extra);
        return response;
    }

    private String typeOf(Object userId) {
        Map<String, Object> user = store.byId("users", userId);
        return user == null ? "" : s(user.get("type"));
    }

    private Object postReport(Map<String, String> p, Map<String, Object> me) {
        Map<String, Object> day = fields(p, "extra", "hoursToInvoice", "mile", "privMile", "doneWork", "subsistenceHalfDay",
                "subsistenceDay", "subsistenceNight", "todoId", "startTime", "stopTime", "date", "hours");
        day.putAll(map("projectId", s(p.get("project")), "userId", s(p.get("userId")).isEmpty() ? me.get("id") : p.get("userId"),
                "costTypeId", s(p.get("userCostTypeId")), "overtimeHardCoded", s(p.get("overtime")), "notarized", "0", "notarizedBy", "",
                "invoiceId", "", "created", Store.now(), "updated", Store.now()));
        String error = fillDay(day);
        if (error != null) {
            return fail(error);
        }
        store.add("days", day);
        return okMsg("Tidrapporten är sparad", null);
    }

    /** SetReport/SetLeaveReport: one {id, ...} edit; an error text or null. */
    private String editDay(Object o, Map<String, Object> me) {
        Map<?, ?> in = (Map<?, ?>) o;
        Map<String, Object> day = store.byId("days", in.get("id"));
        if (day == null) {
            return "Tidrapporten finns inte";
        }
        if (s(day.get("notarized")).equals("1") && s(me.get("type")).equals("1")) {
            return "Tidrapporten är attesterad";
        }
        Map<String, Object> edited = copy(day);
        for (Map.Entry<?, ?> e : in.entrySet()) {
            String key = s(e.getKey()).equals("newCostTypeId") ? "costTypeId" : s(e.getKey()).equals("overtime") ? "overtimeHardCoded" : s(e.getKey());
            if (!key.equals("apiKey") && !key.equals("id") && e.getValue() != null) {
                edited.put(key, s(e.getValue()));
            }
        }
        if (in.containsKey("startTime") && !in.containsKey("hours")) {
            edited.remove("hours");
        }
        String error = fillDay(edited);
        if (error == null) {
            edited.put("updated", Store.now());
            day.putAll(edited);
        }
        return error;
    }

    /** Derives date and hours from the times where needed and checks the report. */
    private String fillDay(Map<String, Object> day) {
        String start = s(day.get("startTime")), stop = s(day.get("stopTime"));
        if (start.length() >= 16 && stop.length() >= 16) {
            day.put("date", start.substring(0, 10));
            if (s(day.get("hours")).isEmpty()) {
                double hours = (minutes(stop) - minutes(start)) / 60.0;
                day.put("hours", String.format(java.util.Locale.ROOT, "%.2f", hours));
            }
        }
        if (store.byId("projects", day.get("projectId")) == null && store.byId("leaveProjects", day.get("projectId")) == null) {
            return "Välj ett projekt";
        }
        if (s(day.get("date")).length() < 10 || num(day.get("hours")) <= 0 || num(day.get("hours")) > 24) {
            return "Ange datum och antal timmar (högst 24)";
        }
        // stored as a number, as a decimal column would hold it ("1,5" from a Swedish device reads back as "1.50")
        day.put("hours", String.format(java.util.Locale.ROOT, "%.2f", num(day.get("hours"))));
        if (s(day.get("hoursToInvoice")).isEmpty()) {
            day.put("hoursToInvoice", day.get("hours"));
        }
        day.putIfAbsent("mileToInvoice", s(day.get("mile")));
        return null;
    }

    /** "yyyy-MM-dd HH:mm..." as minutes since the epoch day count, enough for differences. */
    private static long minutes(String time) {
        java.time.LocalDateTime t = java.time.LocalDateTime.parse(time.substring(0, 16).replace(' ', 'T'));
        return t.toLocalDate().toEpochDay() * 1440 + t.getHour() * 60 + t.getMinute();
    }

    private Object attendance(Map<String, String> p, Map<String, Object> me) {
        if (!s(p.get("attendanceId")).isEmpty()) {
            Map<String, Object> report = store.byId("attendance", p.get("attendanceId"));
            if (report == null || !s(report.get("mode")).equals("open")) {
                return fail("Det finns ingen öppen närvaro att stämpla ut");
            }
            report.putAll(map("startOrStopTime", orNow(p.get("stopTime")), "startOrStop", "stop", "mode", "closed",
                    "comment", s(p.get("doneWork")), "stopLatitude", s(p.get("latitude")), "stopLongitude", s(p.get("longitude"))));
            return okMsg("Du är utstämplad", null);
        }
        Map<String, Object> project = store.byId("projects", p.get("project"));
        if (project == null) {
            return fail("Välj ett projekt");
        }
        String freeUser = s(p.get("freeUserId"));
        String key = freeUser.isEmpty() ? "userId" : "freeUserId";
        for (Map<String, Object> report : store.where("attendance", key, freeUser.isEmpty() ? me.get("id") : freeUser)) {
            if (s(report.get("mode")).equals("open")) {
                return fail("Personen är redan instämplad");
            }
        }
        Map<String, Object> report = store.add("attendance", map("projectId", project.get("id"), "userId", freeUser.isEmpty() ? me.get("id") : "",
                "freeUserId", freeUser, "madeByUserId", me.get("id"), "companyId", s(store.company.get("id")),
                "companyOrgNr", s(store.company.get("orgNr")), "startTime", orNow(p.get("startTime")), "startOrStopTime", "",
                "startOrStop", "start", "startTimeId", "", "mode", "open", "comment", "", "created", Store.now(),
                "latitude", s(p.get("latitude")), "longitude", s(p.get("longitude"))));
        return okMsg("Du är instämplad", report.get("id"));
    }

    /** GetInvoiceData: hours, miles and product costs of one project, summed from what is stored. */
    private Object invoiceData(String projectId) {
        Map<String, Object> project = store.byId("projects", projectId);
        if (project == null) {
            return fail("Projektet finns inte");
        }
        double[] hour = new double[2], mile = new double[2], product = new double[2];
        Map<String, Map<String, Object>> byCostType = new LinkedHashMap<>();
        for (Map<String, Object> day : store.where("days", "projectId", projectId)) {
            int extra = s(day.get("extra")).equals("1") ? 1 : 0;
            hour[extra] += num(day.get("hours"));
            mile[extra] += num(day.get("mile"));
            Map<String, Object> costType = store.byId("companyCostTypes", day.get("costTypeId"));
            Map<String, Object> hours = (Map<String, Object>) byCostType.computeIfAbsent(s(day.get("costTypeId")), k -> map(
                    "id", k, "name", costType == null ? "Övrigt" : costType.get("name"), "hours", map("normal", 0.0, "extra", 0.0, "total", 0.0)))
                    .get("hours");
            hours.put(extra == 1 ? "extra" : "normal", (Double) hours.get(extra == 1 ? "extra" : "normal") + num(day.get("hours")));
            hours.put("total", (Double) hours.get("total") + num(day.get("hours")));
        }
        List<Map<String, Object>> costs = new ArrayList<>();
        costs.add(new LinkedHashMap<>());
        costs.add(new LinkedHashMap<>());
        for (Map<String, Object> row : store.where("projectProducts", "projectId", projectId)) {
            int extra = s(row.get("extra")).equals("1") ? 1 : 0;
            double cost = num(row.get("antal")) * num(row.get("avtalspris"));
            product[extra] += cost;
            Map<String, Object> sum = (Map<String, Object>) costs.get(extra).computeIfAbsent(s(row.get("projectCostTypeId")),
                    k -> map("cost", 0.0, "costInvoiced", 0.0));
            sum.put("cost", (Double) sum.get("cost") + cost);
            if (!s(row.get("invoiceId")).isEmpty()) {
                sum.put("costInvoiced", (Double) sum.get("costInvoiced") + cost);
            }
        }
        return ok(map("hour", hour[0], "hourExtra", hour[1], "mile", mile[0], "mileExtra", mile[1], "milePrice", num(project.get("milePrice")),
                "productCost", product[0], "productCostExtra", product[1], "projectUserCostTypes", new ArrayList<>(byCostType.values()),
                "projectCostTypes", store.table("costTypes"), "costsExtraAndNormalSeperated", costs,
                "projectInvoiceHistory", store.where("invoices", "projectId", projectId)));
    }

    /** copyDocument: a new user document from a template, every row and col under a new id. */
    private Object copyDocument(String templateId, Map<String, Object> me) {
        Map<String, Object> template = store.byId("templates", templateId);
        if (template == null) {
            return map("msg", "Mallen finns inte");
        }
        Object rows = copy(template.get("rows"));
        renumber(rows, null, new HashMap<>());
        Map<String, Object> doc = store.add("userDocuments", map("templateId", templateId, "templateName", template.get("templateName"),
                "templateExplanation", template.get("templateExplanation"), "date", Store.now(), "projectId", "",
                "userId", me.get("id"), "rows", rows));
        return map("id", doc.get("id"));
    }

    /** Gives every row and col below node a new id (old -> new in ids); cols point at their row. */
    private void renumber(Object node, String rowId, Map<String, String> ids) {
        if (node instanceof List) {
            for (Object e : (List<?>) node) {
                renumber(e, rowId, ids);
            }
        } else if (node instanceof Map) {
            @SuppressWarnings("unchecked")
            Map<String, Object> m = (Map<String, Object>) node;
            for (String key : new String[]{"row", "col"}) {
                if (m.get(key) instanceof Map) {
                    @SuppressWarnings("unchecked")
                    Map<String, Object> item = (Map<String, Object>) m.get(key);
                    String id = store.newId();
                    ids.put(s(item.get("id")), id);
                    item.put("id", id);
                    if (key.equals("row")) {
                        rowId = id;
                    } else {
                        item.put("documentRowId", rowId);
                    }
                }
            }
            for (Map.Entry<String, Object> e : m.entrySet()) {
                if (!e.getKey().equals("row") && !e.getKey().equals("col")) {
                    renumber(e.getValue(), rowId, ids);
                }
            }
        }
    }

    /** HandleDocumentChanges: applies the queued edits in order and maps generated ids to real ones. */
    @SuppressWarnings("unchecked")
    private Object documentChanges(Object json) {
        Map<String, Object> in = (Map<String, Object>) json;
        Map<String, Object> doc = store.byId("userDocuments", in.get("id"));
        if (doc == null) {
            return map("msg", "Dokumentet finns inte", "templateName", s(in.get("templateName")), "changes", new ArrayList<>(), "serverIdMap", map());
        }
        if (!s(in.get("templateName")).trim().isEmpty()) {
            doc.put("templateName", in.get("templateName"));
        }
        if (in.get("projectId") != null) {
            doc.put("projectId", s(in.get("projectId")));
        }
        Map<String, String> real = new HashMap<>();
        for (Map.Entry<String, Object> e : ((Map<String, Object>) in.getOrDefault("serverIdMap", map())).entrySet()) {
            real.put(e.getKey(), s(((Map<?, ?>) e.getValue()).get("id")));
        }
        Map<String, Object> serverIdMap = new LinkedHashMap<>();
        List<Object> results = new ArrayList<>();
        for (Object o : list(in.get("changes"))) {
            Map<String, Object> change = (Map<String, Object>) o;
            String type = s(change.get("type")), id = s(real.get(s(change.get("id"))));
            Object[] row = find(doc.get("rows"), "row", id);
            Object[] col = find(doc.get("rows"), "col", id);
            boolean done = true;
            if (type.equals("CellEdit") && col != null) {
                item(col, "col").put("value", s(change.get("value")));
            } else if (type.equals("RowEditHeader") && row != null) {
                item(row, "row").put("header", s(change.get("value")));
            } else if (type.equals("RowSetUsed") && row != null) {
                ((Map<String, Object>) ((List<?>) row[0]).get((Integer) row[1])).put("selected", Boolean.TRUE.equals(change.get("enable")));
            } else if (type.equals("RowDelete") && row != null) {
                ((List<?>) row[0]).remove((int) (Integer) row[1]);
            } else if (type.equals("RowReorder") && row != null) {
                List<Object> rows = (List<Object>) row[0];
                Object moved = rows.remove((int) (Integer) row[1]);
                Object[] below = change.get("belowId") == null ? null : find(rows, "row", s(real.get(s(change.get("belowId")))));
                rows.add(below == null ? 0 : (Integer) below[1] + 1, moved);
            } else if (type.equals("RowCopy") && row != null) {
                Object copied = copy(((List<?>) row[0]).get((Integer) row[1]));
                Map<String, String> ids = new HashMap<>();
                renumber(copied, null, ids);
                ((List<Object>) row[0]).add((Integer) row[1] + 1, copied);
                for (Map.Entry<String, Object> e : ((Map<String, Object>) change.get("idMap")).entrySet()) {
                    String newId = ids.get(s(real.get(e.getKey())));
                    if (newId != null) {
                        real.put(s(e.getValue()), newId);
                        serverIdMap.put(s(e.getValue()), map("id", newId));
                    }
                }
            } else {
                done = false;
            }
            results.add(map("id", change.get("id"), "type", type, "completed", done, "errorMsg", done ? "" : "Raden finns inte"));
        }
        return map("templateName", doc.get("templateName"), "changes", results, "serverIdMap", serverIdMap);
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> item(Object[] hit, String key) {
        return (Map<String, Object>) ((Map<?, ?>) ((List<?>) hit[0]).get((Integer) hit[1])).get(key);
    }

    /** The list holding the element whose "row" (or "col") has the id, and its index; or null. */
    private static Object[] find(Object node, String key, String id) {
        if (node instanceof List) {
            List<?> list = (List<?>) node;
            for (int i = 0; i < list.size(); i++) {
                Object e = list.get(i);
                if (e instanceof Map && ((Map<?, ?>) e).get(key) instanceof Map && !id.isEmpty()
                        && id.equals(s(((Map<?, ?>) ((Map<?, ?>) e).get(key)).get("id")))) {
                    return new Object[]{list, i};
                }
                Object[] hit = find(e, key, id);
                if (hit != null) {
                    return hit;
                }
            }
        } else if (node instanceof Map) {
            for (Object value : ((Map<?, ?>) node).values()) {
                Object[] hit = find(value, key, id);
                if (hit != null) {
                    return hit;
                }
            }
        }
        return null;
    }

    /** /document/{id}?type=getPDF: the filled-in document, as a plain HTML page. */
    private void documentPage(HttpExchange ex, Map<String, Object> doc) throws IOException {
        if (doc == null) {
            send(ex, 404, map("msg", "Dokumentet finns inte"));
            return;
        }
        StringBuilder html = new StringBuilder("<html><meta charset=\"utf-8\"><body><h1>").append(esc(doc.get("templateName"))).append("</h1>");
        page(doc.get("rows"), html);
        sendFile(ex, html.append("</body></html>").toString().getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8");
    }

    private static void page(Object node, StringBuilder html) {
        if (node instanceof List) {
            for (Object e : (List<?>) node) {
                page(e, html);
            }
        } else if (node instanceof Map) {
            Map<?, ?> m = (Map<?, ?>) node;
            if (m.get("row") instanceof Map && !Boolean.FALSE.equals(m.get("selected")) && !s(((Map<?, ?>) m.get("row")).get("header")).isEmpty()) {
                html.append("<h3>").append(esc(((Map<?, ?>) m.get("row")).get("header"))).append("</h3>");
            } else if (m.get("col") instanceof Map) {
                Map<?, ?> col = (Map<?, ?>) m.get("col");
                html.append("<p>").append(esc(col.get("label"))).append(": ").append(esc(col.get("value"))).append("</p>");
            }
            if (!Boolean.FALSE.equals(m.get("selected"))) {
                page(m.get("cols"), html);
                page(m.get("rows"), html);
            }
        }
    }

    private static String esc(Object text) {
        return s(text).replace("&", "&amp;").replace("<", "&lt;");
    }

    private static Map<String, Object> ok(Object result) {
        return okMsg("", result);
    }

    private static Map<String, Object> okMsg(String msg, Object result) {
        return map("isAut", true, "success", true, "msg", msg, "errors", new ArrayList<>(), "result", result);
    }

    private static Map<String, Object> fail(String msg) {
        return map("isAut", true, "success", false, "msg", msg, "errors", listOf(msg), "result", null);
    }

    private static Map<String, Object> fields(Map<String, String> p, String... keys) {
        Map<String, Object> row = new LinkedHashMap<>();
        for (String key : keys) {
            row.put(key, s(p.get(key)).trim());
        }
        return row;
    }

    @SuppressWarnings("unchecked")
    private static List<Object> list(Object value) {
        return value instanceof List ? (List<Object>) value : new ArrayList<>();
    }

    private static Object json(String text) {
        try {
            return text == null ? null : Store.plain(JsonParser.parseString(text));
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** A JSON array of ids ("[\"3\"]") or a comma list. */
    private static List<String> ids(String text) {
        List<String> ids = new ArrayList<>();
        for (String id : s(text).replaceAll("[\\[\\]\"\\s]", "").split(",")) {
            if (!id.isEmpty()) {
                ids.add(id);
            }
        }
        return ids;
    }

    private static boolean inRange(String date, String from, String to) {
        String day = date.length() >= 10 ? date.substring(0, 10) : date;
        return (s(from).isEmpty() || day.compareTo(s(from).substring(0, Math.min(10, s(from).length()))) >= 0)
                && (s(to).isEmpty() || day.compareTo(s(to).substring(0, Math.min(10, s(to).length()))) <= 0);
    }

    private static String orNow(String time) {
        return s(time).trim().isEmpty() ? Store.now() : time;
    }

    private static Map<String, String> form(String raw) throws UnsupportedEncodingException {
        Map<String, String> params = new LinkedHashMap<>();
        for (String pair : s(raw).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return params;
    }

    /** Retrofit 1 multipart: text parts into params, file parts into files (their file name in params). */
    private static void multipart(byte[] body, String boundary, Map<String, String> params, Map<String, byte[]> files) {
        for (String part : new String(body, StandardCharsets.ISO_8859_1).split(Pattern.quote("--" + boundary.replace("\"", "")))) {
            int split = part.indexOf("\r\n\r\n");
            Matcher m = DISPOSITION.matcher(split < 0 ? "" : part.substring(0, split));
            if (!m.find()) {
                continue;
            }
            byte[] content = part.substring(split + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
            if (m.group(2) != null) {
                files.put(m.group(1), content);
                params.put(m.group(1), m.group(2));
            } else {
                params.put(m.group(1), new String(content, StandardCharsets.UTF_8));
            }
        }
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private void send(HttpExchange ex, int status, Object body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        write(ex, status, Store.GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private void sendFile(HttpExchange ex, byte[] bytes, String type) throws IOException {
        if (bytes == null) {
            send(ex, 404, map("msg", "Filen finns inte"));
            return;
        }
        ex.getResponseHeaders().set("Content-Type", type);
        write(ex, 200, bytes);
    }

    private static void write(HttpExchange ex, int status, byte[] bytes) throws IOException {
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
