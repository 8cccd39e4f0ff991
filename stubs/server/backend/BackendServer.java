// Stand-in for the subsidy backend, which can't be had here: a small HTTP server on 127.0.0.1, on the port
// of the app's own setting (KeysHidden.readUrl()), that answers each call the app makes. Users, projects
// and the latest app version come from backend-data.json beside this folder; applications are kept in
// memory. No SMS service can be had, so the OTP that login issues is printed here.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.valletia.subsidymonitoring.KeysHidden;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

public class BackendServer {

    public static class Data {
        public Map<String, String> version;
        public List<User> users;
        public List<Project> projects;
        public Map<String, String> status_urdu;
    }

    public static class User {
        String cnic, password, user_name;
        int user_id, role_id, district_id, tehsil_id;
    }

    public static class Project {
        String id, code, name, name_urdu, amount;
    }

    public static class Application {
        public Project project;
        public String farmerCnic, farmerPhone, voucher, status = "Pending", amount = "", transactionId = "";
    }

    public final Data data;
    /** The OTP issued to each user id, until it is verified. */
    public final Map<Integer, String> otps = new HashMap<>();
    public final List<Application> applications = new ArrayList<>();
    private final Map<String, User> sessions = new HashMap<>();
    private final Random random = new SecureRandom();
    private final HttpServer server;
    private int transactions;

    public BackendServer(Path dataFile) throws IOException {
        data = new Gson().fromJson(Files.readString(dataFile), Data.class);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", URI.create(KeysHidden.readUrl()).getPort()), 0);
        server.createContext("/", this::handle);
    }

