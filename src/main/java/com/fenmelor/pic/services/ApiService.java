/*
 * Builds HTTP requests to the order server and turns their replies into objects or ApiExceptions.
 * Each instance fixes a base URL when it is constructed. Request builders put that base in front
 * of a path and stamp every request with session, device and version headers through
 * applyDefaults. The GET helpers reject a status that ok() does not accept with IOException before
 * the body is used. The POST helpers do not check the status. parseResponse sorts a body into one
 * of three cases: an app error, a server error flagged by the Resultado header, or data decoded
 * with the shared Gson.
 */
package com.fenmelor.pic.services;

import android.content.pm.PackageInfo;
import android.os.Build;

import com.fenmelor.pic.data.repositories.CredencialesRepository;
import com.fenmelor.pic.model.MyApp;
import com.fenmelor.pic.util.ApiException;
import com.fenmelor.pic.util.AppLogger;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import app.backup.FeatureFlags;
import app.data2.SharedPreferencesHelper;
import app.result.AppPreferences;

import java.io.IOException;
import java.lang.reflect.Type;

public class ApiService {
    public final Gson gson;
    /**
     * Ends with a slash so that paths such as controllerjme.aspx can be appended directly. It is
     * computed once per instance, so a later change of company in the session does not reach an
     * instance that already exists.
     */
    public String baseUrl;
    public final String endpoint = "controllerjme.aspx";

    public ApiService() {
        gson = new GsonBuilder()
                .excludeFieldsWithoutExposeAnnotation()
                .setDateFormat("yyyy-MM-dd'T'HH:mm:ss")
                .create();
        // For a server URL S and a company E, this yields S + E + "/".
        baseUrl = AppPreferences.getOrdersServerUrl(MyApp.getInstance()) + MyApp.getInstance().sessionManager.getEmpresa() + "/";
    }

    public ApiService(String baseUrl){
        // Runs the default constructor first, so the Gson is still built and the preferences and
        // session are still read. Only after that is the computed base replaced by the given one.
        this();
        this.baseUrl = baseUrl;
    }

    /**
     * Chooses one of three outcomes from the body and the Resultado header. The JSON error check
     * comes first, so a body starting with {"error":" wins even when the header also says error.
     */
    public <V> V parseResponse(HttpRequest request, Type type) throws IOException, ApiException {
        String rawResponse = request.body();
        String responseHeader = request.header("Resultado");

        if (rawResponse != null && rawResponse.startsWith("{\"error\":\"")) {
            //Mobile app error
            try {
                ApiException apiException = gson.fromJson(rawResponse, ApiException.class);
                // The parsed error is thrown and caught at once by the next clause. Callers
                // therefore receive a new ApiException whose message is the fixed prefix plus the
                // server's message, or only the prefix when the server gave none.
                throw apiException;
            } catch (ApiException ex) {
                AppLogger.INSTANCE.logDebug("AxPedidos", "Error al parsear respuesta del servidor de tipo ApiException");
                throw new ApiException("Error al parsear respuesta del servidor de tipo ApiException\n" + (ex.message != null ? ex.message : ""));
            } catch (JsonParseException ex) {
                // A body that starts like an error but is not valid JSON also ends as an
                // ApiException, carrying Gson's message.
                AppLogger.INSTANCE.logDebug("AxPedidos", "Error al parsear respuesta del servidor de tipo ApiException");
                throw new ApiException("Error al parsear respuesta del servidor de tipo ApiException\n" + (ex.getMessage() != null ? ex.getMessage() : ""));
            }
        } else if (responseHeader != null && responseHeader.equalsIgnoreCase("error")) {
            //PHP error
            String url = request.url().toString();
            String action = "";

            // Recovers the command name from the URL for the message. Example: a URL ending in
            // ?cmd=S_PedidosPIC&VendedorId=7 starts at cmd= and ends at the next &, giving
            // cmd=S_PedidosPIC and then the action S_PedidosPIC. With no & the substring runs to
            // the end of the URL. With no cmd= the action stays empty.
            if (url.contains("cmd=")) {
                int start = url.indexOf("cmd=");
                int end = url.indexOf("&", start);
                action = url.substring(start, end == -1 ? url.length() : end).replace("cmd=", "");
            }
            // Example message: [Error] S_PedidosPIC: followed by the raw body.
            String message = "[Error] " + action + ": " + rawResponse;
            throw new ApiException(message);
        } else {
            // Regular response
            try {
                // Decodes into the caller's type with only the @Expose fields filled. A null
                // result is logged and returned, not treated as an error.
                V response = gson.fromJson(rawResponse, type);
                AppLogger.INSTANCE.logInfo("AxPedidos", "objeto respuesta " + (response == null ? "es null" : "no es null"));
                return response;
            } catch (JsonParseException ex) {
                throw new ApiException("Error al parsear respuesta del servidor de tipo ApiException\n" + (ex.getMessage() != null ? ex.getMessage() : ""));
            }
        }
    }