    public static void main(String[] args) throws IOException {
        new BackendServer(Paths.get(args.length > 0 ? args[0] : "stubs/server/backend-data.json")).start();
        System.out.println("Stand-in backend listening at " + KeysHidden.readUrl());
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        JsonObject reply;
        try {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            JsonObject request = body.isBlank() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
            reply = route(exchange, exchange.getRequestURI().getPath(), request);
        } catch (RuntimeException e) {
            reply = error("Bad request: " + e);
        }
        byte[] bytes = reply.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The version, login and OTP calls are open; every other call needs a token that OTP verification issued. */
    private JsonObject route(HttpExchange exchange, String path, JsonObject request) {
        switch (path) {
            case "/getApplicationVersionSecured":
                JsonObject versionReply = reply("success", "Application version");
                JsonObject response = new JsonObject();
                response.add("applicationVersion", new Gson().toJsonTree(data.version));
                versionReply.add("reponse", response);
                return versionReply;
            case "/userLoginSecured":
                return login(request);
            case "/userOtpVerificationSecured":
                return verifyOtp(request);
            default:
                break;
        }
        String authorization = exchange.getRequestHeaders().getFirst("Authorization");
        if (authorization == null || !sessions.containsKey(authorization.replaceFirst("^Bearer ", ""))) {
            JsonObject expired = error("Session expired");
            expired.addProperty("status_code", 409);
            return expired;
        }
        switch (path) {
            case "/getProjectListSecured":
                JsonArray projects = new JsonArray();
                for (Project project : data.projects) {
                    JsonObject row = new JsonObject();
                    row.addProperty("Project_ID", project.id);
                    row.addProperty("Project_Code", project.code);
                    row.addProperty("Project_Name", project.name);
                    row.addProperty("Project_Name_Urdu", project.name_urdu);
                    row.addProperty("Project_Url", "http://" + exchange.getRequestHeaders().getFirst("Host") + "/");
                    projects.add(row);
                }
                return success("Projects", projects);
            case "/api/applyForSubsidySecured":
                return apply(request.getAsJsonObject("form_data"));
            case "/getFarmerSubsidyDetailsSecured":
                return farmerDetails(request.get("farmer_cnic").getAsString());
            case "/saveSubsidyVerificationFormSecured":
                return verify(request.getAsJsonObject("form_data"));
            default:
                return error("Unknown call " + path);
        }
    }

    private JsonObject login(JsonObject request) {
        for (User user : data.users) {
            if (user.cnic.equals(request.get("user_name").getAsString())
                    && user.password.equals(request.get("password").getAsString())) {
                String otp = String.format("%04d", random.nextInt(10000));
                otps.put(user.user_id, otp);
                System.out.println("OTP for user " + user.user_id + ": " + otp);
                JsonObject userId = new JsonObject();
                userId.addProperty("user_id", user.user_id);
                return success("OTP sent", userId);
            }
        }
        return error("Invalid CNIC or password.");
    }

    private JsonObject verifyOtp(JsonObject request) {
        int userId = request.get("user_id").getAsInt();
        String otp = otps.get(userId);
        if (otp == null || !otp.equals(request.get("otp").getAsString())) {
            return error("Invalid OTP.");
        }
        otps.remove(userId);
        for (User user : data.users) {
            if (user.user_id == userId) {
                String token = UUID.randomUUID().toString();
                sessions.put(token, user);
                JsonObject detail = new JsonObject();
                detail.addProperty("user_id", user.user_id);
                detail.addProperty("role_id", user.role_id);
                detail.addProperty("district_id", user.district_id);
                detail.addProperty("tehsil_id", user.tehsil_id);
                detail.addProperty("user_name", user.user_name);
                detail.addProperty("token", token);
                return success("Login successful", detail);
            }
        }
        return error("Invalid OTP.");
    }

    private JsonObject apply(JsonObject form) {
        Project project = project(form.get("project_id").getAsString());
        if (project == null) {
            return error("Unknown project.");
        }
        String voucher = form.get("voucher_number").getAsString();
        for (Application application : applications) {
            if (application.voucher.equals(voucher)) {
                return error("Voucher number already used.");
            }
        }
        Application application = new Application();
        application.project = project;
        application.farmerCnic = form.get("farmer_cnic").getAsString();
        application.farmerPhone = form.get("farmer_phone").getAsString();
        application.voucher = voucher;
        applications.add(application);
        return success("Application submitted for " + project.name + ".", null);
    }

    private JsonObject farmerDetails(String cnic) {
        JsonArray rows = new JsonArray();
        for (Application application : applications) {
            if (digits(application.farmerCnic).equals(digits(cnic))) {
                JsonObject row = new JsonObject();
                row.addProperty("Project_ID", application.project.id);
                row.addProperty("Project_Name", application.project.name);
                row.addProperty("Project_Name_Urdu", application.project.name_urdu);
                row.addProperty("Farmer_Cnic", application.farmerCnic);
                row.addProperty("Farmer_Phone", application.farmerPhone);
                row.addProperty("Status", application.status);
                row.addProperty("Status_Urdu", data.status_urdu.get(application.status));
                row.addProperty("Subsidy_Amount", application.amount);
                row.addProperty("Tranaction_ID", application.transactionId);
                rows.add(row);
            }
        }
        return rows.size() == 0 ? error("No record found.") : success("Farmer subsidies", rows);
    }

    /** All three checks passed approves the application, else it is incomplete; action 2 also pays it. */
    private JsonObject verify(JsonObject form) {
        boolean verified = "1".equals(form.get("is_farmer_verified").getAsString())
                && "1".equals(form.get("is_land_verified").getAsString())
                && "1".equals(form.get("is_voucher_verified").getAsString());
        boolean pay = verified && "2".equals(form.get("save_action").getAsString());
        String projectId = form.get("project_id").getAsString();
        String cnic = digits(form.get("farmer_cnic").getAsString());
        int updated = 0;
        for (Application application : applications) {
            if (application.project.id.equals(projectId) && digits(application.farmerCnic).equals(cnic)) {
                application.status = verified ? "Approved" : "Incomplete";
                if (pay && application.transactionId.isEmpty()) {
                    application.amount = application.project.amount;
                    application.transactionId = String.format("TX%06d", ++transactions);
                }
                updated++;
            }
        }
        if (updated == 0) {
            return error("No record found.");
        }
        return success(pay ? "Subsidy verified and paid." : "Subsidy verification saved.", null);
    }

    private Project project(String id) {
        for (Project project : data.projects) {
            if (project.id.equals(id)) {
                return project;
            }
        }
        return null;
    }

    private static String digits(String cnic) {
        return cnic.replace("-", "");
    }

    private static JsonObject success(String message, JsonElement data) {
        JsonObject reply = reply("success", message);
        reply.add("data", data);
        return reply;
    }

    private static JsonObject error(String message) {
        return reply("error", message);
    }

    private static JsonObject reply(String status, String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", status);
        reply.addProperty("message", message);
        return reply;
    }
}