    public HttpRequest createGetRequest(String url) {
        final HttpRequest httpRequest = HttpRequest.get(url);
        applyDefaults(httpRequest);
        httpRequest.userAgent("AxPIC");
        return httpRequest;
    }

    public HttpRequest executeGet(String requestPath, String query, HttpRequest.UploadProgress callback) throws IOException, ApiException {
        // The URL is base + path, plus ? and the query when the query is not empty. Example: base
        // S/E/, path controllerjme.aspx and query cmd=B_ObjetivosPIC&vend=7 give
        // S/E/controllerjme.aspx?cmd=B_ObjetivosPIC&vend=7. checkSuccess runs before the progress
        // callback is attached.
        return checkSuccess(createGetRequest(baseUrl + requestPath + (query.equals("") ? "" : "?" + query))).progress(callback);
    }

    public <T> T getObject(String requestPath, String query, Type type, HttpRequest.UploadProgress callback) throws IOException, ApiException {
        // Uses the same URL rule as executeGet. A rejected status throws IOException; otherwise
        // the request goes through parseResponse.
        return parseResponse(checkSuccess(createGetRequest(baseUrl + requestPath + (query.equals("") ? "" : "?" + query))).progress(callback), type);
    }

    public HttpRequest checkSuccess(HttpRequest httpRequest) throws IOException {
        // Throws for any code that ok() rejects and puts the numeric code in the message. The body
        // is not read here.
        if (httpRequest.ok()) {
            return httpRequest;
        } else {
            throw new IOException("Unexpected response code of " + httpRequest.code());
        }
    }

    public HttpRequest createPostRequest(String url) {
        // The whole URL, query included, goes through HttpRequest.encode before the request is
        // built. GET URLs are passed through without this encoding.
        final HttpRequest httpRequest = HttpRequest.post(HttpRequest.encode(url));
        applyDefaults(httpRequest);
        httpRequest
                .userAgent("AxPIC");

        return httpRequest;
    }

    public HttpRequest createPostWithBody(String url, String body) {
        final HttpRequest httpRequest = HttpRequest.post(HttpRequest.encode(url));
        // applyDefaults runs before send, because the headers have to be set before the body is
        // written.
        applyDefaults(httpRequest);
        httpRequest
                .userAgent("AxPIC")
                .send(body);

        return httpRequest;
    }

    public HttpRequest executePost(String requestPath, String query, HttpRequest.UploadProgress callback) throws IOException, ApiException {
        // No status check or parsing happens here; the caller reads the body and headers itself.
        return createPostRequest(baseUrl + requestPath + (query.equals("") ? "" : "?" + query)).progress(callback);
    }

    public HttpRequest executePostWithBody(String requestPath, String query, String body, HttpRequest.UploadProgress callback) throws IOException, ApiException {
        // The query gets its ? here, once, so both branches below append it unchanged.
        query = (!query.equals("")) ? "?" + query : "";
        String urlEndPoint = "";
        // When the confirmation flag is on, the URL is rebuilt from the configured server URL and
        // the session's current company, and this instance's baseUrl is ignored. When the flag is
        // off, baseUrl is used.
        if(FeatureFlags.INSTANCE.isConfirmationRequired()) {
            urlEndPoint =
                    AppPreferences.getOrdersServerUrl(MyApp.getInstance()) + MyApp.getInstance().sessionManager.getEmpresa() + "/"
                            + requestPath + query;
        } else {
            urlEndPoint = baseUrl + requestPath + query;
        }
        return createPostWithBody(urlEndPoint, body).progress(callback);
    }

    public <T> T postJson(String requestPath, String query, Object object, Type getType, HttpRequest.UploadProgress callback) throws IOException, ApiException {
        String json = gson.toJson(object);
        // Posts the JSON as application/json. Unlike getObject, no status check runs before
        // parseResponse.
        HttpRequest request = createPostRequest(baseUrl + requestPath + (query.equals("") ? "" : "?" + query));
        request = request.contentType("application/json");
        request = request.send(json);

        return parseResponse(request.progress(callback), getType);
    }

    public HttpRequest applyDefaults(HttpRequest request) {
        // Reads the date, company, PIN, expiry, device model, user id and password, and app
        // version, and stamps them all on the request as headers.
        String currentDate = new String(MyApp.getCurrentDate());
        String phone = MyApp.getDeviceModel();
        String versionApp = "";
        int versionCode = 0;

        // Any failure while looking up the package is swallowed, which leaves Version-App empty
        // and VersionCode 0.
        try {
            PackageInfo pInfo = MyApp.getInstance().getPackageManager()
                    .getPackageInfo(MyApp.getInstance().getPackageName(), 0);
            versionApp = pInfo.versionName;
            // From Android P on, the long version code is narrowed to int. Older platforms read
            // the int field.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                versionCode = (int) pInfo.getLongVersionCode();
            } else {
                versionCode = pInfo.versionCode;
            }
        } catch (Exception ex)  {}

        // A new repository is built for every request, so the token is read fresh each time.
        CredencialesRepository credentialsRepository = new CredencialesRepository(
                MyApp.getInstance().sessionManager,
                new SharedPreferencesHelper(MyApp.getInstance())
        );
        String authToken = credentialsRepository.getAuthToken();
        String vendedorId = MyApp.getInstance().sessionManager.getVendedorId();
        String password = MyApp.getInstance().sessionManager.getClaveUsuario();

        request
                .header("Fecha", currentDate)
                .header("Empresa", MyApp.getInstance().sessionManager.getEmpresa())
                .header("PIN", MyApp.getInstance().sessionManager.getPin())
                .header("Vence", MyApp.getInstance().sessionManager.getVence())
                .header("platform", phone != null ? phone : "ND")
                .header("Usuario", vendedorId)
                .header("claveUsuario", password)
                .header("Version-App", versionApp != null ? versionApp : "ND")
                .header("VersionCode", versionCode);

        // Add Authorization header with Bearer token (if available)
        if (!authToken.isEmpty()) {
            // The Authorization header is added only when the token is not empty.
            request.header("Authorization", "Bearer " + authToken);
        }

        request
                .userAgent("AxPIC")
                .connectTimeout(2 * 60 * 1000)
                .readTimeout(2 * 60 * 1000);

        // Both timeouts are 2 * 60 * 1000 = 120000 ms, which is two minutes. They are set on the
        // request wrapper and again on the underlying connection.
        request.getConnection().setConnectTimeout(2 * 60 * 1000);
        request.getConnection().setReadTimeout(2 * 60 * 1000);
        // Asks for gzip and lets the body be uncompressed when it is read. Caches are turned off,
        // so every call reaches the server.
        request.acceptGzipEncoding();
        request.uncompress(true)
                .useCaches(false)
                .accept("text/html,application/xml,application/xhtml+xml,text/html;q=0.9,text/plain;q=0.8,image/png,*/*;q=0.5");

        return request;
    }

    static {
        // Runs once when the class loads. On API levels below 9, keep-alive is turned off for
        // every HttpRequest.
        if (Integer.parseInt(Build.VERSION.SDK) < 9) {
            HttpRequest.keepAlive(false);
        }
    }
}
